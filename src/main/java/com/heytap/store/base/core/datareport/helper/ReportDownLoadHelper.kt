package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.DeviceUtils

/**
 * 下载上报
 */
object ReportDownLoadHelper {

    /**
     * 一次下载生命周期统一到导致相同的 [contextID]
     */
    private var contextID = ""

    /**
     * 通用下载上报参数
     */
    private fun getReportParams(
        url: String? = "",
    ): MutableMap<String, Any> {
        // Reads contextID at call time, so a report uses whatever ID the latest start set on the
        // async thread.
        return mutableMapOf<String, Any>().apply {
            this["store_url"] = url.orEmpty()
            this["context_id"] = contextID
            this["deviceId"] = DeviceUtils.getDeviceUUID(ContextGetterUtils.getApp())
        }
    }

    /**
     * 事件上报
     */
    private fun reportDownLoad(eventId: String, map: Map<String, Any>) {
        DataReportHelper.dataReporter?.onEvent(
            "app_platform_apm",
            eventId,
            map,
        )
    }

    /**
     * 开始下载
     */
    fun reportDownLoadStart(
        url: String?,
    ) {
        doAsync {
            // 生成新的 contextID
            contextID = System.currentTimeMillis().toString()
            reportDownLoad("download_file_download_start", getReportParams(url))

        }
    }

    /**
     * 下载失败
     */
    fun reportDownLoadFailed(
        url: String?,
        errorMsg: String?
    ) {
        // A null errorMsg leaves error_message out entirely, while an empty one is still sent.
        doAsync {
            val map = getReportParams(url)
            if (errorMsg != null) {
                map["error_message"] = errorMsg
            }
            reportDownLoad("download_file_download_failed", map)
        }
    }

    /**
     * 下载成功
     */
    fun reportDownLoadSuccess(
        url: String?
    ) {
        doAsync {
            // Success keeps the contextID its start set, so start and success share one ID.
            reportDownLoad("download_file_download_succeed", getReportParams(url))
        }
    }
}

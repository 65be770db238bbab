/*
 * Reports share-flow events (start, panel show or close, cancel, failure and success) as
 * "app_platform_apm" events. Each public method hands its work to doAsync, where getReportParams
 * builds the base map and reportShare sends it, after any event-specific keys have been added to
 * that mutable map. reportShareStart refreshes contextID, which links later events to the most
 * recent start.
 */
package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.DeviceUtils

object ReportShareHelper {

    /**
     * Empty until reportShareStart runs; after that it holds the start time in milliseconds as
     * decimal text.
     */
    private var contextID: String = ""


    /**
     * Returns a mutable map so that callers can add keys. context_id is read when this runs inside
     * the doAsync block, not when the public method was called.
     */
    internal fun getReportParams(
        panelType: String?,
        sourceFrom: String?
    ): MutableMap<String, Any> = mutableMapOf(
        "panelType" to (panelType ?: ""),
        "source_from" to (sourceFrom ?: ""),
        "context_id" to contextID,
        "deviceId" to DeviceUtils.getDeviceUUID(ContextGetterUtils.getApp()),
    )

    internal fun reportShare(eventId: String, map: Map<String, Any>) {
        DataReportHelper.dataReporter?.onEvent(
            "app_platform_apm",
            eventId,
            map
        )
    }

    /**
     * 分享取消
     */
    fun reportShareCancel(panelType: String?, sourceFrom: String?, platform: String?) {
        doAsync {
            getReportParams(
                panelType = panelType,
                sourceFrom = sourceFrom
            ).apply {
                // A null platform is sent as an empty string rather than left out.
                this["platform"] = platform ?: ""
                reportShare("share_business_share_cancel", this)
            }
        }
    }

    /**
     * 分享失败
     */
    fun reportShareFailed(
        panelType: String?, sourceFrom: String?,
        platform: String?, errorMsg: String? = ""
    ) {
        doAsync {
            getReportParams(
                panelType = panelType,
                sourceFrom = sourceFrom
            ).apply {
                this["platform"] = platform ?: ""
                // error_message is added only for non-blank text, so the default "" or a null
                // leaves it out.
                if (!errorMsg.isNullOrBlank())
                    this["error_message"] = errorMsg
                reportShare("share_business_share_failed", this)
            }
        }
    }

    /**
     * 分享面板展示和关闭
     */
    fun reportSharePanelShow(panelType: String?, sourceFrom: String?, iSPanelShow: Boolean) {
        doAsync {
            getReportParams(
                panelType = panelType,
                sourceFrom = sourceFrom
            ).apply {
                this["isPanelShow"] = iSPanelShow
                reportShare("share_business_share_panel_show", this)
            }
        }
    }

    /**
     * 分享开始
     */
    fun reportShareStart(panelType: String?, sourceFrom: String?) {
        // Set before doAsync, so the start event itself already carries the new id.
        contextID = System.currentTimeMillis().toString()
        doAsync {
            reportShare(
                "share_business_share_start",
                getReportParams(
                    panelType = panelType,
                    sourceFrom = sourceFrom
                )
            )
        }
    }

    /**
     * 分享成功
     */
    fun reportShareSuccess(panelType: String?, sourceFrom: String?, platform: String?) {
        doAsync {
            getReportParams(
                panelType = panelType,
                sourceFrom = sourceFrom
            ).apply {
                this["platform"] = platform ?: ""
                reportShare("share_business_share_success", this)
            }
        }
    }
}

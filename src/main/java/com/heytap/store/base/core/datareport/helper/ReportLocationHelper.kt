/*
 * Reports location start, success and failure events that share one context ID. Start sets
 * contextID to the current time in milliseconds. Success and failure reuse whatever ID was set
 * last, so they are linked to a start only when they follow it. Every event is built by
 * getReportParams and passed to dataReporter, which does nothing when null.
 */
package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.DeviceUtils

object ReportLocationHelper {

    //个通过 [contextID] 将一次定位生命周期统一起来
    private var contextID = ""

    /**
     * 定位上报参数
     * [errorMsg] 失败导致上报
     * [sourceFrom] 定位来源方
     */
    private fun getReportParams(errorMsg: String?, sourceFrom: String?): Map<String, Any> {
        // The error_message key is added only for a non-blank message, so the default "" leaves it
        // out of the map.
        return hashMapOf<String, Any>().apply {
            this["source_from"] = sourceFrom.orEmpty()
            this["context_id"] = contextID
            this["deviceId"] = DeviceUtils.getDeviceUUID(ContextGetterUtils.getApp())
            if (!errorMsg.isNullOrBlank()) {
                this["error_message"] = errorMsg
            }
        }
    }

    /**
     * 定位上报
     * [eventId] 上报方法名
     * [map] 上报内容
     */
    private fun reportPickImage(eventId: String, map: Map<String, Any>) {
        DataReportHelper.dataReporter?.onEvent(
            "app_platform_apm",
            eventId,
            map
        )
    }

    /**
     * 开始定位
     * [sourceFrom] 定位来源方
     */
    fun reportLocationStart(sourceFrom: String?, errorMsg: String? = "") {
        // 生成新的 contextID
        contextID = System.currentTimeMillis().toString()
        // Start events also pass errorMsg, so a start can carry an error message.
        reportPickImage("location_business_location_start", getReportParams(errorMsg, sourceFrom))
    }

    /**
     * 定位成功
     * [sourceFrom] 定位来源方
     */
    fun reportLocationSuccess(sourceFrom: String?, errorMsg: String? = "") {
        // If two starts run before one success, the success carries the later start's ID.
        reportPickImage("location_business_location_succeed", getReportParams(errorMsg, sourceFrom))
    }

    /**
     * 定位失败
     * [sourceFrom] 定位来源方
     * [errorMsg] 错误信息
     */
    fun reportLocationFailed(sourceFrom: String?, errorMsg: String? = "") {
        reportPickImage("location_business_location_failed", getReportParams(errorMsg, sourceFrom))
    }
}

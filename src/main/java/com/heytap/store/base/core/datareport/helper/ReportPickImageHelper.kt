/*
 * Reports image-pick start, success and failure as "app_platform_apm" events through the shared
 * data reporter. reportPickImageStart sets a new contextID, and the params built afterwards send
 * that id along with the source and device id.
 */
package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.DeviceUtils

object ReportPickImageHelper {

    /**
     * Written only at pick start. Until the first start, success and failure events carry "".
     */
    private var contextID = ""

    /**
     * 开始上报数据
     */
    fun reportPickImageStart(sourceFrom: String?) {
        contextID = System.currentTimeMillis().toString()
        reportPickImage("image_pick_pick_start", getReportParams(sourceFrom))
    }

    /**
     * 成功上报数据
     */
    fun reportPickImageSuccess(sourceFrom: String?) {
        reportPickImage("image_pick_pick_succeed", getReportParams(sourceFrom))
    }

    /**
     * 失败上报数据
     */
    fun reportPickImageFailed(sourceFrom: String?, errorMsg: String?) {
        // A failure with a null or blank message is not reported at all.
        if (errorMsg.isNullOrBlank()) return
        val params = getReportParams(sourceFrom)
        // The smart cast after the blank check lets the message go into the non-null map.
        params["error_message"] = errorMsg
        reportPickImage("image_pick_pick_failed", params)
    }

    /**
     * 上报数据
     */
    private fun reportPickImage(eventID: String, map: Map<String, Any>) {
        val dataReporter = DataReportHelper.dataReporter
        dataReporter?.onEvent("app_platform_apm", eventID, map)
    }

    /**
     * 上报参数
     */
    private fun getReportParams(sourceFrom: String?) = mutableMapOf<String, Any>().apply {
        this["source_from"] = sourceFrom ?: ""
        this["context_id"] = contextID
        this["deviceId"] = DeviceUtils.getDeviceUUID(ContextGetterUtils.getApp())
    }
}

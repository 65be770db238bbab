/*
 * Reports push messages as "app_platform_apm" events: one when a message arrives and one when its
 * landing page resumes. The two are joined by a shared contextID that only the receive event sets.
 */
package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.DeviceUtils

object ReportPushHelper {

    /**
     * Holds only the id of the most recent received message. A landing page opened for an older
     * message is reported with the newest id.
     */
    private var contextID = ""

    /**
     * 通知上报
     */
    fun reportMsgReceived(title: String?, pushData: String?, msgId: String?) {
        // The epoch milliseconds string acts as the session id. Messages received in the same
        // millisecond share one id.
        contextID = System.currentTimeMillis().toString()
        val dataReporter = DataReportHelper.dataReporter
        dataReporter?.onEvent("app_platform_apm", "message_push_message_received", mapOf<String, Any>(
            "message_title" to (title ?: ""),
            "push_data" to (pushData ?: ""),
            "message_id" to (msgId ?: ""),
            "context_id" to contextID,
            "deviceId" to DeviceUtils.getDeviceUUID(ContextGetterUtils.getApp())
        ))
    }

    /**
     * 消息落地页上报
     */
    fun reportMsgLandingPage(source: String?, landingPage: String?, msgId: String?, pushData: String? = "") {
        val dataReporter = DataReportHelper.dataReporter
        // The map is typed to allow null values, yet each entry falls back to "" or is never null,
        // so no null values are sent.
        dataReporter?.onEvent("app_platform_apm", "message_push_message_landing_page_resume", mapOf<String, Any?>(
            "source_from" to (source ?: ""),
            "landing_page" to (landingPage ?: ""),
            "message_id" to (msgId ?: ""),
            "push_data" to (pushData ?: ""),
            "context_id" to contextID
        ))
    }
}

/*
 * Sends login-flow analytics events to the shared data reporter under the "app_platform_apm"
 * category, one public method per login step. All of them send the same error code, error message
 * and source fields, with null inputs turned into empty strings. reportLoginStart opens a new
 * session id in contextID, and every later event sends that id. A caller has to report the start
 * first so that the events that follow can be matched to it. When DataReportHelper.dataReporter is
 * null, each call does nothing.
 */
package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.DeviceUtils

object ReportLoginHelper {

    /**
     * Session id shared by all events in this object. Only reportLoginStart writes it, so events
     * sent before any start carry "" and events after a second start carry the newer id. Plain var
     * with no synchronization, so calls from several threads can mix ids.
     */
    private var contextID = ""

    /**
     * 账户登录开始上报
     */
    fun reportLoginStart(errCode: String?, errorMessage: String?, sourceFrom: String?) {
        // The current epoch milliseconds as a decimal string serve as the id, so two starts within
        // the same millisecond get the same id.
        contextID = System.currentTimeMillis().toString()
        val dataReporter = DataReportHelper.dataReporter
        // The safe call drops the event with no error or retry when no reporter is set. The map is
        // String to Any with non-null values, which is why each nullable argument falls back to
        // "".
        dataReporter?.onEvent("app_platform_apm", "user_login_start", mutableMapOf<String, Any>().apply {
            this["err_code"] = errCode ?: ""
            this["error_message"] = errorMessage ?: ""
            this["source_from"] = sourceFrom ?: ""
            this["context_id"] = contextID
            // Only the start event carries the device id. Later events in the flow are tied to it
            // through context_id alone.
            this["deviceId"] = DeviceUtils.getDeviceUUID(ContextGetterUtils.getApp())
        })
    }

    /**
     * 账户登录启动账户应用上报
     */
    fun reportLoginStartAccountApp(errCode: String?, errorMessage: String?, sourceFrom: String?) {
        val dataReporter = DataReportHelper.dataReporter
        // Reads contextID without resetting it, so this event joins the session opened by the last
        // reportLoginStart.
        dataReporter?.onEvent("app_platform_apm", "user_login_start_account_app", mutableMapOf<String, Any>().apply {
            this["err_code"] = errCode ?: ""
            this["error_message"] = errorMessage ?: ""
            this["source_from"] = sourceFrom ?: ""
            this["context_id"] = contextID
        })
    }

    /**
     * 账户登录失败上报
     */
    fun reportLoginFailed(errCode: String?, errorMessage: String?, sourceFrom: String?) {
        val dataReporter = DataReportHelper.dataReporter
        // Failure, cancel and success use the same payload shape as the other events and differ
        // only in the event name sent.
        dataReporter?.onEvent("app_platform_apm", "user_login_account_failed", mutableMapOf<String, Any>().apply {
            this["err_code"] = errCode ?: ""
            this["error_message"] = errorMessage ?: ""
            this["source_from"] = sourceFrom ?: ""
            this["context_id"] = contextID
        })
    }

    /**
     * 账户登录取消上报
     */
    fun reportLoginCanceled(errCode: String?, errorMessage: String?, sourceFrom: String?) {
        val dataReporter = DataReportHelper.dataReporter
        dataReporter?.onEvent("app_platform_apm", "user_login_account_canceled", mutableMapOf<String, Any>().apply {
            this["err_code"] = errCode ?: ""
            this["error_message"] = errorMessage ?: ""
            this["source_from"] = sourceFrom ?: ""
            this["context_id"] = contextID
        })
    }

    /**
     * 账户登录成功上报
     */
    fun reportLoginSucceed(errCode: String?, errorMessage: String?, sourceFrom: String?) {
        val dataReporter = DataReportHelper.dataReporter
        dataReporter?.onEvent("app_platform_apm", "user_login_account_succeed", mutableMapOf<String, Any>().apply {
            this["err_code"] = errCode ?: ""
            this["error_message"] = errorMessage ?: ""
            this["source_from"] = sourceFrom ?: ""
            this["context_id"] = contextID
        })
    }

    /**
     * Token为空上报
     */
    fun reportLoginTokenEmpty(errCode: String?, errorMessage: String?, sourceFrom: String?) {
        val dataReporter = DataReportHelper.dataReporter
        // Sent as its own event name, separate from the general failure event, so an empty token
        // can be counted on its own.
        dataReporter?.onEvent("app_platform_apm", "user_login_token_empty", mutableMapOf<String, Any>().apply {
            this["err_code"] = errCode ?: ""
            this["error_message"] = errorMessage ?: ""
            this["source_from"] = sourceFrom ?: ""
            this["context_id"] = contextID
        })
    }

    /**
     * 拉取商城登录信息失败
     */
    fun reportFetchUserInfoFailed(errCode: String?, errorMessage: String?, sourceFrom: String?) {
        val dataReporter = DataReportHelper.dataReporter
        // The two user-info events follow account login and keep the same context_id, so both the
        // account step and the store step can be traced in one session.
        dataReporter?.onEvent("app_platform_apm", "user_login_fetch_user_info_failed", mutableMapOf<String, Any>().apply {
            this["err_code"] = errCode ?: ""
            this["error_message"] = errorMessage ?: ""
            this["source_from"] = sourceFrom ?: ""
            this["context_id"] = contextID
        })
    }

    /**
     * 拉取商城登录信息成功
     */
    fun reportFetchUserInfoSucceed(errCode: String?, errorMessage: String?, sourceFrom: String?) {
        val dataReporter = DataReportHelper.dataReporter
        dataReporter?.onEvent("app_platform_apm", "user_login_fetch_user_info_succeed", mutableMapOf<String, Any>().apply {
            this["err_code"] = errCode ?: ""
            this["error_message"] = errorMessage ?: ""
            this["source_from"] = sourceFrom ?: ""
            this["context_id"] = contextID
        })
    }
}

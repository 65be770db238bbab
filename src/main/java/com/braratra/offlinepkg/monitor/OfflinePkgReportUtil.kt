/*
 * Builds monitoring events for the offline package flow. Each function copies its arguments into a
 * new string-keyed map under the shared PARAM_KEY names and passes it, with a fixed event id, to
 * ServerContainer.reporter. Nothing is kept between calls, so the functions can be called in any
 * order.
 */
package com.braratra.offlinepkg.monitor

import com.braratra.offlinepkg.service.ServerContainer

object OfflinePkgReportUtil {

    /**
     * These public result codes are meant for callers to pass as errorCode; the functions here
     * forward any integer they receive without checking it.
     */
    const val CODE_SUCCESS = 0
    const val CODE_FAIL = 1

    private const val EVENT_ID_OFFLINE_PKG_READ_TIMEOUT = "offlinePkg_read_timeout"
    private const val EVENT_ID_OFFLINE_PKG_REQ_CONFIG_FAIL = "offlinePkg_req_config_fail"
    private const val EVENT_ID_OFFLINE_PKG_INTERCEPT_RESULT = "offlinePkg_intercept_result"
    private const val EVENT_ID_OFFLINE_PKG_INSTALL_START = "offlinePkg_install_start"
    private const val EVENT_ID_OFFLINE_PKG_INSTALL_RESULT = "offlinePkg_install_result"

    /**
     * The keys are public so other code can use the same names; the time key in reportReadTimeout
     * is a literal with no constant here.
     */
    const val PARAM_KEY_PKG_ID = "pkgId"
    const val PARAM_KEY_APP_ID = "appId"
    const val PARAM_KEY_IS_PATCH = "isPatch"
    const val PARAM_KEY_PKG_VERSION = "pkgVersion"
    const val PARAM_KEY_ERROR_CODE = "errorCode"
    const val PARAM_KEY_MSG = "msg"
    const val PARAM_KEY_URL = "url"


    /**
     * 监控 下载安装 结果
     */
    fun reportDownloadInstallResult(
        pkgId: Int,
        isPatch: Boolean,
        pkgVersion: Int,
        errorCode: Int,
        msg: String
    ) {
        // Values are typed Any, so the Int, Boolean and String arguments are stored as they are,
        // with no conversion to text.
        val params = mutableMapOf<String, Any>()
        params[PARAM_KEY_PKG_ID] = pkgId
        params[PARAM_KEY_IS_PATCH] = isPatch
        params[PARAM_KEY_PKG_VERSION] = pkgVersion
        params[PARAM_KEY_ERROR_CODE] = errorCode
        params[PARAM_KEY_MSG] = msg
        ServerContainer.reporter.report(EVENT_ID_OFFLINE_PKG_INSTALL_RESULT, params)
    }


    /**
     * 监控 下载安装 开始
     */
    fun reportDownloadInstallStart(pkgId: Int, pkgVersion: Int) {
        val params = mutableMapOf<String, Any>()
        params[PARAM_KEY_PKG_ID] = pkgId
        params[PARAM_KEY_PKG_VERSION] = pkgVersion
        ServerContainer.reporter.report(EVENT_ID_OFFLINE_PKG_INSTALL_START, params)
    }

    /**
     * 监控 拦截请求 结果
     */
    fun reportInterceptResult(url: String, pkgId: Int, errorCode: Int, msg: String) {
        val params = mutableMapOf<String, Any>()
        params[PARAM_KEY_PKG_ID] = pkgId
        params[PARAM_KEY_URL] = url
        params[PARAM_KEY_ERROR_CODE] = errorCode
        params[PARAM_KEY_MSG] = msg
        ServerContainer.reporter.report(EVENT_ID_OFFLINE_PKG_INTERCEPT_RESULT, params)
    }

    /**
     * 监控 拦截请求 超时 结果
     */
    fun reportReadTimeout(url: String, time: Long) {
        // time is forwarded unchanged and is not measured here, so its unit is whatever the caller
        // passes.
        val params = mutableMapOf<String, Any>()
        params[PARAM_KEY_URL] = url
        params["time"] = time
        ServerContainer.reporter.report(EVENT_ID_OFFLINE_PKG_READ_TIMEOUT, params)
    }

    /**
     * Unlike the package events, this one is keyed by the string appId and carries no pkgId or
     * error code.
     */
    fun reportReqConfigFail(appId: String, msg: String) {
        val params = mutableMapOf<String, Any>()
        params[PARAM_KEY_APP_ID] = appId
        params[PARAM_KEY_MSG] = msg
        ServerContainer.reporter.report(EVENT_ID_OFFLINE_PKG_REQ_CONFIG_FAIL, params)
    }
}

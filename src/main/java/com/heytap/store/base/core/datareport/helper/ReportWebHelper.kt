/*
 * Reports web-page problems as events of the app_platform_apm group: a url outside the domain
 * list, a failed page load, an SSL error and plain http. Each event carries the page url, and the
 * error events also carry the first url; a null url is sent as an empty string, and nothing is
 * sent while no reporter is set.
 */
package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.datareport.DataReportHelper

object ReportWebHelper {

    /**
     * 非白名单域名上报
     */
    fun reportNonWhiteList(url: String?, certifiedDomains: List<String>) {
        val dataReporter = DataReportHelper.dataReporter
        // The domain list travels as one comma-joined string, so ["x","y"] gives "x,y" and an
        // empty list gives an empty string.
        dataReporter?.onEvent("app_platform_apm", "ui_native_error_non_white_list", mapOf<String, Any>(
            "store_url" to (url ?: ""),
            "white_list" to certifiedDomains.joinToString(",")
        ))
    }

    /** A page load that failed (the page itself, not one of its resources). */
    fun reportWebError(url: String, errorCode: Int, description: String, firstUrl: String?) {
        DataReportHelper.dataReporter?.onEvent("app_platform_apm", "ui_native_error_web", mapOf<String, Any>(
            "store_url" to url,
            "error_code" to errorCode,
            "error_message" to description,
            "first_url" to (firstUrl ?: "")
        ))
    }

    fun reportSslError(url: String, primaryError: Int, firstUrl: String?) {
        DataReportHelper.dataReporter?.onEvent("app_platform_apm", "ui_native_error_ssl", mapOf<String, Any>(
            "store_url" to url,
            "error_code" to primaryError,
            "first_url" to (firstUrl ?: "")
        ))
    }

    /** A page opened over plain http. */
    fun reportNonHttps(url: String) {
        DataReportHelper.dataReporter?.onEvent("app_platform_apm", "ui_native_error_non_https", mapOf<String, Any>(
            "store_url" to url
        ))
    }
}

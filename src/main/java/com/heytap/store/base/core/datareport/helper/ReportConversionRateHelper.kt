/*
 * Reports the two steps of the cart-page funnel as events of the app_conversion_rate group, each
 * with its source and page name. A missing source is sent as an empty string, and nothing is sent
 * while no reporter is set.
 */
package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.datareport.DataReportHelper

/**
 * Conversion funnel of the cart page: asked to open, then opened.
 */
object ReportConversionRateHelper {

    fun reportCartPageStart(sourceFrom: String?, pageName: String) {
        report("cart_page_start", sourceFrom, pageName)
    }

    fun reportCartPageStartSuccess(sourceFrom: String?, pageName: String) {
        report("cart_page_start_success", sourceFrom, pageName)
    }

    private fun report(eventId: String, sourceFrom: String?, pageName: String) {
        DataReportHelper.dataReporter?.onEvent("app_conversion_rate", eventId, mapOf<String, Any>(
            "source_from" to (sourceFrom ?: ""),
            "page_name" to pageName
        ))
    }
}

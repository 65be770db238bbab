/*
 * Sends popup events to the shared data reporter under the "app_popup" category; when
 * DataReportHelper has no reporter, the calls do nothing.
 */
package com.heytap.store.businessbase.utils

import com.heytap.store.base.core.datareport.DataReportHelper

/**
 * Reports of the app's common popups (the update dialog...): shown, and clicked with where the click leads.
 */
object PopupReportUtils {

    fun reportExposureEvent(module: String) {
        DataReportHelper.dataReporter?.onEvent("app_popup", "popup_exposure", mapOf<String, Any>("module" to module))
    }

    /**
     * All three values go in as given; none is checked for being empty.
     */
    fun reportClickEvent(type: String, url: String, module: String) {
        DataReportHelper.dataReporter?.onEvent("app_popup", "popup_click", mapOf<String, Any>(
            "type" to type, "url" to url, "module" to module))
    }
}

/*
 * The sink the report helpers send events to, keyed by an event group and an event id, and the
 * source of the filters that the response checks apply before reporting.
 */
package com.heytap.store.base.core.datareport.service

import android.app.Application

/**
 * Where the app's data reports (APM and business events) go, with the server-configured filters
 * of the response checks.
 */
interface IDataReport {
    fun init(context: Application)

    fun onEvent(eventGroup: String, eventId: String, params: Map<String, Any?>?)

    /** Per request method, the response fields whose null value is not reported. */
    fun getReportFieldFilterMap(): Map<String, List<String>>?

    /** Request methods whose empty data is not reported. */
    fun getReportDataEmptyFilterList(): List<String>?
}

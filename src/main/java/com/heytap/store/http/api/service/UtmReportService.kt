/*
 * Declares one Retrofit call that posts a JSON request body to the UTM report path and emits the
 * raw response as a String Observable.
 */
package com.heytap.store.http.api.service

import com.heytap.store.businessbase.helpers.HttpParameterHelper

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface UtmReportService {

    /**
     * The default body comes from the businessbase HttpParameterHelper, not the http.helper one
     * the other services use.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST(UTM_REPORT_PATH)
    fun reportUtm(@Body requestBody: RequestBody= HttpParameterHelper.createDefaultParameters()): Observable<String>

    data class UtmReportBody(
        val utmSource: String,
        val utmMedium: String,
        val utmCampaign: String
    )

    companion object {
        // The api/rest prefix is already part of this constant, so the POST annotation uses it as
        // is.
        private const val UTM_REPORT_PATH = "api/rest/basex/utm/report"
    }
}

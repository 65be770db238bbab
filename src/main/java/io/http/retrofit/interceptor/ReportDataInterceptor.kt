/*
 * Passes every request through unchanged and always returns the response. For a successful JSON
 * answer whose success flag is true but whose data is missing or null, it reports the url, error
 * fields, response id and path through ReportDataHelper.reportDataEmpty.
 */
package io.http.retrofit.interceptor

import com.heytap.store.base.core.datareport.helper.ReportDataHelper
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * Reports a mall API answer that succeeded but carries no data (APM event "data result empty").
 */
class ReportDataInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        try {
            val type = response.body?.contentType()
            if (response.isSuccessful && type?.subtype == "json") {
                // peekBody copies up to MAX_PEEK bytes without consuming the body, so the caller
                // can still read it. A longer body is cut off, fails to parse and lands in the
                // catch.
                val json = JSONObject(response.peekBody(MAX_PEEK).string())
                if (json.optBoolean("success", false) && (!json.has("data") || json.isNull("data"))) {
                    val url = response.request.url.toString()
                    ReportDataHelper.reportDataEmpty(
                        url, json.optString("errCode"), json.optString("errMsg"), json.optString("responseId"),
                        response.request.url.encodedPath
                    )
                }
            }
        } catch (e: Exception) {
            // not a json object: nothing to report
        }
        return response
    }

    private companion object {
        /**
         * 1024 * 1024 = 1,048,576 bytes.
         */
        const val MAX_PEEK = 1024L * 1024
    }
}

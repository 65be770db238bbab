/*
 * Sends analytics events about HTTP trouble (empty results, request errors, expired tokens, Rx
 * errors) and checks response bodies for null fields. Each public method builds a string map and
 * passes it to DataReportHelper.dataReporter. Nothing is sent when that reporter is null. The
 * field check parses the body with tryParseJson and walks it with findNullValues to collect dotted
 * paths of null values. If any paths remain after filtering, reportDataField sends them. The
 * object keeps no state between calls.
 */
package com.heytap.store.base.core.datareport.helper

import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.NetworkUtils
import org.json.JSONArray
import org.json.JSONObject

object ReportDataHelper {

    /**
     * An array is tried before an object. For example, "[1]" gives a JSONArray, "{}" gives a
     * JSONObject, and "abc" gives an empty string, which callers treat as "not JSON".
     */
    fun tryParseJson(json: String): Any {
        return try {
            JSONArray(json)
        } catch (e: Exception) {
            try {
                JSONObject(json)
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Walks the tree depth-first. Each object key or array index appends "name." to the prefix,
     * and primitive leaves are ignored. At a null leaf the trailing dot is dropped, so
     * {"a":{"b":null}} gives "a.b" and {"l":[{"x":null}]} gives "l.0.x".
     */
    private fun findNullValues(obj: Any, prefix: String, nullKeys: MutableList<String>, filterList: List<String>?) {
        when {
            obj is JSONObject -> {
                val keys = obj.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = obj[key]
                    findNullValues(value, "$prefix$key.", nullKeys, filterList)
                }
            }

            obj is JSONArray -> {
                for (i in 0 until obj.length()) {
                    val item = obj[i]
                    // Arrays only recurse into nested containers, so a null element sitting
                    // directly in an array, as in [null], is never collected.
                    if (item is JSONObject || item is JSONArray) {
                        findNullValues(item, "$prefix$i.", nullKeys, filterList)
                    }
                }
            }

            obj == JSONObject.NULL -> {
                var real = prefix.dropLast(1)
                var filterFlag = false
                // A path is skipped when it ends with any filter string. The match is by suffix,
                // so a filter "b" also drops "a.ab". A null filter list keeps every path.
                filterList?.let {
                    it.forEach { filter ->
                        if (real.endsWith(filter)) {
                            filterFlag = true
                        }
                    }

                }

                if (!filterFlag) {
                    nullKeys.add(real)
                }

            }
        }
    }


    /**
     * A blank eventGroup falls back to "app_platform_apm", and a blank method falls back to the
     * url. The path list is sent under the key "error_field_ist".
     */
    private fun reportDataField(method: String, url: String, errorFieldList: String, responseId: String?, eventGroup: String?) {
        DataReportHelper.dataReporter?.onEvent(
            eventGroup.orEmpty().ifBlank { "app_platform_apm" },
            "mallapi_data_error_data_field_error",
            mapOf(
                "method" to method.ifBlank { url },
                "store_url" to url,
                "responseId" to responseId.orEmpty(),
                "error_field_ist" to errorFieldList,
            )
        )

    }


    /**
     * 上传 http 数据结果为空
     */
    fun reportDataEmpty(
        url: String? = "",
        errCode: String? = "",
        errMsg: String? = "",
        responseId: String? = "",
        method: String? = "",
        eventGroup: String? = "app_platform_apm",
    ) {
        // The group is defaulted only for the event itself. The "eventGroup" entry in the map is
        // sent as given, so it can be blank while the event goes to "app_platform_apm".
        DataReportHelper.dataReporter?.onEvent(
            eventGroup.orEmpty().ifBlank { "app_platform_apm" },
            "mallapi_data_error_data_result_empty",
            mapOf(
                "store_url" to url.orEmpty(),
                "method" to method.orEmpty().ifBlank { url.orEmpty() },
                "err_code" to errCode.orEmpty(),
                "error_message" to errMsg.orEmpty(),
                "responseId" to responseId.orEmpty(),
                "eventGroup" to eventGroup.orEmpty(),
            )
        )
    }

    fun reportDataFieldError(
        method: String,
        url: String,
        json: Any,
        responseId: String? = "",
        filterMap: Map<String, List<String>>? = null,
        eventGroup: String? = "app_platform_apm",
    ) {
        // Parsing, walking and reporting all happen inside doAsync rather than in the body of this
        // call.
        doAsync {
            // A String is parsed directly; anything else is serialised first and then parsed.
            val result = if (json is String) {
                tryParseJson(json)
            } else {
                tryParseJson(GsonUtils.toJson(json))
            }
            // Stops when the body parses as neither array nor object, so plain-text bodies are
            // never walked.
            if (result == "" || json == "") return@doAsync
            val nullKeys = mutableListOf<String>()
            // The filters are looked up by method. With no map or no entry for the method, every
            // null path is kept.
            findNullValues(result, "", nullKeys, filterMap?.get(method))
            if (nullKeys.isNotEmpty()) {
                // The paths are sent as one JSON array string, for example ["a.b","l.0.x"].
                val errorFields = GsonUtils.toJson(nullKeys)
                reportDataField(method, url, errorFields, responseId, eventGroup)
            }
        }
    }

    /**
     * 上传 http 链接异常
     */
    fun reportRequestError(
        url: String? = "",
        code: String? = "",
        method: String? = "",
        errMsg: String? = "",
        responseId: String? = "",
        eventGroup: String? = "app_platform_apm",
    ) {
        // Either a non-blank code or a non-blank message is enough to report. Only when both are
        // null or blank is nothing sent.
        if (errMsg.isNullOrBlank() && code.isNullOrBlank()) {
            return
        }
        /* 断网不上报 */
        if (!NetworkUtils.isNetworkConnected(ContextGetterUtils.getApp())) {
            return
        }

        // Unlike the empty-result and token reports, a blank method here stays blank instead of
        // falling back to the url.
        DataReportHelper.dataReporter?.onEvent(
            eventGroup.orEmpty().ifBlank { "app_platform_apm" },
            "net_request_error_result_error",
            mapOf(
                "store_url" to url.orEmpty(),
                "method" to method.orEmpty(),
                "err_code" to code.orEmpty(),
                "error_message" to errMsg.orEmpty(),
                "responseId" to responseId.orEmpty(),
            )
        )

    }

    /**
     * 上报 RX 执行异常
     */
    fun reportRxActionError(
        method: String? = "",
        msg: String? = "",
        stack: String? = ""
    ) {
        // Always uses the fixed group "app_platform_apm" and is sent from inside doAsync.
        doAsync {
            DataReportHelper.dataReporter?.onEvent(
                "app_platform_apm",
                "rx_action_error",
                mapOf(
                    "method" to method.orEmpty(),
                    "error_message" to msg.orEmpty(),
                    "stack" to stack.orEmpty(),
                )
            )
        }
    }

    /**
     * 上报 token 过期异常
     */
    fun reportTokenExpired(url: String? = "", errCode: String? = "", errMsg: String? = "", responseId: String? = "", method: String? = "", token: String? = "") {
        // Sent directly, without doAsync, under the fixed group "app_platform_apm". A blank method
        // falls back to the url.
        DataReportHelper.dataReporter?.onEvent(
            "app_platform_apm",
            "mallapi_data_error_data_token_expired",
            mapOf(
                "store_url" to url.orEmpty(),
                "method" to method.orEmpty().ifBlank { url.orEmpty() },
                "err_code" to errCode.orEmpty(),
                "error_message" to errMsg.orEmpty(),
                "responseId" to responseId.orEmpty(),
                "token" to token.orEmpty(),
            )
        )

    }

}

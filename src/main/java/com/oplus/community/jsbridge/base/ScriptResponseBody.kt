/*
 * Response for a JS call, serialised to JSON with GsonUtils. callId and params default to empty
 * strings and code defaults to 200.
 */
package com.oplus.community.jsbridge.base

import com.google.gson.annotations.SerializedName
import com.oplus.community.common.utils.GsonUtils

/**
 * @description: bean for JS response body
 */
data class ScriptResponseBody(

    @SerializedName("callId")
    var callId: String? = "",

    @SerializedName("params")
    var params: String? = "",

    @SerializedName("code")
    var code: Int = BridgeCode.CODE_SERVICE_OK,

    var jsMethodName: String? = null
) : NoProguard {

    companion object {
        const val CALL_JS_METHOD_IN_MAP = "call_js_method_in_map"
    }

    /**
     * True only when params exactly equals the marker string; the empty-string default gives
     * false.
     */
    fun isCallJsMethodInMap(): Boolean {
        return params == CALL_JS_METHOD_IN_MAP
    }

    fun toJson(): String? {
        return GsonUtils.toJson(this)
    }
}

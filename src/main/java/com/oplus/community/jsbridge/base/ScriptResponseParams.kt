/*
 * Gson-serialized reply envelope that pairs an integer code, an optional typed payload and a
 * message, which defaults to the success tag.
 */
package com.oplus.community.jsbridge.base

import com.google.gson.annotations.SerializedName

data class ScriptResponseParams<T>(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: T? = null,
    @SerializedName("msg")
    var msg: String? = TAG_SUCCESS
) {
    companion object {
        const val TAG_SUCCESS = "success"

        const val TAG_FAILURE = "Failure"
    }
}

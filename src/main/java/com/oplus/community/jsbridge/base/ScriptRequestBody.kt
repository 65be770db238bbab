package com.oplus.community.jsbridge.base

import com.google.gson.annotations.SerializedName

/**
 * @description: bean for JS request body
 */
data class ScriptRequestBody(

    @SerializedName("method")
    var method: String?,

    @SerializedName("params")
    var params: String?,

    @SerializedName("callId")
    var callId: String?
) : NoProguard

/*
 * Generic envelope mapped by Gson from JSON: a success flag, a payload of type T and optional
 * error details.
 */
package com.heytap.store.businessbase.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must null-check success as well as data.
 */
data class HttpAmpResponse<T>(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("data")
    val data: T?,
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("errorMsg")
    val errorMsg: String? = null,
    @SerializedName("responseId")
    val responseId: String? = null
)

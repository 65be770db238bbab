/*
 * Holds a mall server response that Gson deserialises: status fields, error codes, a typed data
 * payload and optional paging.
 */
package com.heytap.store.businessbase.http.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must check for null before using any field.
 */
data class HttpMallResponse<out T> (
    @SerializedName("ret")
    val ret: Int?,

    @SerializedName("success")
    val success: Boolean?,

    // 业务数据
    @SerializedName("data")
    val data: T?,

    @SerializedName("errMsg")
    val errMsg: String?,

    @SerializedName("errCode")
    val errCode: String?,

    @SerializedName("subCode")
    val subCode: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("responseId")
    val responseId: String? = null,

    @SerializedName("page")
    val page: Page? = null,
)

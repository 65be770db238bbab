package com.oplus.community.common.net.entity

import com.google.gson.annotations.SerializedName

/**
 * Response is a generic class, it is used to represent the response of the api.
 *
 * @param code: The code of the response.
 * @param errMsg: The error message of the response.
 * @param data: The data of the response.
 */
data class Response<out R>(
    @SerializedName("code") val code: Int = -1,
    @SerializedName("msg") val errMsg: String? = null,
    @SerializedName("data") val data: R? = null
)

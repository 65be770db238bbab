package com.heytap.store.http.response.mall

import com.google.gson.annotations.SerializedName

/** The member (VIP) server's response envelope: a code, its message and the data. */
data class HttpMallVIPResponse<T>(
    @SerializedName("code") var code: Int? = null,
    @SerializedName("msg") var msg: String? = null,
    @SerializedName("data") var data: T? = null,
)

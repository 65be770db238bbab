/*
 * Holds a Gson-parsed login response: a result code, its message, an auth token and the username.
 */
package com.heytap.store.entity

import com.google.gson.annotations.SerializedName

data class AccountSdkLoginEntity(
    @SerializedName("result")
    val result: Int,
    @SerializedName("resultMsg")
    val resultMsg: String,
    @SerializedName("authToken")
    val authToken: String,
    @SerializedName("username")
    val username: String
)

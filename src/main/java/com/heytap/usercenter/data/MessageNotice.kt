/*
 * One marketing entry read by Gson: a name and a nullable switch code.
 */
package com.heytap.usercenter.data

import com.google.gson.annotations.SerializedName

data class MessageNotice(
    @SerializedName("marketingName")
    val marketingName: String?,
    @SerializedName("marketingSwitch")
    val marketingSwitch: Int?
)

/*
 * Gson response wrapper holding the nullable marketingTypes list of notices.
 */
package com.heytap.usercenter.data

import com.google.gson.annotations.SerializedName

data class MessageNoticeResponse(
    @SerializedName("marketingTypes")
    val marketingTypes: List<MessageNotice>?
)

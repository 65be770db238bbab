package com.heytap.store.message.service.bean

import com.google.gson.annotations.SerializedName

/**
 * Unread message count of the message centre (the same payload as message.data.MessageCount).
 */
data class UnreadCountResponse(
    @SerializedName("newMessageCount")
    var newMessageCount: Int? = 0
)

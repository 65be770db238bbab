/*
 * Gson-mapped record of one recently used emoji, stamped with its time of use.
 */
package com.oplus.community.sticker.entity

import com.google.gson.annotations.SerializedName

data class RecentlyEmoji(
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("codePoint") val codePoint: String,
)

/*
 * Gson-mapped emoji record whose id, name and code point text are read from the same-named JSON
 * keys.
 */
package com.oplus.community.sticker.entity

import com.google.gson.annotations.SerializedName

data class EmojiInfo(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("codePoint")
    val codePoint: String,
)

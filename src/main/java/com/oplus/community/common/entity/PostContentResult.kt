package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName

/**
 * 回复内容返回数据
 */
data class PostContentResult(
    @SerializedName(value = "replyId", alternate = ["commentId"])
    val id: Long,
    @SerializedName(value = "status", alternate = ["commentStatus", "replyStatus"])
    val status: Int,
    @SerializedName(value = "content")
    var content: String? = null
)

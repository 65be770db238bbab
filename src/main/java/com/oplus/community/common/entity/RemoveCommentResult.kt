package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName

/**
 *  删除回复后返回的数据
 */
data class RemoveCommentResult(
    @SerializedName("content")
    val content: String,
    @SerializedName("commentStatus")
    val status: Int,
)

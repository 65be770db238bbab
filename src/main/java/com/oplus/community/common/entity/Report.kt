package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName

/**
 * 投诉内容
 *
 * @property type 投诉类型
 * @property targetId 投诉对象ID
 * @property reason 投诉原因
 * @property description 投诉描述
 */
data class Report(
    @SerializedName("type")
    val type: Int,
    @SerializedName("targetId")
    val targetId: Long,
    @SerializedName("reason")
    val reason: Long,
    @SerializedName("description")
    val description: String?,
)

package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName

/**
 *  对应投诉的id
 * @property id Long 与类型绑定的ID
 * @property name String 投诉的名字
 * @property contentType Int 投诉的类型，帖子or回复
 */
data class ReportType(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val contentType: Int,
)

/*
 * Holds the outcome of removing a post or reply; commentStatus stays -1 unless a status is
 * supplied.
 */
package com.oplus.community.common.entity

class RemovePostData(
    /**
     * 移除的内容类型
     */
    val contentType: ContentType,
    /**
     * 移除结果
     */
    val result: Boolean,
    /**
    当前被移除帖子或者回复的ID
     */
    val id: Long,
    val content:String?=null,
    /**
     * 回复数据的状态码
     */
    var commentStatus: Int = -1
)

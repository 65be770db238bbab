package com.oplus.community.model.entity

/**
 * @param comment 评论体
 * @param reply 回复体
 */
data class CommentResultSet(
    var isCommentDetail: Boolean = false,
    var type: Int,
    var comment: CommentDTO? = null,
    var reply: CommentDTO? = null
)

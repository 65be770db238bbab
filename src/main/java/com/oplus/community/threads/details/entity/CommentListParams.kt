package com.oplus.community.threads.details.entity

/**
 * Define parameter entity class for comment list interface
 *
 * @param tid: Topic ID
 * @param page: Page
 * @param limit: Number of comments per page
 */

data class CommentListParams(
    var tid: Long,
    var page: Int = 1,
    var limit: Int = 20
)

/*
 * Closed set of screens a like action can come from, so callers can match them exhaustively.
 */
package com.oplus.community.model.entity.util

sealed class LikePage {
    data object ThreadsDetailPage : LikePage()
    data object CommentDetailPage : LikePage()
    data object ThreadsListPage : LikePage()
}

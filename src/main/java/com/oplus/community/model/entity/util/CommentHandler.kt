/*
 * Opens the comment screen for a numeric commentId and marks the visit as coming from outside;
 * returns null without a valid commentId.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.therouter.TheRouter
import com.therouter.router.Navigator

object CommentHandler: PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator? {
        val commentId = params["commentId"]?.toLongOrNull() ?: return null
        val replyId = params["replyId"]
        val articleId = params["threadId"]
        val router = TheRouter.build("circle/comment").withLong("key_comment_id", commentId).withBoolean("key_from_outside", true)
        // threadId and replyId are optional; each is added only when it parses as a Long, and any
        // other value is skipped without an error.
        articleId?.toLongOrNull()?.let { router.withLong("key_article_id", it) }
        replyId?.toLongOrNull()?.let { router.withLong("key_reply_id", it) }
        return router
    }
}

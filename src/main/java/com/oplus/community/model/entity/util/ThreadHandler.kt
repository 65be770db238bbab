/*
 * Turns thread link parameters into a navigation to either a comment screen or an article screen,
 * and returns null when there is no numeric thread id.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.therouter.TheRouter
import com.therouter.router.Navigator

object ThreadHandler : PathHandler{
    override fun handle(context: Context, params: Map<String, String>): Navigator? {
        // threadId takes precedence over id; if threadId is present but not numeric, id is not
        // tried.
        val id = (params["threadId"]?:params["id"])?.toLongOrNull()
        val parentId = (params["parentCid"])?.toLongOrNull()
        val replyId = (params["replyCid"])?.toLongOrNull()
        val standalone = (params["standalone"])?.toLongOrNull()?:-1L
        // A numeric parentCid opens the comment screen for that comment in this thread, adding
        // replyCid when it is numeric; otherwise the article screen opens. Standalone mode is on
        // only for a standalone value above 0, and a missing value counts as -1.
        return id?.let {tId ->
            parentId?.let {
                TheRouter.build("circle/comment")
                    .withLong("key_comment_id", it)
                    .withLong("key_article_id", tId)
                    .withBoolean("key_from_outside",true).apply {
                        replyId?.let {
                            withLong("key_reply_id", it)
                        }
                    }
            }?:run {
                TheRouter.build("circle/article").withLong("articleId",tId)
                    .withInt("type", 0)
                    .withBoolean("key_standalone",standalone>0)
            }
        }
    }
}

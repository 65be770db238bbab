/*
 * Passes ArticleInfo.TYPE_ARTICLE and the link params, unchanged, to PublisherHandler's
 * handleWithThreadType; the context isn't used.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.oplus.community.model.entity.ArticleInfo
import com.therouter.router.Navigator

/** "/app/post/article": the publisher, as an article (a templateId prefills it). */
object PublisherArticleHandler : PublisherHandler() {
    override fun handle(context: Context, params: Map<String, String>): Navigator =
        handleWithThreadType(ArticleInfo.TYPE_ARTICLE, params)
}

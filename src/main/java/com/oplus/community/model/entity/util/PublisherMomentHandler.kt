/*
 * Passes ArticleInfo.TYPE_MOMENT and the link params, as given, to PublisherHandler's
 * handleWithThreadType; the context isn't used.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.oplus.community.model.entity.ArticleInfo
import com.therouter.router.Navigator

/** "/app/post/moment": the publisher, as a moment (a templateId prefills it). */
object PublisherMomentHandler : PublisherHandler() {
    override fun handle(context: Context, params: Map<String, String>): Navigator =
        handleWithThreadType(ArticleInfo.TYPE_MOMENT, params)
}

/*
 * Turns a numeric id parameter into a navigation to the topic detail screen, passing the id as a
 * string in a TopicItem; a missing or non-numeric id gives null.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.oplus.community.common.entity.TopicItem
import com.therouter.TheRouter
import com.therouter.router.Navigator

object TopicHandler:PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator? {
        return params["id"]?.takeIf { it.toLongOrNull()!=null }?.let {
            TheRouter.build("topic/detail")
                .withParcelable("key_topic_item", TopicItem(it, null, null))
        }
    }
}

/*
 * Resolves a link to the social message screen with content type -1, ignoring every parameter in
 * the link.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.therouter.TheRouter
import com.therouter.router.Navigator

object SystemMessageHandler:PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator {
        return TheRouter.build("social/message")
            .withInt("key_message_content_type", -1)
    }
}

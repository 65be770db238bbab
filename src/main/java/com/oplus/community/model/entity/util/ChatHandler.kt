/*
 * Turns a receiverUid parameter into a chat-route navigator, and returns null when it is missing
 * or not a Long.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.therouter.TheRouter
import com.therouter.router.Navigator

object ChatHandler: PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator? {
        val receiverUid = params["receiverUid"]?.toLongOrNull() ?: return null
        return TheRouter.build("social/chat").withLong("key_message_chat_receiver_uid", receiverUid)
    }
}

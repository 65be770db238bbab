/*
 * Function bound to a conversation reply; calling it always throws NullPointerException instead of
 * returning UserInfo.
 */
package com.oplus.community.model.entity.dp

import com.oplus.community.common.entity.UserInfo

internal class ConversationReplyUserInfo(private val reply: ConversationReply) : () -> UserInfo {
    override fun invoke(): UserInfo {
        throw NullPointerException()
    }
}

/*
 * Holds string key constants for internal-link parameters, nested under InternalLink.Param so
 * callers write InternalLink.Param.THREAD_ID and similar. Each value is the camelCase key itself,
 * so reading and building links must use exactly these spellings.
 */
package com.oplus.community.common

object InternalLink {
    object Param {
        const val LINK_VER = "linkVer"
        const val URL = "url"
        const val CIRCLE_ID = "circleId"
        const val THREAD_ID = "threadId"
        const val ACTIVITY_ID = "activityId"
        const val USER_ID = "userId"
        const val TEMPLATE_ID = "templateId"
        const val ID = "id"
        const val COMMENT_ID = "commentId"
        const val APPROVE_ID = "approveId"
        const val REPLY_ID = "replyId"
        const val PARENT_C_ID = "parentCid"
        const val REPLY_C_ID = "replyCid"
        const val MEDAL_ID = "medalId"
        const val THREAD_TYPE = "threadType"
        const val STANDALONE = "standalone"
        const val IS_BACK_CLOSE = "isBackClose"
        const val RECEIVER_UID = "receiverUid"
    }
}

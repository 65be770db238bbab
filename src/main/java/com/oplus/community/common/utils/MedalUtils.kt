/*
 * Opens the medal details page through the router, passing the medal id, the user id, the display
 * name and whether that user is the current one.
 */
package com.oplus.community.common.utils

import android.content.Context
import com.oplus.community.common.entity.LiteUser
import com.therouter.TheRouter

object MedalUtils {

    /**
     * 导航到勋章详情页
     * @param context 上下文
     * @param userId 用户ID
     * @param medalId 勋章ID
     * @param screenName 显示名称
     */
    fun gotoMedalDetailsPage(
        context: Context,
        userId: Long,
        medalId: String,
        screenName: String?
    ) {
        // The key_current_user value is worked out here from userId via LiteUser.isMe, not passed
        // in by the caller.
        TheRouter.build("reward/medalDetails")
            .withBoolean("key_current_user", LiteUser.isMe(userId))
            .withString("key_medal_id", medalId)
            .withString("key_screen_name", screenName)
            .withLong("key_medal_details_user_id", userId)
            .navigation(context)
    }
}

/*
 * Routes a link with a numeric userId to that user's profile screen, or to the main activity's
 * profile tab when the id belongs to the owner. A missing or non-numeric userId gives null.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.oplus.community.common.utils.UserInfoUtils
import com.therouter.TheRouter
import com.therouter.router.Navigator

object UserHandler:PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator? {
        val user = params["userId"]?.toLongOrNull() ?: return null
        return if(UserInfoUtils.isOwner(user)) {
            TheRouter.build("main/activity")
                .withString("key_tab_name", "profile")
        } else {
            TheRouter.build("profile/user").withLong("key_user_id", user)
        }
    }
}

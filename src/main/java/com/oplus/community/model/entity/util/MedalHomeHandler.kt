/*
 * Routes a link to the medal list of the user named by the userId parameter, and logs a view event
 * when a route is built.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.oplus.community.common.BaseApp
import com.oplus.community.common.utils.LogEventUtils
import com.therouter.TheRouter
import com.therouter.router.Navigator

object MedalHomeHandler: PathHandler {
    override fun handle(context: Context, params: Map<String, String>):Navigator? {
        // A missing or non-numeric userId falls back to the logged-in user's id; with nobody
        // logged in, handle returns null and no event is logged.
        val user = params["userId"]?.toLongOrNull()?:BaseApp.instance.loginUser?.id
        return user?.let {
            TheRouter.build("reward/medalList").withLong("key_medal_id",it)
        }?.apply {
            LogEventUtils.logEvent("logEventViewMyMedals", "screen_name" to "Homepage_HomepageDetails", "button_name" to "Link")
        }
    }
}

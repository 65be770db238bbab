/*
 * Turns a link's medalId parameter into a navigation to the medal details screen for the current
 * user; handle returns null when medalId is absent.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.therouter.TheRouter
import com.therouter.router.Navigator

object MedalHandler: PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator? {
        val medal = params["medalId"]?: return null
        return TheRouter.build("reward/medalDetails")
            .withBoolean("key_current_user",true)
            .withString("key_medal_id",medal)
    }
}

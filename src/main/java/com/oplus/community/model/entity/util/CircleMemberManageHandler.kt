/*
 * Builds a navigator to the circle member management screen for a numeric circleId, or returns
 * null without one.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.therouter.TheRouter
import com.therouter.router.Navigator

object CircleMemberManageHandler: PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator? {
        val circleId = params["circleId"]?.toLongOrNull() ?: return null
        return TheRouter.build("circle/manage_members").withLong("key_circle_id", circleId)
    }
}

/*
 * Opens the circle join-apply screen with the numeric approveId as its apply id; returns null if
 * it is absent or not a number.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.therouter.TheRouter
import com.therouter.router.Navigator

object CircleMemberApproveHandler: PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator? {
        val applyId = params["approveId"]?.toLongOrNull() ?: return null
        return TheRouter.build("circle/join_apply").withLong("key_circle_apply_id", applyId)
    }
}

/*
 * Builds a circle plaza navigator from circleId, or from id when circleId is absent, and returns
 * null when that value is not a Long.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.therouter.TheRouter
import com.therouter.router.Navigator

object CircleHandler: PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator? {
        val circleId = (params["circleId"] ?: params["id"])?.toLongOrNull()
            ?: return null
        val isBackClose = params["isBackClose"]?.toBoolean() ?: false
        // Example: standalone=1 gives true, while 0, a missing value or text gives false; the
        // route extra is true if either flag is true.
        val standalone =
            (params["standalone"]?.toLongOrNull() ?: -1L) > 0L
        return TheRouter.build("circle/plaza")
            .withLong("key_circle_id", circleId)
            .withBoolean("key_standalone", isBackClose || standalone)
    }
}

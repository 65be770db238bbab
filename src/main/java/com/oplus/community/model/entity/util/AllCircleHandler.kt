/*
 * Builds a navigator for the route "circle/allList" and ignores context and params; it doesn't
 * navigate.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.therouter.TheRouter
import com.therouter.router.Navigator

/** "/app/circle/all", "/allCircles": the list of all circles. */
object AllCircleHandler : PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator =
        TheRouter.build("circle/allList")
}

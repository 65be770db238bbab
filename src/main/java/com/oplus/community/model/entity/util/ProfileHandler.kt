/*
 * Resolves a link to the main activity with its tab name set to profile, ignoring every parameter
 * in the link.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.therouter.TheRouter
import com.therouter.router.Navigator

object ProfileHandler:PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator {
        return TheRouter.build("main/activity").withString("key_tab_name", "profile")
    }
}

/*
 * Offers no route for its path, since handle returns null whatever context and params are passed.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.therouter.router.Navigator

/** "/app/profile/edit": this app has no such page, so no handler opens it (LinkUtils then opens the main page for "/app/" paths). */
object EditProfileHandler : PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator? = null
}

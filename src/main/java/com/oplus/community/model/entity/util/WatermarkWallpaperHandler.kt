/*
 * Returns no navigator for its path: handle ignores both the context and the params and returns
 * null.
 */
package com.oplus.community.model.entity.util

import android.content.Context
import com.therouter.router.Navigator

/** "/app/watermarkWallpaper": this app has no such page, so no handler opens it (LinkUtils then opens the main page for "/app/" paths). */
object WatermarkWallpaperHandler : PathHandler {
    override fun handle(context: Context, params: Map<String, String>): Navigator? = null
}

/*
 * A mutable request object. Extras go into the bundle through chained with calls,
 * LogisticsCenter.completion fills in type and destination, and navigation hands the card to
 * HTAliasRouter.
 */
package com.heytap.store.platform.htrouter.facade

import android.content.Context
import android.os.Bundle
import com.heytap.store.platform.htrouter.facade.enums.RouteType
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter

/**
 * A route request: the path, the extras handed to the target, and (once the router has looked the
 * path up) the target's type and class.
 */
class Postcard(val path: String, bundle: Bundle? = null) {
    /**
     * A card created without extras gets its own empty Bundle, so withString never meets a null
     * bundle.
     */
    val bundle: Bundle = bundle ?: Bundle()
    var type: RouteType? = null
    var destination: Class<*>? = null

    /** The route group: the first segment of the path ("/app/app_service" -> "app"). */
    val group: String
        get() = path.trim('/').substringBefore('/')

    fun withString(key: String, value: String?): Postcard {
        bundle.putString(key, value)
        return this
    }

    /**
     * Both arguments are optional and passed on as given, null included.
     */
    fun navigation(context: Context? = null, requestCode: Int? = null): Any? {
        return HTAliasRouter.getInstance().navigation(this, context, requestCode)
    }
}

/*
 * Routes by interface or path through one lazily created instance. init must run first, because it
 * keeps the Application as the fallback context and sets the debug flag before
 * LogisticsCenter.init. A path navigation wraps the path and bundle in a Postcard, lets
 * LogisticsCenter.completion resolve it, then branches on the route type. The extensions store the
 * original URL under one bundle key.
 */
package com.heytap.store.platform.htrouter.launcher.business

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.heytap.store.platform.htrouter.base.InternalGlobalStatus
import com.heytap.store.platform.htrouter.core.LogisticsCenter
import com.heytap.store.platform.htrouter.core.service.ServiceRouter
import com.heytap.store.platform.htrouter.facade.Postcard
import com.heytap.store.platform.htrouter.facade.enums.RouteType

/**
 * The app's router: services by interface ([getService]) and pages or services by path
 * ([navigation]), from the tables that [LogisticsCenter] registered.
 */
class HTAliasRouter private constructor() {

    fun <T> getService(service: Class<out T>): T? = ServiceRouter.getInstance().getService(service)

    fun build(path: String): Postcard = Postcard(path)

    /**
     * Opens [path]: an activity is started (for a result when [requestCode] is given and [context]
     * is an activity), a fragment is created with the bundle as arguments, a service is returned.
     */
    fun navigation(path: String, context: Context? = null, requestCode: Int? = null, bundle: Bundle? = null): Any? {
        return navigation(Postcard(path, bundle), context, requestCode)
    }

    fun navigation(postcard: Postcard, context: Context?, requestCode: Int?): Any? {
        // completion must fill in destination and type, because the assertion on the next line
        // throws if destination is still null.
        LogisticsCenter.completion(postcard)
        val destination = postcard.destination!!
        return when (postcard.type) {
            RouteType.PROVIDER -> LogisticsCenter.provider(destination)
            // The destination needs a public no-argument constructor, and each call builds a new
            // fragment whose arguments are the postcard bundle.
            RouteType.FRAGMENT -> (destination.getConstructor().newInstance() as Fragment).apply { arguments = postcard.bundle }
            else -> {
                // Without a context this uses the Application from init, so it fails if init has
                // not run.
                val from = context ?: application
                val intent = Intent(from, destination).putExtras(postcard.bundle)
                if (from is Activity) {
                    if (requestCode != null) from.startActivityForResult(intent, requestCode) else from.startActivity(intent)
                } else {
                    // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity,
                    // and requestCode is ignored on this path.
                    from!!.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                null
            }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so all callers share one instance.
         */
        private val router by lazy { HTAliasRouter() }
        private var application: Application? = null

        val instance: HTAliasRouter
            @JvmName("instance") get() = router

        @JvmStatic
        fun getInstance(): HTAliasRouter = router

        @JvmStatic
        fun init(application: Application, debuggable: Boolean) {
            this.application = application
            InternalGlobalStatus.isDebuggable = debuggable
            LogisticsCenter.init(application)
        }
    }
}

fun Postcard.getOriginalUrl(): String? {
    return bundle.getString("origin_url")
}

fun Postcard.withOriginalUrl(url: String): Postcard {
    return this.withString("origin_url", url)
}

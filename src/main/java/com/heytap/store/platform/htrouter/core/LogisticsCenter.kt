/*
 * Resolves router paths and service interfaces to their targets, using tables held in four maps.
 * register adds tables by instantiating a table class by name. findRoute loads a route group
 * lazily on its first lookup. findProvider turns an interface name into one cached provider
 * instance. All lookups synchronize on this object, and init stores the context that every
 * provider's init receives.
 */
package com.heytap.store.platform.htrouter.core

import android.content.Context
import com.heytap.store.platform.htrouter.base.InternalGlobalLogger
import com.heytap.store.platform.htrouter.exception.InitException
import com.heytap.store.platform.htrouter.exception.NoRouteFoundException
import com.heytap.store.platform.htrouter.facade.Postcard
import com.heytap.store.platform.htrouter.facade.enums.RouteType
import com.heytap.store.platform.htrouter.facade.model.RouteMeta
import com.heytap.store.platform.htrouter.facade.template.IProvider
import com.heytap.store.platform.htrouter.facade.template.IProviderGroup
import com.heytap.store.platform.htrouter.facade.template.IRouteGroup
import com.heytap.store.platform.htrouter.facade.template.IRouteRoot

/**
 * Holds the route tables and the created services. Tables are registered by class name
 * ([register], called by reflection from the app's platform initializer); a route group is
 * loaded the first time one of its paths is asked for.
 */
object LogisticsCenter {
    private const val TAG = "HTRouter::"

    /**
     * Maps a group name to its group table class. An entry is removed once its group has been
     * loaded.
     */
    private val groupsIndex = HashMap<String, Class<out IRouteGroup>>()
    /**
     * Maps a path to its route, filled one whole group at a time.
     */
    private val routes = HashMap<String, RouteMeta>()
    /**
     * Keyed by the service interface's fully qualified class name.
     */
    private val providersIndex = HashMap<String, RouteMeta>()
    private val providers = HashMap<Class<*>, IProvider>()

    /**
     * This flag is only reported in init's log line.
     */
    private var registerByInvoke = false
    private var context: Context? = null

    fun setRegisterByInvoke(registerByInvoke: Boolean) {
        this.registerByInvoke = registerByInvoke
    }

    @Synchronized
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
        InternalGlobalLogger.INSTANCE.info(TAG, "LogisticsCenter init, tables registered by invoke: $registerByInvoke")
    }

    /** Loads one generated table (a route root or a provider group) by its class name. */
    @Synchronized
    private fun register(className: String) {
        // Each table class needs a public no-argument constructor. A class of any other kind
        // throws InitException.
        when (val table = Class.forName(className).getConstructor().newInstance()) {
            is IRouteRoot -> table.loadInto(groupsIndex)
            is IProviderGroup -> table.loadInto(providersIndex)
            else -> throw InitException("HTRouter::register $className is neither a route root nor a provider group")
        }
        InternalGlobalLogger.INSTANCE.info(TAG, "register $className")
    }

    /** The route of [path], loading its group on first use; null when no table names it. */
    @Synchronized
    fun findRoute(path: String): RouteMeta? {
        routes[path]?.let { return it }
        // For example, "/order/edit/" trims to "order/edit" and gives the group "order".
        val group = path.trim('/').substringBefore('/')
        // Removing the entry means each group is loaded at most once. After that, a path missing
        // from its table returns null without a reload.
        val groupClass = groupsIndex.remove(group) ?: return null
        groupClass.getConstructor().newInstance().loadInto(routes)
        return routes[path]
    }

    /** Fills in the type and class of the postcard's target, or throws when the path is unknown. */
    fun completion(postcard: Postcard) {
        // This throws NoRouteFoundException instead of returning null, so a postcard that passes
        // always has its type and destination set.
        val meta = findRoute(postcard.path) ?: throw NoRouteFoundException("HTRouter::There is no route match the path [${postcard.path}]")
        postcard.type = meta.type
        postcard.destination = meta.destination
    }

    /** The service registered for the interface [service], created and initialised once. */
    @Synchronized
    fun <T> findProvider(service: Class<out T>): T? {
        val meta = providersIndex[service.name] ?: return null
        @Suppress("UNCHECKED_CAST")
        return provider(meta.destination) as T?
    }

    /** The single instance of the provider class [destination]. */
    @Synchronized
    fun provider(destination: Class<*>): IProvider? {
        // Only successful creations are cached, so a provider whose constructor or init threw is
        // tried again on the next request.
        providers[destination]?.let { return it }
        return try {
            // isAccessible lets a private constructor be used.
            val created = destination.getDeclaredConstructor().apply { isAccessible = true }.newInstance() as IProvider
            // The context passed here is null if this object's init has not run.
            created.init(context)
            providers[destination] = created
            created
        } catch (e: Exception) {
            InternalGlobalLogger.INSTANCE.error(TAG, "Init provider failed: ${destination.name}", e)
            null
        }
    }

    internal fun isProvider(postcard: Postcard) = postcard.type == RouteType.PROVIDER
}

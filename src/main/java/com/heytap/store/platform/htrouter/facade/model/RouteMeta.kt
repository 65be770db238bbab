/*
 * An immutable record of one route. Its path and group are stored as given, and build is a static
 * factory for Java callers that only calls the constructor.
 */
package com.heytap.store.platform.htrouter.facade.model

import com.heytap.store.platform.htrouter.facade.enums.RouteType

/**
 * One route of a generated table: what the path opens ([destination]) and how ([type]).
 */
class RouteMeta(
    val type: RouteType,
    val destination: Class<*>,
    val path: String,
    val group: String
) {
    companion object {
        @JvmStatic
        fun build(type: RouteType, destination: Class<*>, path: String, group: String): RouteMeta {
            return RouteMeta(type, destination, path, group)
        }
    }
}

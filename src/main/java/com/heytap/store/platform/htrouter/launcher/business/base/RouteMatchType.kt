/*
 * Only these two modes exist, so code choosing between them must handle both cases.
 */
package com.heytap.store.platform.htrouter.launcher.business.base

/**
 * How a [NavCard] is opened: through the route table or through its own method.
 */
enum class RouteMatchType {
    ROUTE,
    CUSTOM_METHOD
}

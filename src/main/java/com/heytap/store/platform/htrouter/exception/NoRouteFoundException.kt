/*
 * Unchecked exception that LogisticsCenter.completion throws when no table knows the path.
 */
package com.heytap.store.platform.htrouter.exception

class NoRouteFoundException(message: String) : RuntimeException(message)

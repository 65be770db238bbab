/*
 * The kinds of route target; LogisticsCenter.isProvider checks for PROVIDER.
 */
package com.heytap.store.platform.htrouter.facade.enums

enum class RouteType {
    ACTIVITY,
    FRAGMENT,
    PROVIDER
}

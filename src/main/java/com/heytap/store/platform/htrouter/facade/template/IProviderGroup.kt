/*
 * LogisticsCenter.register passes providersIndex, whose keys are the service interfaces' class
 * names.
 */
package com.heytap.store.platform.htrouter.facade.template

import com.heytap.store.platform.htrouter.facade.model.RouteMeta

/** Generated per module: service interface name -> provider route. */
interface IProviderGroup {
    fun loadInto(providers: MutableMap<String, RouteMeta>)
}

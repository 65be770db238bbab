/*
 * LogisticsCenter.findRoute calls loadInto once per group, passing its shared routes map.
 */
package com.heytap.store.platform.htrouter.facade.template

import com.heytap.store.platform.htrouter.facade.model.RouteMeta

/** Generated per route group: path -> route. */
interface IRouteGroup {
    fun loadInto(atlas: MutableMap<String, RouteMeta>)
}

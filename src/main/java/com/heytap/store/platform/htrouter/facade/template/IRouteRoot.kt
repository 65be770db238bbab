/*
 * LogisticsCenter.register passes groupsIndex, which findRoute then uses up group by group.
 */
package com.heytap.store.platform.htrouter.facade.template

/** Generated per module: route group name -> group table. */
interface IRouteRoot {
    fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>)
}

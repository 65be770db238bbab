/*
 * LogisticsCenter.provider passes its stored context, which is null before LogisticsCenter.init
 * runs.
 */
package com.heytap.store.platform.htrouter.facade.template

import android.content.Context

/**
 * A service reached through the router; [init] runs once, when the router first creates it.
 */
interface IProvider {
    fun init(context: Context?)
}

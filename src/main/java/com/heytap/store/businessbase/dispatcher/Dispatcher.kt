/*
 * Holds one process-wide IDispatcher; setDispatcher must run before get, or get throws a
 * RuntimeException.
 */
package com.heytap.store.businessbase.dispatcher

object Dispatcher {

    private var iDispatcher: IDispatcher? = null

    fun get() =
        iDispatcher ?: throw RuntimeException("Not set Dispatcher")

    fun setDispatcher(dispatcher: IDispatcher) {
        iDispatcher = dispatcher
    }
}

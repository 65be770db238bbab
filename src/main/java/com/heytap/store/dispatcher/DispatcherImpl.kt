/*
 * Implements IDispatcher by always reporting the INDIA constant as the app type.
 */
package com.heytap.store.dispatcher

import com.heytap.store.businessbase.dispatcher.IDispatcher

class DispatcherImpl : IDispatcher {
    override val appType: Int
        get() = IDispatcher.INDIA
}

package com.heytap.store.dispatcher

import com.heytap.store.businessbase.dispatcher.IDispatcher

/**
 * appType is fixed at 0 for this dispatcher, computed on each read with no backing field.
 */
class DispatcherImpl : IDispatcher {
    override val appType: Int
        get() = 0
}

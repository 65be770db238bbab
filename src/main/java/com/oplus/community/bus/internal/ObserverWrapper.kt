/*
 * Forwards values to a wrapped observer but drops the first one when ignoreSticky is true, and
 * logs any Exception the observer throws instead of letting it reach the caller that dispatched
 * the value.
 */
package com.oplus.community.bus.internal

import android.util.Log
import androidx.lifecycle.Observer

internal class ObserverWrapper<T>(
    internal val observer: Observer<T>,
    private var ignoreSticky: Boolean,
) : Observer<T> {
    override fun onChanged(value: T) {
        if (ignoreSticky) {
            ignoreSticky = false
            return
        }
        try {
            observer.onChanged(value)
        } catch (e: Exception) {
            Log.e(TAG, null, e)
        }
    }

    companion object {
        private const val TAG = "ObserverWrapper"
    }
}

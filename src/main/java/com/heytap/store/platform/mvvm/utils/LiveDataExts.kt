/*
 * Extension that delivers only the first value to an observer, then detaches its own wrapper.
 */
package com.heytap.store.platform.mvvm.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {

    observe(lifecycleOwner, object : Observer<T> {

        override fun onChanged(t: T) {
            observer.onChanged(t)
            removeObserver(this)
        }

    })

}

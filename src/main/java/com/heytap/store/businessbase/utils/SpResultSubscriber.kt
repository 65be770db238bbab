/*
 * An RxJava Observer that passes each value to onSuccess. It sends both stream errors and
 * exceptions thrown by onSuccess to onFailure, which does nothing unless it is overridden.
 */
package com.heytap.store.businessbase.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class SpResultSubscriber<T : Any> : Observer<T> {

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        try {
            onSuccess(t)
        } catch (e: Exception) {
            onFailure(e)
        }
    }

    override fun onError(e: Throwable) {
        onFailure(e)
    }

    abstract fun onSuccess(t: T?)

    open fun onFailure(e: Throwable?) {
        // No-op by default
    }
}

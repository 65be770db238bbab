/*
 * Adapts RxJava's Observer to a simpler pair of callbacks: each emitted item goes to onSuccess and
 * each error goes to onFailure, while subscription and completion are ignored.
 */
package com.heytap.store.businessbase.common

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BaseObserver<T : Any> : Observer<T> {

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: T) {
       onSuccess(t)
    }

    abstract fun onSuccess(t: T)

    override fun onError(e: Throwable) {
        onFailure(e)
    }

    /**
     * Does nothing by default, so subclasses override it only when they need to react to errors.
     */
    open fun onFailure(e:Throwable?) {

    }
}

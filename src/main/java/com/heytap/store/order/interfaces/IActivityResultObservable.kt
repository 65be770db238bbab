package com.heytap.store.order.interfaces

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * The type Uad activity result observable.
 */
interface IActivityResultObservable {
    /**
     * Method  getResultObservers.
     *
     */
    fun getResultObservers(): ArrayList<WeakReference<IActivityResultObserver>>

    /**
     * Method  addObserver.
     *
     */
    fun addObserver(observer: IActivityResultObserver)
}

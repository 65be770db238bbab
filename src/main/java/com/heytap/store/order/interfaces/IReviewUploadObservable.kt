/*
 * Declares a source that hands out its list of weak references to review-upload observers and
 * registers new observers.
 */
package com.heytap.store.order.interfaces

import java.lang.ref.WeakReference
import java.util.ArrayList

interface IReviewUploadObservable {
    /**
     * Method  getUploadObservers.
     *
     */
    fun getUploadObservers(): ArrayList<WeakReference<IReviewUploadObserver>>

    /**
     * Method  addObserver.
     *
     */
    fun addObserver(observer: IReviewUploadObserver)
}

package com.heytap.store.order.interfaces

import android.content.Intent

/**
 * The interface Uad activity result observer.
 */
interface IActivityResultObserver {
    /**
     * Method  notifyResult.
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the intent
     */
    fun notifyResult(requestCode: Int, resultCode: Int, data: Intent?)
}

/*
 * Three callbacks: success with a result that may be null, completion, and cancellation.
 */
package com.heytap.store.platform.track

/** Outcome of an analytics task (e.g. reading the app-instance id). */
interface OnCompleteListener {
    fun isSuccessful(result: String?)
    fun isComplete()
    fun isCanceled()
}

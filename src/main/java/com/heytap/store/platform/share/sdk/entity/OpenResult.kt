/*
 * Share channels emit this from their Observables; message and data default to null, and the
 * caller chooses data's type.
 */
package com.heytap.store.platform.share.sdk.entity

/** A channel's outcome: [status] 0 = success, 2 = cancelled, 3 = failed (with [message]). */
class OpenResult<T>(val status: Int, val message: String? = null, val data: T? = null) {
    companion object {
        const val SUCCESS = 0
        const val CANCEL = 2
        const val FAILURE = 3
    }
}

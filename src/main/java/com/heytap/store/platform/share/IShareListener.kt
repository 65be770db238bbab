/*
 * Callbacks a share channel uses to report failure, success or cancellation.
 */
package com.heytap.store.platform.share

interface IShareListener {
    fun onFailure(message: String?)
    fun onSuccess()
    fun onCancel()
}

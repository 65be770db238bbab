/*
 * Callback interface reporting whether a package download succeeded or failed, by package id.
 */
package com.heytap.store.web.listener

interface DownloadCallback {
    fun onSuccess(packageId: String?)
    fun onFailure(packageID: String?)
}

/*
 * Holds up to three optional listeners for progress, failure and success; each register call
 * replaces the earlier listener, and the internal setters, called by the download task, do nothing
 * when no listener is set.
 */
package com.oplus.community.sticker.download

import java.io.File

class DownloadCallback {
    private var _onProgressChanged: ((progress: Double) -> Unit)? = null
    fun onProgressChanged(listener: (progress: Double) -> Unit) {
        _onProgressChanged = listener
    }

    private var _onFailure: ((Throwable) -> Unit)? = null
    fun onFailure(listener: (Throwable) -> Unit) {
        _onFailure = listener
    }

    private var _onSuccess: ((File) -> Unit)? = null
    fun onSuccess(listener: (File) -> Unit) {
        _onSuccess = listener
    }

    internal fun setProgress(progress: Double) {
        _onProgressChanged?.invoke(progress)
    }

    internal fun setOnFailure(throwable: Throwable) {
        _onFailure?.invoke(throwable)
    }

    internal fun setOnSuccess(file: File) {
        _onSuccess?.invoke(file)
    }
}

/*
 * Reports a package download's result: the file, or an error code, message and optional exception.
 */
package com.braratra.offlinepkg.core.callback

import java.io.File

interface IOfflinePkgDownloadCallback {
    fun onSuccess(downloadFile: File)

    fun onFail(errorCode: Int, errorMsg: String, e: Exception?)
}

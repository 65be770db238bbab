/*
 * Reports a download's result: the file, or an error code and message.
 */
package com.braratra.offlinepkg.service.download

import java.io.File

interface IDownloadCallback {

    fun onDownloadSuccess(downloadFile: File)

    fun onDownloadFail(errorCode:Int, errorMsg:String, e:Exception?)

}

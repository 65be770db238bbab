/*
 * Downloads a URL to a target path on a worker thread, reporting the result through the callback.
 */
package com.braratra.offlinepkg.service.download

import androidx.annotation.WorkerThread

interface IDownloader {

    /**
     * 下载
     */
    @WorkerThread
    fun download(url:String, targetPath:String, callback: IDownloadCallback)

}

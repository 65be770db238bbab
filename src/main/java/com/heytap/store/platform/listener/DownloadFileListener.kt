package com.heytap.store.platform.listener

/** Progress of a file download or save started from a web page. */
interface DownloadFileListener {
    fun startDownLoad()
    fun success(path: String)
    fun fail(code: Any, errorMsg: String)
}

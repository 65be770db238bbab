/*
 * Implementers must supply startDownLoad, success and fail; fetchProgress defaults to a no-op, so
 * progress reporting is optional.
 */
package com.heytap.store.platform.listener

/** Progress of a file download or save started from a web page. */
interface DownloadFileListener {
    fun startDownLoad()
    fun success(path: String)
    fun fail(code: Any, errorMsg: String)

    /** [increaseBytes] more bytes of block [blockIndex] arrived. */
    fun fetchProgress(blockIndex: Int, increaseBytes: Long) {}
}

/*
 * Wraps a file stream for a web resource and measures the time from construction until the stream
 * first reports end of data, reporting the url when that exceeds READ_MAX_TIME. Each constructor
 * starts the clock, so the measured time includes any delay before the first read, not only the
 * reading itself.
 */
package com.braratra.offlinepkg.core

import com.braratra.offlinepkg.monitor.OfflinePkgReportUtil
import com.braratra.offlinepkg.service.ServerContainer
import java.io.BufferedInputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.IOException

class OfflinePkgResInputStream: BufferedInputStream {
    companion object {
        private const val TAG = "OfflinePkgResInputStream"
        private const val READ_MAX_TIME = 50 // total read time above which a timeout is reported, in ms
    }

    private var mRead: Int = 0 // -1 once the end of the stream was reached
    private var mStartTime = 0L

    private var mUrl = "" // resource url
    constructor(name: String?, url: String) : super(FileInputStream(name)) {
        mUrl = url
        mStartTime = System.currentTimeMillis()
    }

    constructor(file: File?, url: String) : super(FileInputStream(file)) {
        mUrl = url
        mStartTime = System.currentTimeMillis()
    }
    constructor(fdObj: FileDescriptor?, url: String) : super(FileInputStream(fdObj)) {
        mUrl = url
        mStartTime = System.currentTimeMillis()
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, byteOffset: Int, byteCount: Int): Int {
        // Once end of stream is seen, later calls return -1 at once, so the timing check runs at
        // most once.
        if (mRead == -1) return -1

        mRead = super.read(buffer, byteOffset, byteCount)
        if (mRead == -1) { // end of stream reached
            val readTime = System.currentTimeMillis() - mStartTime
            if (readTime > READ_MAX_TIME) {
                OfflinePkgReportUtil.reportReadTimeout(mUrl, readTime)
            }
            // Logged at each end of stream whether or not the limit was passed; for example, 80 ms
            // after construction exceeds 50 and is also reported, while 30 ms is only logged.
            ServerContainer.logger.d(TAG, "read timeout, time:$readTime, url:$mUrl, ")
        }
        return mRead
    }
}

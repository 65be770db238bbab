package com.oplus.community.common.utils

import java.io.Closeable
import java.io.IOException

object CloseUtils {
    /**
     * Closes all of the streams which are on the array.
     *
     * @param closeables an array of closeable object
     */
    fun closeIO(vararg closeables: Closeable?) {
        // A call with no arguments returns at once.
        if (closeables.isNullOrEmpty()) return
        for (closeable in closeables) {
            // Null entries are skipped so callers can pass streams that were never opened.
            if (closeable == null) continue
            // Each close is tried on its own, so one failure does not stop the others; only
            // IOException is swallowed.
            try {
                closeable.close()
            } catch (e: IOException) {
                // 忽略异常
            }
        }
    }

    /**
     * Same behaviour as closeIO.
     */
    fun closeIOQuietly(vararg closeables: Closeable?) {
        if (closeables.isNullOrEmpty()) return
        for (closeable in closeables) {
            if (closeable == null) continue
            try {
                closeable.close()
            } catch (e: IOException) {
                // 忽略异常
            }
        }
    }
}

/*
 * Exposes an InputStream as a random-access MediaDataSource of a fixed, caller-given size.
 */
package com.oplus.community.motion.view.util

import android.media.MediaDataSource
import java.io.InputStream

class InputStreamMediaDataSource(
    private val inputStream: InputStream,
    private val streamSize: Long,
) : MediaDataSource(), AutoCloseable {

    override fun close() = inputStream.close()

    override fun getSize() = streamSize

    /**
     * Rewinds with reset, skips to position and clamps the read to streamSize; for example, size
     * 100, position 90, size 20 reads at most 10. The stream's reset must return to its start.
     */
    override fun readAt(position: Long, buffer: ByteArray?, offset: Int, size: Int): Int {
        if (position >= streamSize) {
            return -1
        }
        inputStream.reset()
        inputStream.skip(position)
        return inputStream.read(
            buffer, offset, if (size + position > streamSize)
                (streamSize - position).toInt() else size
        )
    }
}

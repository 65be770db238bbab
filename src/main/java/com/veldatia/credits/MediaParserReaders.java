package com.veldatia.credits;

import android.media.MediaParser;

/**
 * Reads from a {@code MediaParser.InputReader}.
 */
public abstract class MediaParserReaders {

    /**
     * Calls the {@code read} method of the given reader.
     *
     * @param reader The reader to read from.
     * @param buffer The target buffer.
     * @param offset The read offset.
     * @param length The read length.
     * @return The length of bytes read.
     */
    public static int readBytes(MediaParser.InputReader reader, byte[] buffer, int offset, int length) throws java.io.IOException {
        // Returns whatever the reader reports, which may be fewer bytes than length requested.
        return reader.read(buffer, offset, length);
    }
}

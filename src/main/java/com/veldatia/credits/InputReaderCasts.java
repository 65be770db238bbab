package com.veldatia.credits;

import android.media.MediaParser;

/**
 * Casts an object to {@code MediaParser.InputReader}.
 */
public abstract class InputReaderCasts {

    public static MediaParser.InputReader castToInputReader(Object object) {
        // Throws ClassCastException when the object is not an InputReader; null passes through.
        return (MediaParser.InputReader) object;
    }
}

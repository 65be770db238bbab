/*
 * Returns the length that the given input reader reports, without adjusting it.
 */
package com.veldatia.credits;

import android.media.MediaParser;

public abstract class MediaParserLengths {

    public static long lengthOf(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }
}

/*
 * Starts a new StringBuilder that already holds the given text; a null text appends "null".
 */
package com.calnotec;

public final class StringBuilderUtil {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }
}

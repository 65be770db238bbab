/*
 * Gives the message for a request error through one shared, eagerly built instance.
 */
package com.platform.usercenter.mctools.word;

import android.content.Context;

/**
 * The message shown for an error code of a request; the server's own message while no word table
 * is installed.
 */
public class WordManager {
    private static final WordManager INSTANCE = new WordManager();

    public static WordManager getInstance() {
        return INSTANCE;
    }

    public String getString(Context context, int code, String defaultTip) {
        // Neither context nor code is read, so a null defaultTip comes back as null.
        return defaultTip;
    }
}

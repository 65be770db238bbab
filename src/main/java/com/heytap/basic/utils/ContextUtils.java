/*
 * Keeps one process-wide Context: init stores the application context when there is one, else the
 * given context, and ignores null. getApplicationContext returns null until init has run.
 */
package com.heytap.basic.utils;

import android.content.Context;

/**
 * Holds the application context that the web container and its JS executors read.
 */
public class ContextUtils {
    private static Context sContext;

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getApplicationContext() {
        return sContext;
    }
}

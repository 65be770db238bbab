/*
 * Stores the application context when init runs. getContext returns null before init, and init
 * with a null context throws.
 */
package com.platform.account.webview.util;

import android.content.Context;

/**
 * The application context the web container runs in.
 */
public final class UCRuntimeEnvironment {

    private static Context sContext;

    private UCRuntimeEnvironment() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}

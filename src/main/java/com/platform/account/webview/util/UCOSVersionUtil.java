/*
 * Reports the Android API level from Build.VERSION.SDK_INT as the OS version code.
 */
package com.platform.account.webview.util;

import android.os.Build;

public final class UCOSVersionUtil {

    private UCOSVersionUtil() {
    }

    /** The OS version code, compared with the maker's OS levels (23 and up show the new no-content art). */
    public static int getOSVersionCode() {
        return Build.VERSION.SDK_INT;
    }
}

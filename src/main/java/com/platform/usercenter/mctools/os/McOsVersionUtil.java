/*
 * Reads the Android release text and the numeric API level, the value that version checks compare
 * against Build.VERSION_CODES.
 */
package com.platform.usercenter.mctools.os;

import android.os.Build;

/** Version of the system the app runs on. */
public class McOsVersionUtil {
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getOSVersionCode() {
        return Build.VERSION.SDK_INT;
    }
}

/*
 * Reads whether another package is enabled, returning a nullable Boolean, so callers must check
 * for null before unboxing.
 */
package com.platform.usercenter.member.mba;

import android.content.Context;

/** State of another app on the device. */
public class OutsideApk {
    /** Whether the app is enabled; null when it is not installed. */
    public static Boolean isPkgEnabled(Context context, String packageName) {
        try {
            // Any exception, NameNotFoundException included, ends in null.
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (Exception e) {
            return null;
        }
    }
}

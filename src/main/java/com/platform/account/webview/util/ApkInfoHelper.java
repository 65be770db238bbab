/*
 * Looks up the app's own package info and returns its versionName. It returns null when the
 * context is null, the lookup throws, or no version name is set.
 */
package com.platform.account.webview.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The app's own version.
 */
public final class ApkInfoHelper {
    private ApkInfoHelper() {
    }

    public static String getVersionName(Context context) {
        if (context == null) return null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Reads theme and screen size from a context's resources, and converts pixels to dp.
 */
package com.platform.account.webview.util;

import android.content.Context;
import android.content.res.Configuration;

public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** True in the light (day) theme. */
    public static boolean getDarkLightStatus(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Only UI_MODE_NIGHT_YES counts as dark; UI_MODE_NIGHT_NO and an undefined mode both
        // return true.
        return mode != Configuration.UI_MODE_NIGHT_YES;
    }

    public static int getScreenDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeightDp(Context context) {
        return context.getResources().getConfiguration().screenHeightDp;
    }

    public static int getScreenWidthDp(Context context) {
        return context.getResources().getConfiguration().screenWidthDp;
    }

    public static int px2dip(Context context, float px) {
        // Adds 0.5 before truncating, so the result is rounded. For example, 101 px at density 2
        // gives 50.5 + 0.5 = 51.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

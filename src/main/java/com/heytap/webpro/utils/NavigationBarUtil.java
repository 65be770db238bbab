/*
 * Reads the system navigation bar's mode from secure settings and its height from the platform's
 * dimension resource. Both return 0 for a null context, and 0 when the value is not found.
 */
package com.heytap.webpro.utils;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;

/**
 * The system navigation bar: its kind and height.
 */
public final class NavigationBarUtil {
    /** Settings.Secure "navigation_mode": 0 three buttons, 1 two buttons, 2 gestures. */
    public static final int NAV_TYPE_GESTURE = 2;

    private NavigationBarUtil() {
    }

    public static int getNavBarType(Context context) {
        if (context == null) return 0;
        // A device without this setting reads as 0, so it is treated as three-button navigation.
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0);
    }

    public static boolean isGestureNavigation(Context context) {
        return getNavBarType(context) == NAV_TYPE_GESTURE;
    }

    @android.annotation.SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public static int getNavigationBarHeight(Context context) {
        if (context == null) return 0;
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the resource does not exist, which yields height 0.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

/*
 * Tells whether gesture navigation is on and recolours an activity's navigation bar.
 */
package com.platform.usercenter.mctools.ui;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

/** The system navigation bar: gesture mode and its colour. */
public class NavigationUtils {
    /** Settings.Secure "navigation_mode": 2 = gestures. */
    public static boolean isGestureNavMode(Context context) {
        // A missing setting reads as 0 and so gives false.
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == 2;
    }

    /**
     * The colour is a packed ARGB int, not a resource id.
     */
    public static void tintNavigationColor(Activity activity, int color) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }
}

// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): which navigation the system uses.
package com.garberex.appcompat.panel;

import android.content.Context;
import android.provider.Settings;

public final class COUINavigationBarUtil {
    private static final int NAV_MODE_GESTURAL = 2;

    private COUINavigationBarUtil() {
    }

    /** True when the system navigates by gestures (Settings.Secure "navigation_mode" = 2). */
    public static boolean isGestureNavigation(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == NAV_MODE_GESTURAL;
    }
}

// Stand-in for the device maker's COUI UI kit (com.garberex, not on Maven): window-size classes.
package com.garberex.appcompat.grid;

import android.content.Context;

public final class COUIResponsiveUtils {
    private COUIResponsiveUtils() {
    }

    /** A window narrower than 600dp counts as a small (phone) screen. */
    public static boolean isSmallScreen(Context context, int widthDp) {
        return widthDp < 600;
    }
}

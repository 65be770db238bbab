/*
 * Reads the system navigation_bar_height dimension. getIdentifier returns 0 for an unknown name,
 * which gives 0; the value is read whether or not the bar is showing.
 */
package com.platform.account.webview.util;

import android.content.res.Resources;

public final class BarUtils {

    private BarUtils() {
    }

    /** Height of the system navigation bar in px, 0 when there is none. */
    public static int getNavBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}

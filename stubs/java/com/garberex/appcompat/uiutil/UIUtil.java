// Stand-in for the device maker's COUI UI kit (com.garberex, not on Maven): status-bar height.
package com.garberex.appcompat.uiutil;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

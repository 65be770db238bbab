// Stand-in for the device maker's COUI UI kit (com.garberex, not on Maven): screen size and dp conversion.
package com.garberex.appcompat.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class COUIDisplayUtil {
    private COUIDisplayUtil() {
    }

    /** Width and height of the whole display, in px. */
    public static int[] getRealScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int px2dp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}

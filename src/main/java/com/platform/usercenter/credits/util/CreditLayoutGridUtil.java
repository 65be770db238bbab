/*
 * Computes the horizontal margin and content width in pixels from the display metrics, so that the
 * content width plus two margins fills the screen, give or take a pixel lost to integer division.
 */
package com.platform.usercenter.credits.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Layout grid of the credit pages: a phone uses the full width less two 16dp margins; a wide
 * screen (600dp and up) keeps the content to 8 of 12 columns, centred.
 */
public class CreditLayoutGridUtil {
    private static final int MARGIN_DP = 16;
    private static final int WIDE_SCREEN_DP = 600;

    public static int getDefaultMarginPx(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int widthDp = (int) (dm.widthPixels / dm.density);
        if (widthDp < WIDE_SCREEN_DP) {
            // Adding 0.5 before the int cast rounds to the nearest pixel. For example, at density
            // 2.1, 16dp is 33.6 px, which becomes 34 rather than 33.
            return (int) (MARGIN_DP * dm.density + 0.5f);
        }
        return (dm.widthPixels - getDefaultContentWidthPx(context)) / 2;
    }

    public static int getDefaultContentWidthPx(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int widthDp = (int) (dm.widthPixels / dm.density);
        if (widthDp < WIDE_SCREEN_DP) {
            return dm.widthPixels - 2 * (int) (MARGIN_DP * dm.density + 0.5f);
        }
        // Multiplying before dividing keeps precision. For example, a 1600 px screen gives 12800 /
        // 12 = 1066 px of content and margins of (1600 - 1066) / 2 = 267 px each.
        return dm.widthPixels * 8 / 12;
    }
}

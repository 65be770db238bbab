// Stand-in for the device maker's COUI UI kit (com.garberex, not on Maven): the largest height a bottom panel may take.
package com.garberex.appcompat.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowInsets;

public final class COUIPanelMultiWindowUtils {
    private COUIPanelMultiWindowUtils() {
    }

    /** The panel may fill the window height less the status bar. */
    public static int getPanelMaxHeight(Context context, Configuration configuration) {
        int height = context.getResources().getDisplayMetrics().heightPixels;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return height - (id > 0 ? context.getResources().getDimensionPixelSize(id) : 0);
    }

    public static int getPanelMaxHeight(Context context, Configuration configuration, WindowInsets insets, boolean isShowInMaxHeight) {
        return getPanelMaxHeight(context, configuration);
    }
}

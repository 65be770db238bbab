/*
 * Clears the bottom padding of a window's root view when the activity's intent carries
 * pageNoNeedPadding=true, leaving the other sides as they were.
 */
package com.platform.usercenter.mws.util;

import android.app.Activity;
import android.view.View;

/**
 * A page opened with pageNoNeedPadding=true draws under the navigation bar itself, so the bottom
 * padding kept free for the bar is taken away.
 */
public class UwsNavigationUtils {
    public static final String KEY_PAGE_NO_NEED_PADDING = "pageNoNeedPadding";

    public static void scrollPageNoNeedPadding(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        // The one-argument form uses the activity window's decor view; a null activity or window
        // does nothing.
        scrollPageNoNeedPadding(activity, activity.getWindow().getDecorView());
    }

    public static void scrollPageNoNeedPadding(Activity activity, View decorView) {
        if (activity == null || decorView == null || activity.getIntent() == null) {
            return;
        }
        // A missing extra reads as false, so pages opened without it keep their padding.
        if (activity.getIntent().getBooleanExtra(KEY_PAGE_NO_NEED_PADDING, false)) {
            View root = decorView.getRootView();
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), 0);
        }
    }
}

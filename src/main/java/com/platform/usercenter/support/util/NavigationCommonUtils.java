/*
 * Pads a view by the navigation bar's bottom inset and paints the view and the bar in one colour.
 */
package com.platform.usercenter.support.util;

import android.app.Activity;
import android.graphics.Insets;
import android.view.View;

/** The navigation bar (task bar) under an immersive page. */
public class NavigationCommonUtils {
    /** Keeps the page clear of the navigation bar: its height as bottom padding, in the bar's colour. */
    public static void taskbarAdapter(Activity activity, Insets navigationInsets, int color, View view) {
        if (activity == null || view == null || navigationInsets == null) {
            return;
        }
        // Replaces the bottom padding rather than adding to it, so calling again with the same
        // insets changes nothing.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), navigationInsets.bottom);
        view.setBackgroundColor(color);
        activity.getWindow().setNavigationBarColor(color);
    }
}

/*
 * Screen-size helpers built on ScreenAdapterUtil's grid columns and FlexibleActivityUtil's
 * flexible check.
 */
package com.platform.usercenter.support.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

public class McScreenCompatUtil {

    public static boolean isLargeScreen(Context context) {
        return ScreenAdapterUtil.isGridLeast8(context);
    }

    public static void setOrientation(Activity activity, int requestedOrientation) {
        // The requested orientation is applied for flexible windows or widths of at least 600dp (8
        // or more columns). Narrower screens are fixed to SCREEN_ORIENTATION_NOSENSOR.
        boolean isLargeScreen = ScreenAdapterUtil.getGridColumns(activity) >= ScreenAdapterUtil.COLUMN_MEDIUM;
        if (FlexibleActivityUtil.isFlexibleActivity(activity.getResources().getConfiguration())
                || isLargeScreen) {
            activity.setRequestedOrientation(requestedOrientation);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }
}

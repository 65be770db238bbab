/*
 * Returns Resources whose font scale is forced to 1, so text sized in sp ignores the user's font
 * size setting. Any failure is logged as a warning and the passed resources are returned
 * unchanged.
 */
package com.platform.account.webview.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtil {

    public static final String TAG = "DensityUtil";

    public static Resources getFontNoScaleResource(Context context, Resources resources) {
        try {
            Configuration conf = resources.getConfiguration();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics == null) {
                return resources;
            }
            // Nothing to change when the font scale is already 1 and scaled density equals
            // density.
            if (conf.fontScale == 1 && displayMetrics.scaledDensity == displayMetrics.density * 1) {
                return resources;
            }
            conf.fontScale = 1;
            Context created = context.createConfigurationContext(conf);
            Resources noScaleResources = created.getResources();
            // For example, density 3.0 with font scale 1.3 gives scaledDensity 3.9 before this
            // line and 3.0 after.
            displayMetrics.scaledDensity = displayMetrics.density * conf.fontScale;
            return noScaleResources;
        } catch (Exception e) {
            AccountLogUtil.w("FontNoScale", e.getMessage());
        }
        return resources;
    }

}

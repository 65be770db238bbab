/*
 * Converts dp to pixels, reads night mode and screen sizes, and builds resources that ignore the
 * user's font scale. The "display" sizes come from the resources' metrics and the "real" ones from
 * the whole display, so the real ones can be larger by the system bars.
 */
package com.platform.usercenter.mctools.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class McDisplayUtil {
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest for non-negative values: 10 dp at density
        // 2.75 is 27.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dip2px(context, dp);
    }

    /**
     * Whether the app is in night mode.
     */
    public static boolean getDarkLightStatus(Context context) {
        // Only UI_MODE_NIGHT_YES counts; "no" and undefined both give false.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * The resources with the user's font scale undone, so pages keep their designed text size.
     */
    public static Resources getFontNoScaleResource(Context context, Resources resources) {
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1f) {
            // Changes a copy, so the passed resources stay as they were; e.g. fontScale 1.3
            // becomes 1, and a new configuration context is built on each such call.
            Configuration fixed = new Configuration(configuration);
            fixed.fontScale = 1f;
            return context.createConfigurationContext(fixed).getResources();
        }
        return resources;
    }

    public static int getScreenDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getRealScreenWidth(Context context) {
        return realMetrics(context).widthPixels;
    }

    public static int getRealScreenHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            // Without a window manager the resource metrics are used, so real and display sizes
            // then match.
            dm.setTo(context.getResources().getDisplayMetrics());
        }
        return dm;
    }
}

/*
 * Sets status bar looks through window flags and the decor view's system UI flags.
 * generateTranslucentBar lays content out under a transparent bar, and getStatusBarHeight gives
 * the height to pad by. The icon-colour methods set or clear SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and
 * keep the other flags.
 */
package com.platform.account.webview.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Translucent status bar and the colour of its icons ("light" status bar = dark icons on a light page).
 */
public final class TranslucentBarUtil {

    private TranslucentBarUtil() {
    }

    /** Draws the page under a transparent status bar. */
    public static void generateTranslucentBar(Activity activity) {
        Window window = activity.getWindow();
        // The transparent colour set next is only drawn while the window draws the system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN places content under the status bar, so the page's top is covered by
        // the bar's height.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for an unknown name, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Dark status bar icons when light is true. */
    public static void setStatusBarTextColor(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes: OR sets it, and AND with its complement clears
        // it.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * True when the light-status-bar bit is set, which means dark icons.
     */
    public static boolean isStatusBarTextColorLight(Window window) {
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    public static void toStatusbarLight(Window window) {
        setStatusBarTextColor(window, true);
    }

    /** Dark icons on a light theme, light icons in the dark theme. */
    public static void toStatusbarLight(Window window, Context context) {
        setStatusBarTextColor(window, DisplayUtil.getDarkLightStatus(context));
    }

    public static void toStatusbarDark(Window window) {
        setStatusBarTextColor(window, false);
    }
}

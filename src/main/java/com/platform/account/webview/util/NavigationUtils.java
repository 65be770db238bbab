/*
 * ORs layout flags into the activity's decor view, so content is laid out behind the navigation
 * bar and existing flags are kept.
 */
package com.platform.account.webview.util;

import android.app.Activity;
import android.view.View;

public final class NavigationUtils {

    private NavigationUtils() {
    }

    /** Lets the page draw under the navigation bar (immersive navigation), without a bottom padding. */
    public static void scrollPageNoNeedPadding(Activity activity) {
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // LAYOUT_STABLE keeps the content insets steady while bars show or hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}

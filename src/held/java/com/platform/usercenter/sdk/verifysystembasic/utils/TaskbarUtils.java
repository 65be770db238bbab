/*
 * Pads a view's bottom by the navigation-bar inset, adjusted for gesture navigation and the
 * launcher taskbar. apply installs a window-insets listener that sets the bottom padding again
 * each time insets are dispatched, keeping the other three paddings. release clears that listener.
 * Outside gesture navigation the inset is used unchanged.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils;

import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.heytap.basic.utils.system.Version;
import com.oplus.coreapp.appfeature.AppFeatureProviderUtils;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.tools.ui.NavigationUtils;

/**
 * 根据导航栏与TaskBar的情况为View补充底部padding，单位px。
 * <p>
 * 在手势导航 {@link com.platform.usercenter.tools.ui.NavigationUtils#isGestureNavMode(Context)} 下，
 * 仅当设备支持TaskBar且底部导航栏高度不低于限定值时保留底部高度，否则置为0。
 */
public class TaskbarUtils {

    /**
     * 桌面Taskbar功能的特性键
     */
    private static final String FEATURE_TASKBAR_ENABLE = "com" +
            ".android.launcher.TASKBAR_ENABLE";

    /**
     * 判定taskbar时底部高度的最小限定值，单位dp
     */
    public static final int NAVIGATION_GESTURE_TASKBAR_LIMIT = 30;


    private TaskbarUtils() {
    }


    public static void apply(Context context,final View view){
        if(view == null){
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view,((v, insets) -> {
            Insets gesture =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            int bottom = gesture.bottom;
            // In gesture mode the inset is kept only if the taskbar feature is supported and the
            // inset reaches 30dp. At a density of 3, a 48px gesture bar is under the 90px limit
            // and becomes 0, while a 120px taskbar inset is kept.
            if (NavigationUtils.isGestureNavMode(context)) {
                if (AppFeatureProviderUtils.isFeatureSupport(context.getContentResolver(), FEATURE_TASKBAR_ENABLE)) {
                    if (bottom < DisplayUtil.dp2px(context, NAVIGATION_GESTURE_TASKBAR_LIMIT)) {
                        bottom = 0;
                    }
                } else {
                    bottom = 0;
                }
            }
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        }));
    }
    public static void release(View view) {
        // Below Android R this does nothing, leaving in place any listener that apply installed.
        if(Version.hasR()){
            if (view == null) {
                return;
            }
            view.setOnApplyWindowInsetsListener(null);
        }
    }
}

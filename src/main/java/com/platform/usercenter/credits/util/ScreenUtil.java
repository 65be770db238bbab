package com.platform.usercenter.credits.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.platform.usercenter.mctools.device.McDeviceTypeFactory;

/**
 * Screen helpers for credits pages: pads follow the orientation of the activity below, other
 * devices stay fixed, and a content view's width is set to the default grid width.
 */
public class ScreenUtil {
    /**
     * 设置横竖屏
     */
    public static void setScreenRotate(Activity activity) {
        if (isSupportScreenRotate(activity)) {
            // BEHIND takes the orientation of the activity directly beneath this one in the stack;
            // NOSENSOR keeps the natural orientation and ignores the sensor.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        }
    }

    /**
     * 是否支持横竖屏
     */
    public static boolean isSupportScreenRotate(Context context){
        return McDeviceTypeFactory.isPad(context);
    }

    /**
     * 按栅格设置 view 的显示宽度
     */
    public static void setContentViewWidthByGrid(Context context, View contentView) {
        // The view must already have LayoutParams. Setting them again makes the new width take
        // effect on the next layout.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = CreditLayoutGridUtil.getDefaultContentWidthPx(context);
        contentView.setLayoutParams(layoutParams);
    }
}

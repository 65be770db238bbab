/*
 * Reports whether the default locale's script runs right to left, such as Arabic or Hebrew.
 */
package com.platform.usercenter.mctools.ui;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class DeviceIdUtil {


    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(
                Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

}

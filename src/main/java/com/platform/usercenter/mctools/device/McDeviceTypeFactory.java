/*
 * Splits devices at a smallest screen width of 600dp, without the size-class test that
 * McDeviceInfoUtil.isLargeScreenDevice also applies; a null context counts as a phone.
 */
package com.platform.usercenter.mctools.device;

import android.content.Context;
import android.content.res.Configuration;

/** The kind of device the app runs on, from the screen's smallest width. */
public class McDeviceTypeFactory {
    public static final String PHONE = "phone";
    public static final String PAD = "pad";

    public static boolean isPad(Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static String getDeviceType(Context context) {
        return isPad(context) ? PAD : PHONE;
    }
}

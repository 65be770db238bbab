/*
 * Static holder for the process-wide Application and an isUcSdkVersion flag. getContext() returns
 * null until init() receives a non-null Application.
 */
package com.platform.usercenter.mctools;

import android.app.Application;

import com.platform.usercenter.mctools.log.McLogUtil;

public class McBaseApp {

    public static final String SDK_TAG = "McBasic";

    private static Application mContext;

    public static Application getContext() {
        return mContext;
    }

    public static void init(Application context) {
        // A null argument is only logged, so any previously stored context stays in place.
        if (context == null) {
            McLogUtil.e("init context is null");
            return;
        }
        McBaseApp.mContext = context;
    }

    /**
     * Stays false until setIsUcSdkVersion changes it.
     */
    private static boolean isUcSdkVersion = false;

    public static boolean isUcSdkVersion() {
        return isUcSdkVersion;
    }

    public static void setIsUcSdkVersion(boolean isUcSdkVersion) {
        McBaseApp.isUcSdkVersion = isUcSdkVersion;
    }
}

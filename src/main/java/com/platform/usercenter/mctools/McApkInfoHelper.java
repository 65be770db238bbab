package com.platform.usercenter.mctools;

import android.content.Context;

/** Package information of the running app. */
public class McApkInfoHelper {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}

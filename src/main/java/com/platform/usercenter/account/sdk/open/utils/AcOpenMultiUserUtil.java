/*
 * Identifies the current Android user and classifies it as primary, demo or secondary.
 */
package com.platform.usercenter.account.sdk.open.utils;

import android.content.Context;
import android.os.UserManager;

/**
 * 多用户相关工具类。<br>
 */
public class AcOpenMultiUserUtil {

    /**
     * 获取当前用户Id。<br>
     */
    public static int getUserId() {
        // Android packs the user id into the uid in blocks of 100000. For example, uid 1010123
        // gives user 10 and uid 10123 gives user 0.
        return android.os.Process.myUid() / 100000;
    }

    /**
     * 获取用户类型<br>
     *
     * @param context 上下文
     *
     * @return 用户类型
     */
    public static String getUserType(Context context) {
        String userType;
        // Primary is checked first, so user 0 is always "P". Any user that is neither primary nor
        // demo is "S".
        if (isPrimaryUser()) {
            userType = "P";
        } else if (isDemoUser(context)) {
            userType = "D";
        } else {
            userType = "S";
        }
        return userType;
    }

    /**
     * 是否为demo用户。<br>
     */
    public static boolean isDemoUser(Context context) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        boolean isDemoUser = false;
        // If the user service is unavailable, the user is not treated as a demo user.
        if (userManager != null) {
            isDemoUser = userManager.isDemoUser();
        }
        return isDemoUser;
    }

    /**
     * 是否为主用户。<br>
     */
    public static boolean isPrimaryUser() {
        return getUserId() == 0;
    }
}

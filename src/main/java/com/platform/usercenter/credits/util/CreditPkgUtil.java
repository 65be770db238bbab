/*
 * Package helpers for the credits SDK: the caller's own package name, the PackageInfo of the
 * user-center package, whether that package has an activity label, and whether a package name
 * belongs to the lock-screen pictorial apps.
 */
package com.platform.usercenter.credits.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;
import com.platform.usercenter.mctools.McApkInfoHelper;
import com.platform.usercenter.mctools.datastructure.StringUtil;
import com.platform.usercenter.mctools.log.McLogUtil;

public class CreditPkgUtil {

    private static final String TAG = "CreditPkgUtil";

    /**
     * 获取当前应用包名
     */
    public static String getAppPkg(Context context) {
        // The application context yields the same package name for any context of the app; a null
        // context throws NullPointerException.
        return context.getApplicationContext().getPackageName();
    }

    public static PackageInfo getUcPackageInfo(Context context) {
        String pkg = McApkInfoHelper.getUcPackage(context);
        // A null or empty user-center package name returns null without querying the
        // PackageManager.
        if (!TextUtils.isEmpty(pkg)) {
            try {
                PackageManager pm = context.getPackageManager();
                // GET_ACTIVITIES makes the returned PackageInfo include the package's activities.
                return pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                // A package that is not installed is logged and yields null.
                McLogUtil.e(TAG, e);

                return null;
            }
        }
        return null;
    }

    public static boolean isGreen(Context context) {
        // True exactly when McApkInfoHelper.hasActivityLabel reports a label for the package named
        // by McCommonXor8Provider.getUCPackageName().
        if (McApkInfoHelper.hasActivityLabel(context, McCommonXor8Provider.getUCPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * 判断调用方是否为锁屏画报应用
     *
     * @param appPkg
     * @return
     */
    public static boolean isLockScreen(String appPkg) {
        // Null or empty names are never treated as lock-screen callers.
        if (StringUtil.isEmpty(appPkg)) {
            return false;
        }

        if ("com.coloros.pictorial".equals(appPkg) || "com.heytap.pictorial".equals(appPkg)) {
            return true;
        }
        return false;
    }
}

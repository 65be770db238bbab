/*
 * Static helpers for region, process name, installed-app and brand checks. getRealRegion prefers
 * the country saved on the stored account record and falls back to the SDK config's country. The
 * "exp" checks are true for any region other than "CN", compared case-insensitively.
 * getMyProcessName tries three sources in turn, and each runs only if the previous one gave an
 * empty name: Application.getProcessName on API 28+, then reflection on ActivityThread, then a
 * scan of running processes for this pid.
 */
package com.platform.usercenter.account.sdk.open.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.platform.usercenter.account.ams.AcOpenAccountConfig;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.sdk.open.AcOpenAccountManager;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountInfo;
import com.platform.usercenter.common.util.AcLogUtil;

import java.lang.reflect.Method;
import java.util.List;

public class AcOpenAppUtil {
    private static final String TAG = "AcOpenAppUtil";

    /**
     * 获取真实的海外标识，用于：实时生效
     *
     * @return 【RealIsExp】
     */
    public static boolean getRealIsExp(Context context) {
        return getRealIsExp(getRealRegion(context.getApplicationContext()));
    }

    public static boolean getRealIsExp(String region) {
        // A null region is not equal to "CN", so it counts as overseas.
        return !"CN".equalsIgnoreCase(region);
    }

    public static boolean closeChain(String chainId, Context context, boolean isCommit) {
        // A commit closes the chain through the network util and returns true. Otherwise the chain
        // is discarded and the method returns false.
        if (isCommit) {
            AcChainManager.closeChain(context, AcOpenNetworkUtil.getInstance(context), chainId, false);
            return true;
        } else {
            AcChainManager.removeChain(chainId);
        }
        return false;
    }

    public static String getMyProcessName(Context context) {
        return getRunningAppProcessName(context, getProtectedProcessName(getProcessNameWithContext()));
    }

    private static String getProcessNameWithContext() {
        if (Build.VERSION.SDK_INT >= 28) {
            // 获取到的processName是用户设置的processName，或者是默认情况下的包名
            return Application.getProcessName();
        }
        // An empty result below API 28 lets the reflection fallback run.
        return "";
    }

    private static String getProtectedProcessName(String processName) {
        if (TextUtils.isEmpty(processName)) {
            try {
                Method declaredMethod = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName");
                return (String) declaredMethod.invoke(null);
            } catch (Exception e) {
                // If reflection fails, the original empty value is returned and the
                // running-process scan gets its turn.
                AcLogUtil.e(TAG, "error" + e.getMessage());
            }
        }
        return processName;
    }

    public static String getRealRegion(Context context) {
        // The config country is read first but only used when the stored account has no country.
        String country = AcOpenAccountManager.getInstance().getConfig().getCountry();
        //再看数据库
        AcOpenAccountInfo accountInfo = AcOpenStorageHelper.getInstance(context.getApplicationContext()).getAcOpenAccountInfo();
        if (accountInfo != null) {
            String accountRegion = accountInfo.getCountry();
            if (!TextUtils.isEmpty(accountRegion)) {
                return accountRegion;
            }
        }
        // 最后用sdk锁定的地区
        return country;
    }

    private static String getRunningAppProcessName(Context context, String processName) {
        try {
            // The scan runs only when the earlier steps gave nothing. If no entry matches this
            // pid, the empty input is returned unchanged.
            if (TextUtils.isEmpty(processName)) {
                int myPid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
                if (runningAppProcessInfoList != null && !runningAppProcessInfoList.isEmpty()) {
                    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfoList) {
                        if (runningAppProcessInfo.pid == myPid) {
                            return runningAppProcessInfo.processName;
                        }
                    }
                }
            }
        } catch (Exception e) {
            AcLogUtil.e(TAG, "error =" + e.getMessage());
        }
        return processName;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            // A disabled app counts as not installed, and so does an unknown package.
            return applicationInfo != null && applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取是否是非国内版本
     *
     * @return true 是海外版
     */
    public static boolean isExp() {
        boolean isExp;
        AcOpenAccountConfig config = AcOpenAccountManager.getInstance().getConfig();
        // Without a config the app is treated as domestic.
        if (config == null) {
            isExp = false;
        } else {
            // This uses only the config country, unlike getRealIsExp, which prefers the stored
            // account's country.
            isExp = !"CN".equalsIgnoreCase(config.getCountry());
        }
        return isExp;
    }

    /**
     * 是否为海外一加
     */
    public static boolean isOverseaOnePlus() {
        AcOpenAccountConfig config = AcOpenAccountManager.getInstance().getConfig();
        if (config == null) {
            return false;
        }
        return AcOpenAccountConfig.Brand.BRAND_ONEPLUS.getName().equalsIgnoreCase(config.getBrand()) && isExp();
    }

    public static boolean isOverseaOnePlusFromUser(Context context) {
        AcOpenAccountConfig config = AcOpenAccountManager.getInstance().getConfig();
        if (config == null) {
            return false;
        }
        // Same brand test as isOverseaOnePlus, but the region comes from getRealRegion, so a
        // stored account country can change the result.
        return AcOpenAccountConfig.Brand.BRAND_ONEPLUS.getName().equalsIgnoreCase(config.getBrand()) && getRealIsExp(context);
    }
}

/*
 * Picks product id and client-type strings by whether the running package is the user-center
 * package. It also checks whether that package's installed version supports store deep links. The
 * package check runs once and is cached in a static field. The store check reads the version code
 * and, at 83700 or above, a boolean manifest meta-data flag.
 */
package com.platform.usercenter.credits.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.platform.usercenter.mctools.McApkInfoHelper;
import com.platform.usercenter.mctools.log.McLogUtil;

public class CreditHelper {

    private static final String TAG = "CreditHelper";

    public static final String UWS_PRODUCT_CREDIT = "UC_CREDIT";
    public static final String UWS_PRODUCT_USERCENT = "UC_VIP";

    public static final int IS_DEEPLINK_HEYTAP_STORE_VER = 81304;
    public static final int IS_DEEPLINK_HEYTAP_STORE_META = 83700;
    private static final String IS_SUPPORT_HEYTAP_STORE = "support_heytap_store";

    /**
     * Null until isUcPackage first runs; after that it is fixed for the life of the process.
     */
    private static Boolean sIsUcPackage;

    /**
     * true gives UC_CREDIT and false gives UC_VIP. The Context overload bases the choice on
     * isUcPackage instead.
     */
    public static String getProductId(boolean isCredit) {
        return !isCredit ? UWS_PRODUCT_USERCENT : UWS_PRODUCT_CREDIT;
    }

    public static String getProductId(Context context) {
        return isUcPackage(context) ? UWS_PRODUCT_USERCENT : UWS_PRODUCT_CREDIT;
    }

    public static String getUaClientType(Context context) {
        return isUcPackage(context) ? "UserCenter" : "creditSdk";
    }

    public static boolean isSupportHeytapStore(Context context) {
        PackageInfo packageInfo = CreditPkgUtil.getUcPackageInfo(context);
        if (packageInfo == null) {
            McLogUtil.w("UcCreditSdk", "isSupportHeytapStore packageInfo == null");
            return false;
        }
        // getLongVersionCode exists only from API 28, so older devices read the int field.
        long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                packageInfo.getLongVersionCode() : packageInfo.versionCode;
        // Examples: at 83700 or above the meta-data flag decides, defaulting to false; from 81305
        // to 83699 the result is true; at 81304 or below it is false.
        if (versionCode >= IS_DEEPLINK_HEYTAP_STORE_META) {
            return McApkInfoHelper.getMetaData(context, packageInfo.packageName).getBoolean(IS_SUPPORT_HEYTAP_STORE,
                    false);
        } else {
            return versionCode > IS_DEEPLINK_HEYTAP_STORE_VER;
        }
    }

    /**
     * 是否为直接在UC的credit包下
     */
    public static boolean isUcPackage(Context context) {
        if(sIsUcPackage != null) {
            return sIsUcPackage;
        }
        // Compares this app's package name with McApkInfoHelper.getUcPackage. A null package name
        // counts as false.
        if (context.getPackageName() != null && context.getPackageName().equals(
                McApkInfoHelper.getUcPackage(context))) {
            sIsUcPackage = true;
            McLogUtil.i(TAG, "sIsUcPackage = true");
        } else {
            sIsUcPackage = false;
            McLogUtil.i(TAG, "sIsUcPackage = false");
        }
        return sIsUcPackage;
    }
}

/*
 * Reads package facts through PackageManager and turns each failure into a neutral value (0, "",
 * false, null or an empty Bundle) instead of throwing; getVersionCode doubles as the installed
 * check for getUcPackage and for IBizHeaderManager's version header.
 */
package com.platform.usercenter.mctools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;

/** Package information of the running app and of other apps on the device. */
public class McApkInfoHelper {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The user-centre app's package, when it is installed (its name is one of the hidden values: see McCommonXor8Provider). */
    public static String getUcPackage(Context context) {
        // A version code above 0 is taken as installed, so an absent package gives null.
        String pkg = McCommonXor8Provider.getUCPackageName();
        return getVersionCode(context, pkg) > 0 ? pkg : null;
    }

    public static boolean hasActivityLabel(Context context, String pkg) {
        if (context == null || TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkg, 0);
            // A label counts when the app has a label resource or a fixed label text; a missing
            // package gives false.
            return info.labelRes != 0 || info.nonLocalizedLabel != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Bundle getMetaData(Context context, String pkg) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA).metaData;
            // Never null: an app without meta-data and any failure both give an empty Bundle.
            return metaData == null ? new Bundle() : metaData;
        } catch (Exception e) {
            return new Bundle();
        }
    }

    public static int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    /** 0 when the package is not installed. */
    public static int getVersionCode(Context context, String pkg) {
        if (context == null || TextUtils.isEmpty(pkg)) {
            return 0;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkg, 0);
            // From P on, the long code is cast to int, which keeps its low 32 bits, the
            // versionCode part; older releases read the int field directly.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The app's version name, as the web pages read it (e.g. "8.2.1"). */
    public static String getAppFormatVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package without a versionName gives "" rather than null.
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppName(Context context, String pkg) {
        try {
            PackageManager pm = context.getPackageManager();
            // The label is a CharSequence and is made a String; any failure, such as an unknown
            // package, gives "".
            return String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)));
        } catch (Exception e) {
            return "";
        }
    }
}

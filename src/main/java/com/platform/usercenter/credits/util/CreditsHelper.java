/*
 * Static helpers for the credits module: read the local user's token, check whether any activity
 * resolves an intent action, and collect the user-center package's name, version and enabled state
 * into a UcCreditExtInfo.
 */
package com.platform.usercenter.credits.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.oplus.member.user.LocalUser;
import com.platform.usercenter.credits.data.response.UcCreditExtInfo;

public class CreditsHelper {
    public static String getToken(Context context) {
        if (context == null) {
            return "";
        }
        return LocalUser.get().getToken(context);
    }

    public static boolean isIntentExisting(final Context context, final String action) {
        if (context == null || action == null || action.isEmpty()) {
            return false;
        }

        try {
            // Returns true only if at least one activity matches the implicit intent; any
            // exception from the package manager counts as no match.
            boolean isEmpty = context.getPackageManager().queryIntentActivities(new Intent(action), 0).isEmpty();
            return !isEmpty;
        } catch (Exception e) {
            return false;
        }
    }

    public static UcCreditExtInfo getExtInfo(final Context context) {
        UcCreditExtInfo creditsExtInfo = new UcCreditExtInfo();

        // When no package info is found, the object keeps its default field values.
        PackageInfo ucPackageInfo = CreditPkgUtil.getUcPackageInfo(context);
        if (ucPackageInfo != null) {
            creditsExtInfo.ucPkgName = ucPackageInfo.packageName;
            creditsExtInfo.ucVerName = ucPackageInfo.versionName;

            // From API 28 the 64-bit version code replaces the deprecated int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                creditsExtInfo.ucVerCode = ucPackageInfo.getLongVersionCode();
            } else {
                creditsExtInfo.ucVerCode = ucPackageInfo.versionCode;
            }

            ApplicationInfo ai = ucPackageInfo.applicationInfo;
            if (ai != null) {
                creditsExtInfo.ucEnabled = ai.enabled;
            }
            creditsExtInfo.isSupportHeytapStore = CreditHelper.isSupportHeytapStore(context);
        }
        return creditsExtInfo;
    }
}

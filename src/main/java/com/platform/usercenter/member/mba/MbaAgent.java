/*
 * Checks another app on the device and reports through IResultCallback whether the page can use
 * it. The checks run in a fixed order (parameters, installation, version, enabled state), and the
 * first one that fails decides the answer.
 */
package com.platform.usercenter.member.mba;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.platform.usercenter.member.mba.entity.RecoverParam;
import com.platform.usercenter.member.mba.entity.RecoverTypeEnum;

/**
 * Brings back an app the page needs: an enabled app of at least the asked version succeeds (and is
 * opened when asked); a turned-off one waits on the user, who turns it on in its settings page or
 * through the page's guide link (reason 5501); a missing or too old one fails.
 */
public class MbaAgent {
    public static final int CODE_PARAM_ERROR = 5400;
    public static final int CODE_NOT_INSTALLED = 5404;
    public static final int CODE_VERSION_LOW = 5426;
    public static final int REASON_GUIDE_LINK = 5501;
    public static final int REASON_SETTINGS = 5502;

    public static void recover(Activity activity, RecoverParam param, IResultCallback callback) {
        // The callback must be non-null; each branch below calls it exactly once.
        if (activity == null || param == null || TextUtils.isEmpty(param.pkg)) {
            callback.onFail(CODE_PARAM_ERROR, "pkg is empty");
            return;
        }
        Boolean enabled = OutsideApk.isPkgEnabled(activity, param.pkg);
        if (enabled == null) {
            callback.onFail(CODE_NOT_INSTALLED, param.pkg + " is not installed");
            return;
        }
        // Runs before the enabled check, so an old app that is also turned off fails with 5426
        // rather than waiting. An unreadable version counts as 0: installed 1200 against
        // minVersion 1300 fails, while minVersion 0 passes even when the version cannot be read.
        if (versionCode(activity, param.pkg) < param.minVersion) {
            callback.onFail(CODE_VERSION_LOW, param.pkg + " is older than " + param.minVersion);
            return;
        }
        if (enabled) {
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(param.pkg);
            // With autoOpen set but no launcher activity, the app is not opened and success is
            // still reported.
            if (param.autoOpen && launch != null) {
                activity.startActivity(launch);
            }
            callback.onSuccess();
        } else if (param.recoverTypeEnum == RecoverTypeEnum.SNACK_BAR_GUIDE) {
            callback.onLoading(REASON_GUIDE_LINK, "Turn on " + param.pkg + " to continue");
        } else {
            // Opens the system app-details screen for the package, where the user can turn the app
            // back on.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", param.pkg, null)));
            callback.onLoading(REASON_SETTINGS, "Turn on " + param.pkg + " in its settings");
        }
    }

    private static long versionCode(Activity activity, String pkg) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(pkg, 0);
            return info.getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }
}

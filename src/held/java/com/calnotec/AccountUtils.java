/*
 * Reads account state that the account app publishes in system settings, but only after checking
 * that a supported account package is installed and declares the matching metadata. getTokenHash
 * and getLoginStatus both return 0 for an unsupported version or any failure. isAccountChanged
 * compares the live token hash with a cached one to detect a switched account.
 */
package com.calnotec;

import android.content.Context;
import android.os.BaseBundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.platform.usercenter.common.constants.AcConstants;
import com.platform.usercenter.common.data.AcTokenHash;
import com.platform.usercenter.common.util.AcAppHelper;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.common.util.AcRequestHelper;

public class AccountUtils {
    /**
     * Each gate returns 0: no supported package, no metadata bundle, or no register-scene entry.
     * Only after all three pass is the settings value read, and a missing setting also ends in 0
     * through the catch.
     */
    public static int getTokenHash(Context context) {
        String pkgName = AcPackageChecker.getSupportedPackage(context);
        if (TextUtils.isEmpty(pkgName)) {
            AcLogUtil.e("AcAccountUtils", "isAccountChange ac pkg is old version, not support");
            return 0;
        }

        BaseBundle bundle = AcAppHelper.getMetaInfo(context, pkgName);
        if (bundle == null) {
            AcLogUtil.e("AcAccountUtils", "isAccountChange ac metadata is null");
            return 0;
        }

        String registerScene = bundle.getString(AcConstants.METADATA_LOGIN_REGISTER_SCENEID);
        if (TextUtils.isEmpty(registerScene)) {
            AcLogUtil.e("AcAccountUtils", "isAccountChange uc version not support");
            return 0;
        }

        try {
            return Settings.System.getInt(context.getContentResolver(), "USERCENTER_ACCOUNT_TOKEN_HASH");
        } catch (Exception e) {
            AcLogUtil.e("AcAccountUtils", StringBuilderUtil.newBuilder("getAccountIdTokenHash e: ").append(e.getMessage()).toString());
            return 0;
        }
    }

    public static int getLoginStatus(Context context) {
        try {
            String ssoid = AcPackageChecker.getSupportedPackage(context);
            if (TextUtils.isEmpty(ssoid)) {
                AcLogUtil.e("AcAccountUtils", "ac pkg is old version, not support");
                return 0;
            }
            BaseBundle bundle = AcAppHelper.getMetaInfo(context, ssoid);
            // Unlike getTokenHash, a null metadata bundle does not block the read; only a bundle
            // whose login-status value differs from the supported marker returns 0.
            if (bundle != null) {
                String loginStatus = bundle.getString(AcConstants.METADATA_SETTINGS_LOGIN_STATUS);
                if (!AcConstants.METADATA_SUPPORT_SETTINGS_LOGIN.equals(loginStatus)) {
                    AcLogUtil.e("AcAccountUtils", "isAccountLogin uc version not support");
                    return 0;
                }
            }
            return Settings.System.getInt(context.getContentResolver(), "USERCENTER_ACCOUNT_LOGIN");
        } catch (Throwable throwable) {
            AcLogUtil.e("AcAccountUtils", "get login status error: " + throwable);
            return 0;
        }
    }

    public static boolean isAccountChanged(Context context) {

        boolean result = false;
        try {
            int tokenHash = getTokenHash(context);
            // Zero is the value getTokenHash returns for every failure, so it is treated as
            // unsupported and reported as no change.
            if (tokenHash == 0) {
                AcLogUtil.i("AcAccountUtils", "isAccountChange ac version is not support");
                return false;
            }

            AcTokenHash tokenHashCache = AcRequestHelper.a(context, "settings_token_hash_file", "settings_token_hash_value", AcTokenHash.class, false);
            // With no cached hash the result stays false. Only a cached hash that differs from the
            // live one counts as a change; for example, cached 12 against live 34 returns true.
            if (tokenHashCache != null && tokenHashCache.hash != tokenHash) {
                result = true;
            }

        } catch (Exception e) {
            AcLogUtil.e("AcAccountUtils", StringBuilderUtil.newBuilder("isAccountChange e:").append(e.getMessage()).toString());
        }
        return result;
    }

}

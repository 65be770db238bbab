/*
 * Defines the app info that represents this app itself, built from constant code and key plus the
 * running package name and version code read at class initialisation. It also holds an activity
 * action string obtained by decoding a stored encoded value.
 */
package com.platform.usercenter.mcbasic.activities;

import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;
import com.platform.usercenter.mctools.McApkInfoHelper;
import com.platform.usercenter.mctools.McBaseApp;

public class CommonBusinessConstants {
    private static final String ACTION_USERCENTER_FUC_ACTIVITY_XOR8 =
            "gxxg&af|mf|&ik|agf&n}fk|agffi~aoi|agf";

    public static final String USERCENTER_APPCODE = "YOUR_APP_CODE";
    public static final String USERCENTER_SECRETKEY = "YOUR_SECRET_KEY";
    /**
     * Reading the context during static initialisation requires McBaseApp to have its context set
     * before this class is first used.
     */
    public static final String USERCENTER_PKG_NAME = McBaseApp.getContext().getPackageName();
    public static final AppInfo USER_CENTER_APPINFO =
            new AppInfo(USERCENTER_APPCODE,
                        USERCENTER_SECRETKEY,
                        USERCENTER_PKG_NAME,
                        McApkInfoHelper.getVersionCode(McBaseApp.getContext()));

    public static final String ACTION_USERCENTER_FUC_ACTIVITY = getFunctionNavigation();

    public static String getFunctionNavigation() {
        return McCommonXor8Provider.getNormalStrByDecryptXOR8(
                ACTION_USERCENTER_FUC_ACTIVITY_XOR8);
    }
}

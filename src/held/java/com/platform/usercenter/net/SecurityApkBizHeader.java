/*
 * Supplies business header values for network requests, taking identity, version and device data
 * from the app package and from providers that are looked up through ARouter on each call. Only
 * the app map keeps state: it is built once per instance, and its CTA status entry is refreshed on
 * every read.
 */
package com.platform.usercenter.net;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlevex.usercenter.api.provider.ICommonExtProvider;
import com.platform.usercenter.api.iprovider.IPublicCtaProvider;
import com.platform.usercenter.mcnetwork.header.IBizHeaderManager;
import com.platform.usercenter.mcnetwork.header.UCDefaultBizHeader;
import com.platform.usercenter.mctools.McApkInfoHelper;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.notification.api.INoticeProvider;
import com.platform.usercenter.util.AppInfoUtil;
import com.platform.usercenter.util.McSpHelper;

import java.util.HashMap;
import java.util.Map;

public class SecurityApkBizHeader extends UCDefaultBizHeader {

    private static final String USERCENTER_SCRECTKEY = "USERCENTER_SECRET_KEY_PLACEHOLDER";
    /**
     * -1 marks that the dynamic UI version has not yet been read from the store.
     */
    private int version = -1;
    private static final String KEY_DYNAMIC_UI_VERSION = "dynamicUIVersion2";
    private static final String KEY_CTA_STATUS = "ctaCtatus";
    /**
     * Built lazily and then reused, so callers receive the same map instance each time.
     */
    Map<String, String> appMap;
    private static final String TAG = "SecurityApkBizHeader";


    @Override
    public String extApp() {
        // Joins the key constant, the app's version code and its package name with slashes.
        return USERCENTER_SCRECTKEY + "/" + McApkInfoHelper.getVersionCode(McBaseApp.getContext()) + "/" + AppInfoUtil.getPackageName();
    }

    @Override
    public String fromPkg(Context context) {
        return AppInfoUtil.getPackageName();
    }

    @Override
    public int fromPkgVersion(Context context, String fromPkg) {
        // Both arguments are ignored; the version code always comes from the app's own context.
        return McApkInfoHelper.getVersionCode(McBaseApp.getContext());
    }

    @Override
    public int getUcSdkVersion() {
        Object commProvider = ARouter.getInstance().build("/CommonBusiness/CommonExtProvider").navigation();
        if (commProvider instanceof ICommonExtProvider) {
            return ((ICommonExtProvider) commProvider).getAppVersion();
        }
        // Without the common provider, this falls back to the inherited default.
        return super.getUcSdkVersion();
    }

    @Override
    public Map<String, String> getAppMap() {
        if (appMap == null) {
            appMap = new HashMap<>();
            // The stored version is read once per instance; a missing entry becomes 0, which gives
            // the header value "0".
            if (version == -1) {
                // Reads the integer stored under the literal key "KEY_DYNAMIC_UI_VERSION"; the map
                // entry uses the constant dynamicUIVersion2 as its key.
                version = McSpHelper.getStore(McBaseApp.getContext()).getInt("KEY_DYNAMIC_UI_VERSION", 0);
            }
            appMap.put(KEY_DYNAMIC_UI_VERSION, String.valueOf(version));
        }
        // The CTA status is rewritten on every call; if the provider cannot be routed, any earlier
        // value stays in the map.
        IPublicCtaProvider commPro = (IPublicCtaProvider) ARouter.getInstance().build("/cta/provider").navigation();
        if (commPro != null) {
            appMap.put(KEY_CTA_STATUS, String.valueOf(commPro.getCtaStatus()));
        }
        return appMap;
    }

    @Override
    public String pushId() {
        ICommonExtProvider commProvider = (ICommonExtProvider) ARouter.getInstance().build("/CommonBusiness/CommonExtProvider").navigation();
        // Falls back to "" when the common provider is not routed.
        return commProvider != null ? commProvider.getRegisterID() : "";
    }

    @Override
    public String userDeviceID() {
        INoticeProvider commProvider = (INoticeProvider) ARouter.getInstance().build("/ucBusiness/notice").navigation();
        // Delegates to the notice provider routed at "/ucBusiness/notice".
        return commProvider.deviceId();
    }
}

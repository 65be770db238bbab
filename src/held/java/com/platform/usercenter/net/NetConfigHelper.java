/*
 * Derives a gray-environment scope from a remote config entry holding a JSON object with a
 * comma-separated list of endings and a scope name. The scope applies only when the current open
 * ID, fetched through ARouter, ends with one of those endings. Otherwise the empty string or the
 * shared cached value is returned.
 */
package com.platform.usercenter.net;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlevex.usercenter.api.provider.ICommonExtProvider;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.mctools.datastructure.StringUtil;
import com.platform.usercenter.mctools.log.McLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NetConfigHelper {

    /**
     * Shared across calls; this class assigns it only the empty string.
     */
    private static String GRAY_ENV_VALUE;
    private static final String TAG = "NetConfigHelper";
    private static final String GRAY_ENV_KEY = "grayEnv";
    private static final String IMEI_ENDS = "imeiEnds";
    private static final String IN_GRAY_SCOPE = "inGrayScope";

    /**
     * get value from uc config manager
     * returns the gray scope when the open id ends with one of the configured endings
     */
    public static String getGrayEnvScope() {
        // Missing config gives the empty default, which returns "" at once.
        String grayEnv = (String) UcConfigManager.getInstance().getValue(GRAY_ENV_KEY, "", String.class);
        if (StringUtil.isEmpty(grayEnv)) {
            GRAY_ENV_VALUE = "";
            return "";
        }
        try {
            JSONObject obj = new JSONObject(grayEnv);
            String imeiEnds = obj.optString(IMEI_ENDS);
            String inGrayScope = obj.optString(IN_GRAY_SCOPE);
            // Both keys must be non-empty; optString yields "" for an absent key.
            if (StringUtil.isEmpty(imeiEnds) || StringUtil.isEmpty(inGrayScope)) {
                GRAY_ENV_VALUE = "";
                return "";
            }
            // Example: imeiEnds "23,,9" splits into "23", "" and "9"; the blank entry is skipped
            // during matching.
            String[] imeiArr = imeiEnds.split(",");
            String openId = getOpenId();
            // For open ID "abc123" the ending "23" matches, so inGrayScope is returned directly
            // and GRAY_ENV_VALUE is left untouched.
            if (containImei(imeiArr, openId)) {
                return inGrayScope;
            }
        } catch (JSONException e) {
            McLogUtil.e(e);
            GRAY_ENV_VALUE = "";
        }
        McLogUtil.d(TAG, "GrayEnvScope value = " + GRAY_ENV_VALUE);
        return GRAY_ENV_VALUE;
    }

    private static String getOpenId() {
        // Without the routed provider the open ID is "", which never matches.
        ICommonExtProvider commProvider = (ICommonExtProvider) ARouter.getInstance().build("/CommonBusiness/CommonExtProvider").navigation();
        return commProvider != null ? commProvider.getOpenId() : "";
    }

    private static boolean containImei(String[] imeis, String openId) {
        // An empty open ID never matches, whatever endings are configured.
        if (imeis == null || imeis.length == 0 || StringUtil.isEmpty(openId)) {
            return false;
        }
        for (int i = 0; i < imeis.length; i++) {
            if (!StringUtil.isEmpty(imeis[i]) && openId.endsWith(imeis[i])) {
                return true;
            }
        }
        return false;
    }
}

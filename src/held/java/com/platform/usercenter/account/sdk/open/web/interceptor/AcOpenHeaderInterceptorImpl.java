/*
 * Builds the header JSON that the web container sends with H5 requests. It merges maps from
 * UCHeaderHelperV1, UCHeaderHelperV2, an X-Sys header built here and the common business header,
 * then adds the TalkBack state, the client GUID and the stored device id. getH5HeaderInfo never
 * throws; on an error it returns whatever was added before the failure. HeaderXSystem keeps its
 * map and JSON in static fields that are filled on the first call and reused after that.
 */
package com.platform.usercenter.account.sdk.open.web.interceptor;

import android.content.Context;
import android.os.Build;

import com.heytap.webpro.common.exception.HandleException;
import com.heytap.webpro.jsbridge.interceptor.impl.HeaderInterceptor;
import com.platform.account.net.netrequest.header.UCHeaderHelperV1;
import com.platform.account.net.netrequest.header.UCHeaderHelperV2;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.account.sdk.open.interceptor.AcOpenCommonBizHeader;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.account.sdk.open.utils.AcOpenDeviceInfoUtil;
import com.platform.usercenter.account.sdk.open.utils.AcOpenMultiUserUtil;
import com.platform.usercenter.common.util.AcLogUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AcOpenHeaderInterceptorImpl extends HeaderInterceptor {

    private static final String TAG = "OpenHeaderInterceptorImpl";

    @Override
    public JSONObject getH5HeaderInfo(Context context, String url) throws HandleException {
        AcLogUtil.d(TAG, "getH5HeaderInfo");
        JSONObject sHeaderJson = new JSONObject();
        try {
            // getHeaderJson writes into the object passed in, so a failure partway through still
            // leaves the keys written before it.
            sHeaderJson = getHeaderJson(context, sHeaderJson);
        } catch (Exception e) {
            AcLogUtil.e(TAG, "getH5HeaderInfo e = " + e.getMessage());
        }
        return sHeaderJson;
    }

    private JSONObject getHeaderJson(Context context, JSONObject sHeaderJson) throws Exception {
        String openId = AcOpenStorageHelper.getInstance(context).getOpenId(context.getPackageName());
        AcOpenCommonBizHeader commonBizHeader = new AcOpenCommonBizHeader(context);
        Map<String, String> headerV1 = UCHeaderHelperV1.buildHeader(context, commonBizHeader);
        Map<String, String> headerV2 = UCHeaderHelperV2.buildHeader(context, commonBizHeader);
        Map<String, String> xSystem = HeaderXSystem.buildHeader(context, openId);
        Map<String, String> commonRequestHeader = commonBizHeader.getCommonHeader();
        // Merge order sets precedence: V2 keys override V1, X-Sys overrides both, and the common
        // header overrides all of them.
        headerV1.putAll(headerV2);
        headerV1.putAll(xSystem);
        headerV1.putAll(commonRequestHeader);
        //标记是否开启talkback
        headerV1.put("X-Sys-TalkBackState", String.valueOf(AcOpenDeviceInfoUtil.getTalkBackState(BaseApp.mContext)));

        if (headerV1.size() > 0) {
            for (Map.Entry<String, String> entity : headerV1.entrySet()) {
                sHeaderJson.put(entity.getKey(), entity.getValue());
            }
        }
        // Written after the copy loop, so it replaces any "X-Client-GUID" that came from the
        // merged maps.
        sHeaderJson.put("X-Client-GUID", openId);
        AcOpenAccountToken openAccountToken = AcOpenStorageHelper.getInstance(context).getAcOpenAccountToken();
        // The device header is left out when no account token has been stored.
        if (openAccountToken != null) {
            sHeaderJson.put("X-Client-Device", openAccountToken.getDeviceId());
        }
        AcLogUtil.d(TAG, "getHeaderJson sHeaderJson = " + sHeaderJson);
        return sHeaderJson;
    }

    /**
     * Caches the X-Sys header for the process: the JSON is built once, and the same map instance
     * is returned on every call.
     */
    static class HeaderXSystem {
        public final static String X_SYSTEM = "X-Sys";
        private static HashMap<String, String> xSys;
        private static JSONObject sConstantJSONObject;

        /**
         * The JSON is built only while the cached object is null, so an open id passed on a later
         * call is never used. If a step throws after the object is created, it is never rebuilt
         * and the map stays without "X-Sys".
         */
        public static HashMap<String, String> buildHeader(Context context, String openId) {
            if (xSys == null) {
                xSys = new HashMap<>();
            }
            if (sConstantJSONObject == null) {
                sConstantJSONObject = new JSONObject();
                try {
                    sConstantJSONObject.put("romVersion", "0");
                    sConstantJSONObject.put("osVersion", Build.VERSION.RELEASE);
                    sConstantJSONObject.put("androidVersion", String.valueOf(Build.VERSION.SDK_INT));
                    sConstantJSONObject.put("osVersionCode", String.valueOf(Build.VERSION.SDK_INT));
                    sConstantJSONObject.put("osBuildTime", Build.TIME);
                    int userId = AcOpenMultiUserUtil.getUserId();
                    sConstantJSONObject.put("uid", String.valueOf(userId));
                    String userType = AcOpenMultiUserUtil.getUserType(context);
                    sConstantJSONObject.put("utype", userType);
                    sConstantJSONObject.put("betaEnv", false);
                    sConstantJSONObject.put("rpname", Build.PRODUCT);
                    sConstantJSONObject.put("rotaver", "0");
                    sConstantJSONObject.put("guid", openId);
                    // The JSON is URL-encoded as UTF-8 so that it can be sent as a single header
                    // value.
                    xSys.put(X_SYSTEM, URLEncoder.encode(sConstantJSONObject.toString(), "utf-8"));
                } catch (Exception e) {
                    AcLogUtil.e(TAG, "HeaderXSystem buildHeader e = " + e.getMessage());
                }
            }
            return xSys;
        }
    }
}

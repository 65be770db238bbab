/*
 * Fetches server configuration and oid settings over HTTP and hands the parsed JSON to
 * StrategyManager or the OidModel. askForResult and askForGetResult wrap OkHttpUtil's POST and
 * GET. Both turn an empty URL into null and log exceptions instead of throwing, so callers only
 * check the returned string. updateOidConfig posts an encrypted, gzip-compressed body and passes
 * the reply to the OidModel. updateServerConfig sends the stored checksum for one config type,
 * applies a 200 reply, treats 304 as success and records the update time.
 */
package com.heytap.statistics.net;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.statistics.provider.JsonProvider;
import com.heytap.statistics.provider.URLProvider;
import com.heytap.statistics.storage.PreferenceHandler;
import com.heytap.statistics.storage.StatisticsDBHandler;
import com.heytap.statistics.upload.OidModel;
import com.heytap.statistics.upload.StrategyManager;
import com.heytap.statistics.util.LogUtil;
import com.heytap.statistics.util.SettingUtil;
import com.heytap.statistics.util.StatTimeUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetExcuteHelper {

    private static final String TAG = "NetExcuteHelper";

    /**
     * Returns null for an empty URL or when doGet throws. doGet itself returns an empty string for
     * a URL it cannot parse, so callers should test with TextUtils.isEmpty rather than for null.
     */
    private static String askForGetResult(Context context, String url, Map<String, String> params, Map<String, String> header) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String result = null;
        try {
            result = OkHttpUtil.doGet(url, params, header);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return result;
    }

    /**
     * The fourth doPost argument is fixed to true, so the request body is always gzip-compressed.
     * The isGzip argument only sets Accept-Encoding and decides whether the reply is decompressed.
     */
    public static String askForResult(Context context, String url, String content, boolean encrypt, boolean isGzip) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String result = null;
        try {
            result = OkHttpUtil.doPost(context, url, content, encrypt, true, isGzip);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return result;
    }

    /**
     * Returns true only when the response is non-empty, the OidModel exists, webSite is 15 or 16,
     * and excuteOidResponseData reports success. Any other webSite value returns false even after
     * a successful request.
     */
    public static boolean updateOidConfig(Context context, int webSite, int type) {
        LogUtil.d(TAG, "updateOidConfig type: %s, reason=%s", webSite, type);
        boolean result = false;
        String content = JsonProvider.packOidRequest(context, webSite);
        if (TextUtils.isEmpty(content)) {
            LogUtil.e(TAG, "updateOidConfig: info is empty!");
            // 上传Oid信息为空
        }
        String response = NetExcuteHelper.askForResult(context, URLProvider.getOidUrl(context, webSite, type), content, true, true);
        if (TextUtils.isEmpty(response)) {
            LogUtil.w(TAG, "updateOidConfig: request failed!");
            return false;
        }
        OidModel oidModel = StrategyManager.getInstance(context).getOidModel();
        if (oidModel == null) {
            return false;
        }
        if (webSite == 15 || webSite == 16) {
            try {
                result = oidModel.excuteOidResponseData(webSite, new JSONObject(response));
            } catch (JSONException e) {
                LogUtil.e(TAG, "updateOidConfig error: " + e);
                return false;
            }
        }
        return result;
    }

    public static boolean updateServerConfig(Context context, int url, boolean force) {
        LogUtil.d(TAG, "updateServerConfig type: %s", url);
        // The last checksum is kept per config type under config_checksum plus the type number,
        // e.g. config_checksum14. With force set, an empty checksum is sent instead of the stored
        // one.
        String str = "config_checksum" + url;
        String result = PreferenceHandler.getString(context, str, "");
        if (force) {
            result = "";
        }
        String response;
        boolean status = false;
        // Type 12 goes out as an unencrypted POST whose JSON body carries the checksum. Every
        // other type is a GET with the checksum appended after &checksum=, which expects the URL
        // from URLProvider to already hold a query string. For example, a stored checksum abc
        // gives <url>&checksum=abc.
        if (url == 12) {
            String stringBuilder = JsonProvider.packConfigRequest(context, url, result);
            response = NetExcuteHelper.askForResult(context, URLProvider.getUrl(context, null, url, null), stringBuilder, false, true);
        } else {
            StringBuilder stringBuilder = new StringBuilder(URLProvider.getUrl(context, null, url, null));
            stringBuilder.append("&checksum=").append(result);
            String paramter = stringBuilder.toString();
            response = NetExcuteHelper.askForGetResult(context, paramter, null, null);
        }
        LogUtil.d(TAG, "update server config response: %s", response);
        // An empty response counts as failure. For type 13, expired unverified common info is
        // deleted from the database here, as it is after a non-success reply below.
        if (TextUtils.isEmpty(response)) {
            if (url == 13) {
                StatisticsDBHandler.deleteOverDueNotVerifyCommonInfo(context);
            }
            return status;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            // A missing code field, or a missing data field on a 200 reply, throws JSONException.
            // That exception is caught below and leaves status false.
            int statusCode = jsonObject.getInt("code");
            if (statusCode == 200) {
                JSONObject data = jsonObject.getJSONObject("data");
                switch (url) {
                    case 12:
                        StrategyManager.getInstance(context).updateKeyConfig(data);
                        break;
                    case 14:
                        StrategyManager.getInstance(context).updateGlobalConfig(data);
                        break;
                    case 13:
                        StrategyManager.getInstance(context).updateDataConfigs(data);
                        break;
                    default:
                        break;
                }
                status = true;
            } else if (statusCode == 304) {
                // A 304 reply is success without changing any stored config, so the update time
                // below is still refreshed.
                status = true;
            }
        } catch (JSONException e) {
            LogUtil.e(e);
        }
        // config_update_time plus the type number records the time of the last successful
        // exchange, whether it returned data or 304.
        if (status) {
            PreferenceHandler.setLong(context, "config_update_time" + url, StatTimeUtil.getCurrentTime());
            if (url == 13) {
                SettingUtil.checkNotVerifyCommonInfo(context);
            }
        } else {
            if (url == 13) {
                StatisticsDBHandler.deleteOverDueNotVerifyCommonInfo(context);
            }
            // 获取策略，报错
        }
        return status;
    }

}

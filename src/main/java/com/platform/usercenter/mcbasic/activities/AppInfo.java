/*
 * Holds the identity of a calling app (code, key, package name and version code) and converts it
 * to and from a flat JSON object whose field names come from AppInfoConstant. toJson and fromJson
 * both log a JSONException and return null, and both return null for absent input, so callers must
 * handle null.
 */
package com.platform.usercenter.mcbasic.activities;

import android.text.TextUtils;

import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mctools.log.McLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class AppInfo {

    public String appCode;
    public String secreKey;
    public String packageName;
    public int appVersion;

    /**
     * Starts code and key as empty strings while the package name stays null and the version 0, so
     * fromJson keeps these defaults for keys missing from the text.
     */
    public AppInfo (){
        appCode = "";
        secreKey = "";
    }

    public AppInfo(String appCode, String secreKey, String packageName, int appVersion) {
        this.appCode = appCode;
        this.secreKey = secreKey;
        this.packageName = packageName;
        this.appVersion = appVersion;
    }

    public String getAppCode() {
        return appCode;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSecreKey() {
        return secreKey;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSecreKey(String secreKey) {
        this.secreKey = secreKey;
    }

    public static String toJson(AppInfo appInfo) {
        if (appInfo == null) {
            return null;
        }

        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(AppInfoConstant.APP_CODE, appInfo.getAppCode());
            jsonObj.put(AppInfoConstant.SECRET_KEY, appInfo.getSecreKey());
            jsonObj.put(AppInfoConstant.PKG_NAME, appInfo.getPackageName());
            jsonObj.put(AppInfoConstant.APP_VERSION, appInfo.getAppVersion());
            return jsonObj.toString();
        } catch (JSONException e) {
            McLogUtil.e(AppInfoConstant.TAG, e);
        }
        return null;
    }

    public static AppInfo fromJson(String text) {
        // Null or empty text gives null without attempting to parse.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        AppInfo appInfo = new AppInfo();
        try {
            JSONObject jsonObj = new JSONObject(text);
            // A key is copied only when present and not JSON null; for example {"appVersion":3}
            // yields code "", key "", package null and version 3.
            if (!jsonObj.isNull(AppInfoConstant.APP_CODE) &&
                    jsonObj.get(AppInfoConstant.APP_CODE) != JSONObject.NULL) {
                appInfo.setAppCode(jsonObj.getString(AppInfoConstant.APP_CODE));
            }

            if (!jsonObj.isNull(AppInfoConstant.SECRET_KEY) &&
                    jsonObj.get(AppInfoConstant.SECRET_KEY) != JSONObject.NULL) {
                appInfo.setSecreKey(jsonObj.getString(AppInfoConstant.SECRET_KEY));
            }

            if (!jsonObj.isNull(AppInfoConstant.PKG_NAME) &&
                    jsonObj.get(AppInfoConstant.PKG_NAME) != JSONObject.NULL) {
                appInfo.setPackageName(jsonObj.getString(AppInfoConstant.PKG_NAME));
            }

            if (!jsonObj.isNull(AppInfoConstant.APP_VERSION) &&
                    jsonObj.get(AppInfoConstant.APP_VERSION) != JSONObject.NULL) {
                // getInt turns a numeric string such as "3" into 3 but throws for non-numeric
                // text, which makes the whole result null.
                appInfo.setAppVersion(jsonObj.getInt(AppInfoConstant.APP_VERSION));
            }

            return appInfo;
        } catch (JSONException e) {
            McLogUtil.e(AppInfoConstant.TAG, e);
        }
        return null;
    }

    /**
     * Shared by toJson and fromJson, so a key written by one is the key read by the other.
     */
    public static class AppInfoConstant {
        public static String APP_CODE = "appCode";
        public static String SECRET_KEY = "secreKey";
        public static String PKG_NAME = "packageName";
        public static String APP_VERSION = "appVersion";
        public static String TAG = "AppInfo";
    }
}

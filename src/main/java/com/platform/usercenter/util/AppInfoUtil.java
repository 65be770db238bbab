/*
 * Supplies the app icon id and the requesting app's info. The icon id comes from a routed
 * ICommonExtProvider, and the info is GlobalReqPackageManager's request app info serialized to
 * JSON. getPackageName parses that JSON back and reads its packageName field.
 */
package com.platform.usercenter.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlevex.usercenter.api.provider.ICommonExtProvider;
import com.platform.usercenter.mcbasic.activities.GlobalReqPackageManager;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.json.JsonUtil;
import com.platform.usercenter.mctools.log.McLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AppIcon和包名
 */
public class AppInfoUtil {
    /**
     * App图标的id，取不到时返回0
     */
    public static int getAppIconId() {
        ICommonExtProvider provider = (ICommonExtProvider) ARouter.getInstance().build("/CommonBusiness/CommonExtProvider").navigation();
        if (provider != null) {
            return provider.getAppIconId();
        }
        // When no provider is registered on the route, the result is 0.
        return 0;
    }

    /**
     * appInfo
     */
    public static String getAppInfo() {
        return JsonUtil.toJson(GlobalReqPackageManager.getInstance().getReqAppInfo());
    }

    /**
     * 从appInfo中取包名，解析失败时返回自身包名
     */
    public static String getPackageName() {
        // The app's own package name is kept only if the JSON fails to parse; a successful parse
        // overwrites it with whatever getjsonString returns.
        String packageName = McBaseApp.getContext().getPackageName();
        try {
            JSONObject jsonObject = new JSONObject(getAppInfo());
            packageName = JsonUtil.getjsonString(jsonObject, "packageName");
        } catch (JSONException e) {
            McLogUtil.e(e);
        }
        return packageName;
    }
}

/*
 * Holds per-process statistics values for the credits SDK in a lazily created singleton: the
 * calling package name, a business region and a serving app code. When nothing has been set, the
 * getters for the package name and app code fill in a default from the running app and cache it,
 * and the setters override these values. getExtMap builds extra request parameters from
 * UcCreditDispatcherManager.
 */
package com.platform.usercenter.credits;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mctools.McApkInfoHelper;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.log.McLogUtil;

import java.util.Map;

@Keep
public class ServiceManager {

    private String fromPkgName;
    private String buzRegion;
    private String servingAppCode;

    private static ServiceManager instance;

    public static ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    private ServiceManager() {
    }

    /**
     * 获取buzRegion
     */
    public String getBuzRegion() {
        return buzRegion;
    }

    /**
     * 获取额外的参数
     */
    public Map<String, String> getExtMap(Context context) {
        // If dispatchers are unregistered, the brand is empty and the external flag is false. The
        // boolean is appended to "" to become the text "true" or "false".
        Map<String, String> map = new ArrayMap<>();
        map.put("changeRegionFlag", "1");
        map.put("memberBrand", UcCreditDispatcherManager.getInstance().getMemberBrand(context));
        map.put("isExternalDevice", UcCreditDispatcherManager.getInstance().isExternalDevice(context) + "");
        return map;
    }

    /**
     * 获取动态包名，未设置时取当前应用包名
     *
     * @return fromPkgName
     */
    public String getFromPkgName() {
        // A null or empty value triggers the fallback, and the result is cached, so a later
        // setFromPkgName still takes effect. Setting an empty name restores the fallback on the
        // next read.
        if (TextUtils.isEmpty(fromPkgName)) {
            McLogUtil.d("statistics get fromPkgName -> null");
            fromPkgName = McApkInfoHelper.getPackageName(McBaseApp.getContext());
        }
        return fromPkgName;
    }

    public String getServingAppCode() {
        if (TextUtils.isEmpty(servingAppCode)) {
            try {
                // Reads this app's integer AppCode meta-data and stores it as text, so 1234
                // becomes "1234". A missing key gives "0", because Bundle.getInt defaults to 0.
                servingAppCode = McBaseApp.getContext().getPackageManager().
                        getApplicationInfo(McApkInfoHelper.getPackageName(McBaseApp.getContext()), PackageManager.GET_META_DATA).
                        metaData.getInt("AppCode") + "";
            } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                McLogUtil.e(e);
                // If the package or its meta-data cannot be found, the fixed code "3012" is used and cached.
                servingAppCode = "3012";
            }
        }
        return servingAppCode;
    }

    /**
     * 设置buzRegion
     */
    public void setBuzRegion(String region) {
        McLogUtil.d("statistics set buzRegion -> " + region);
        this.buzRegion = region;
    }

    /**
     * 设置fromPkgName,优先级最高
     *
     * @param pkgName 包名
     */
    public void setFromPkgName(String pkgName) {
        McLogUtil.d("statistics set fromPkgName -> " + pkgName);
        this.fromPkgName = pkgName;
    }

    public void setServingAppCode(String appCode) {
        this.servingAppCode = appCode;
    }
}

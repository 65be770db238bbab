/*
 * ARouter service interface for app-level details such as icon ids, version, region and register
 * id. Only uploadTechnology and getAppVersionName have defaults: a no-op and an empty string.
 */
package com.torlevex.usercenter.api.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * vip扩展接口
 */
public interface ICommonExtProvider extends IProvider {
    @Deprecated
    String getOpenId();

    int getAppIconId();

    int getSplashIconId();

    String getBuzRegion();

    default void uploadTechnology(Map<String, String> kv) {
    }

    int getAppVersion();

    default String getAppVersionName() {
        return "";
    }

    String getAppName();

    String getRegisterID();

    void refreshWhiteList();
}

package com.torlevex.usercenter.api.core;

/**
 * @Description 登录回调
 */
public interface LoginCallback {

    /**
     * 登录回调
     *
     * @param isLogin     是否登录
     * @param ssoApiToken token
     */
    void onResponse(boolean isLogin, String ssoApiToken);
}

/*
 * Plain data holder marked @Keep, with public mutable fields for account and token values. Each
 * constructor fills a different subset and leaves the rest at their defaults.
 */
package com.torlevex.usercenter.api.entity;

import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * @Description 第三方跳转至区域VIP中心，一键登录时，区域VIP 需要的数据
 */
@Keep
public class PublicAccountEntity {

    /**
     * 用户名
     */
    public String accountName;

    /**
     * Sso认证后返回的信息
     */
    public String token;

    /**
     * ssoid
     */
    public String ssoid;

    /**
     * 本机唯一标识
     */
    public String deviceId;

    /**
     * 头像地址
     */
    public String avatarUrl;

    /**
     * 地区
     */
    public String country;

    /**
     * 状态码
     */
    public String status;

    /**
     * 用户昵称
     */
    public String userName;

    public String classifyByAge;

    /**
     * 是否登录
     */
    public boolean isLogin;

    /**
     * Leaves every String field null and isLogin false.
     */
    public PublicAccountEntity() {
        super();
    }

    /**
     * Sets only token, so every other field stays null or false.
     */
    public PublicAccountEntity(String token) {
        this.token = token;
    }

    /**
     * Only this constructor sets isLogin, so the others leave it false.
     */
    public PublicAccountEntity(boolean isLogin, String token, String deviceId) {
        this.isLogin = isLogin;
        this.token = token;
        this.deviceId = deviceId;
    }

    /**
     * Fills every field except isLogin, which stays false.
     */
    public PublicAccountEntity(String accountName, String token, String ssoid, String deviceId, String avatarUrl, String country, String status, String userName, String classifyByAge) {
        this.accountName = accountName;
        this.token = token;
        this.ssoid = ssoid;
        this.deviceId = deviceId;
        this.avatarUrl = avatarUrl;
        this.country = country;
        this.status = status;
        this.userName = userName;
        this.classifyByAge = classifyByAge;
    }
}

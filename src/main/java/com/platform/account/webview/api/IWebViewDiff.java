package com.platform.account.webview.api;

import com.platform.account.webview.api.config.AppConfig;

import java.util.List;

/**
 * 差异性接口
 */
public interface IWebViewDiff {


    /**
     * 差异性初始化
     */
    void init(AppConfig appConfig);

    /**
     * 设置正确域名列表
     *
     * @param whiteList
     */
    void setDomainWhiteList(List<String> whiteList);

}

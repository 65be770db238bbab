/*
 * Implements IWebViewDiff by setting up the web container libraries. init starts WebProManager,
 * builds a JsBridgeManager for the config's business id with three JS API interceptors, then calls
 * GeneratedRegister.init. setDomainWhiteList turns plain domain strings into scored DomainEntity
 * records, serializes them with Gson and hands the JSON string to WebProScoreManager. A null
 * config makes init do nothing, and a null or empty list only logs an error.
 */
package com.platform.account.webview.api;

import com.google.gson.Gson;
import com.heytap.webpro.WebProManager;
import com.heytap.webpro.jsbridge.JsBridgeManager;
import com.heytap.webpro.score.WebProScoreManager;
import com.platform.account.webview.GeneratedRegister;
import com.platform.account.webview.api.config.AppConfig;
import com.platform.account.webview.bean.DomainEntity;
import com.platform.account.webview.interceptor.CommonOpenInterceptor;
import com.platform.account.webview.interceptor.MakeToastInterceptor;
import com.platform.account.webview.interceptor.PrintLogInterceptor;
import com.platform.account.webview.util.AccountLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 差异化实现类
 */
public class WebViewDiff implements IWebViewDiff {

    private static final String TAG = "WebViewDiff";

    @Override
    public void init(AppConfig appConfig) {
        if (appConfig != null) {
            WebProManager.with(appConfig.getContext()).init();
            JsBridgeManager.Initializer manager = JsBridgeManager.with(appConfig.getContext(), appConfig.getBusinessId());
            // The three interceptors are added to the builder in this order before its init()
            // call.
            manager.addJsApiInterceptor(new PrintLogInterceptor())
                    .addJsApiInterceptor(new MakeToastInterceptor())
                    .addJsApiInterceptor(new CommonOpenInterceptor())
                    .init();
            GeneratedRegister.init();
        }

    }

    @Override
    public void setDomainWhiteList(List<String> whiteList) {
        if (whiteList != null && !whiteList.isEmpty()) {
            List<DomainEntity> domainList = new ArrayList<>();
            for (String domain: whiteList) {
                DomainEntity domainEntity = new DomainEntity();
                domainEntity.setUrl(domain);
                // Every listed domain gets the same score of 100; for example, two domains give a
                // two-element JSON array, each entry holding its url and score 100.
                domainEntity.setScore(100);
                domainList.add(domainEntity);
            }
            Gson gson = new Gson();
            String url = gson.toJson(domainList);
            WebProScoreManager.getInstance().setDomainScoreListString(url);
        } else {
            // No call reaches WebProScoreManager on this path, so a list set earlier is not
            // cleared.
            AccountLogUtil.e(TAG, "domain white list is null or empty");
        }
    }
}

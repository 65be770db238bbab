/*
 * Contract for answering WebView resource loads from the app and for fetching a URL ahead of use.
 */
package com.platform.usercenter.mws.http;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * Web Intercept
 *
 */
public interface WebViewRequestInterceptor {

    /**
     * 是否拦截
     * @param request 请求参数
     * @return 返回拦截内容
     */
    WebResourceResponse interceptRequest(WebResourceRequest request);

    void preRequest(String url);
}

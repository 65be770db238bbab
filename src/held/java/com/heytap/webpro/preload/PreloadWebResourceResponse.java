/*
 * Immutable result of a preload lookup that pairs a status code and message with the page URL and,
 * when a cached resource was found, the WebResourceResponse to return. Every shorter constructor
 * delegates to the four-argument one, so a failure result carries a null response and a
 * response-only result carries code 0 and a null message.
 */
package com.heytap.webpro.preload;

import android.webkit.WebResourceResponse;

/**
 * 定义当前处理的结果
 */
public class PreloadWebResourceResponse {

    /**
     * 当前调用的状态
     */
    private final int code;

    /**
     * 当前处理的消息
     */
    private final String msg;

    /**
     * 业务web url
     */
    private final String url;

    /**
     * 返回的内容
     */
    private final WebResourceResponse response;

    /**
     * Copies only code and msg from the interceptor result, leaving the response null; a null
     * interceptorResponse throws NullPointerException before any field is set.
     */
    public PreloadWebResourceResponse(InterceptorResponse interceptorResponse, String url) {
        this(interceptorResponse.getCode(), interceptorResponse.getMsg(), url);
    }

    public PreloadWebResourceResponse(int code, String msg, String url) {
        this(code, msg, url, null);
    }

    public PreloadWebResourceResponse(String url, WebResourceResponse response) {
        this(0, null, url, response);
    }

    public PreloadWebResourceResponse(int code, String msg, String url, WebResourceResponse response) {
        this.code = code;
        this.msg = msg;
        this.url = url;
        this.response = response;
    }


    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public WebResourceResponse getResponse() {
        return response;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Holds string names shared by web view code: bridge method names such as onFinish and
 * getSourceType, the sourceType key, the native pay task name and a product value.
 */
package com.platform.usercenter.credits.widget.webview;

import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * WebView相关配置Constant
 */
@Keep
public class WebExtConstant {

    public static final String ON_FINISH_ALL = "onFinishAll";
    public static final String ON_FINISH = "onFinish";
    public static final String GET_FROM_PKG_INFO = "getFromPkgInfo";
    public static final String GET_SOURCE_TYPE = "getSourceType";
    public static final String SOURCE_TYPE_KEY = "sourceType";
    public static final String PAY_TASK = "nativePay";
    public static final String PRODUCT = "vip";

}

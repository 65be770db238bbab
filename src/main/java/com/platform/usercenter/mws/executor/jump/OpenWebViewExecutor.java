/*
 * Handles the deprecated openWebView call. It reads url and type, falling back to an empty url and
 * the type WEBVIEW, packs them into a LinkInfo and lets LinkInfo.open start the target from the
 * fragment's activity, then reports success.
 */
package com.platform.usercenter.mws.executor.jump;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mws.executor.MwsBaseExecutor;
import com.platform.usercenter.ucrouter.LinkInfo;

import org.json.JSONException;

/**
 * desc:app跳转页面
 *
 * <p>参数：</p>
 *      <li>说明: 待跳转的地址</li>
 *      <li>别名: url</li>
 *      <li>类型: String</li>
 *      <li>必填: false</li>
 *
 *
 *      <li>说明: 跳转页面的类型，默认 WEBVIEW</li>
 *      <li>别名: type</li>
 *      <li>类型: String</li>
 *      <li>必填: false</li>
 *
 *
 */
@Keep
@JsApi(method = OpenWebViewExecutor.OPEN_WEBVIEW, product = "vip")
@Deprecated
public class OpenWebViewExecutor extends MwsBaseExecutor {
    public static final String OPEN_WEBVIEW = "openWebView";

    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback) throws JSONException, IllegalArgumentException {
        // The url is not checked here, so an absent url reaches LinkInfo as an empty string
        // instead of failing with a parameter error.
        String url = jsApiObject.getString("url", "");
        String type = jsApiObject.getString("type", "WEBVIEW");
        LinkInfo linkInfo = new LinkInfo();
        linkInfo.linkType = type;
        linkInfo.linkUrl = url;
        linkInfo.open(fragment.getActivity());
        invokeSuccess(callback);
    }

}

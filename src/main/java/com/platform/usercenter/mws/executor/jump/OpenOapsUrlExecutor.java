/*
 * Handles the deprecated openOapsUrl call from web pages. It reads the oapsUrl parameter and
 * rejects an empty one with a ParamException. Otherwise it passes the string to RouterOapsWrapper
 * with the fragment's activity and then reports success.
 */
package com.platform.usercenter.mws.executor.jump;

import android.text.TextUtils;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.common.exception.ParamException;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.score.SecurityExecutor;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mws.executor.MwsBaseExecutor;
import com.platform.usercenter.ucrouter.wrapper.RouterOapsWrapper;

/**
 * desc: 拉起 OAPS 页面
 *
 * <p>参数：</p>
 *      <li>说明: oaps跳转地址</li>
 *      <li>别名: oapsUrl</li>
 *      <li>类型: String</li>
 *      <li>必填: true</li>
 *
 */
@Keep
@JsApi(method = OpenOapsUrlExecutor.OPEN_OAPS_URL, product = "vip")
@SecurityExecutor(score = 1)
@Deprecated
public class OpenOapsUrlExecutor extends MwsBaseExecutor {
    /**
     * Method name that web pages use to reach this executor; the JsApi annotation reads this same
     * constant.
     */
    public static final String OPEN_OAPS_URL = "openOapsUrl";

    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject jsapiObject, IJsApiCallback callback) throws Throwable {
        String oapsUrl = jsapiObject.getString("oapsUrl");
        // TextUtils.isEmpty treats null and an empty string alike, so both fail here before any
        // routing is attempted.
        if (TextUtils.isEmpty(oapsUrl)) {
            throw new ParamException("oapsUrl is null");
        }
        RouterOapsWrapper.openOaps(fragment.getActivity(), oapsUrl);
        // Success is reported as soon as openOaps returns; nothing about the opened page is
        // awaited.
        invokeSuccess(callback);
    }

}

/*
 * Runs the recover call. handleJsApi builds a RecoverParam from the page's arguments, and
 * executeInner passes it to MbaAgent.recover and maps each result onto the callback. Every outcome
 * other than plain success goes through invokeBusinessFail, which wraps a code and message in a
 * success callback, so the page must read the code field to tell outcomes apart. A guide-link
 * loading event also shows a toast and opens snackBarLinkUrl.
 */
package com.platform.usercenter.mws.executor.other;

import android.content.Intent;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.score.SecurityExecutor;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mctools.datastructure.StringUtil;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.ui.CustomToast;
import com.platform.usercenter.member.mba.IResultCallback;
import com.platform.usercenter.member.mba.MbaAgent;
import com.platform.usercenter.member.mba.entity.RecoverParam;
import com.platform.usercenter.member.mba.entity.RecoverTypeEnum;
import com.platform.usercenter.mws.executor.MwsBaseExecutor;
import com.platform.usercenter.ucrouter.util.RouterIntentUtil;
import com.platform.usercenter.ucrouter.wrapper.IntentWrapper;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:恢复
 *
 */
@Keep
@JsApi(method = "recover", product = "vip")
@SecurityExecutor(score = 0)
public class RecoveryExecutor extends MwsBaseExecutor {

    private static final String TAG = "RecoveryExecutor";


    /**
     * Defaults are 2000 for the snack bar duration, 0 for minVersion and false for auto-open. pkg
     * is assigned only when non-empty, so an empty one leaves RecoverParam's own value. The type
     * string is mapped through RecoverTypeEnum.getEnumByTypeString, and the web view's root view
     * is passed into the constructor.
     */
    @NonNull
    private RecoverParam buildParam(IJsApiFragment fragment, JsApiObject jsApiObject) {
        // 弹窗提示时长
        int snackBarDuration = jsApiObject.getInt("snackBarDuration", 2000);
        // 最低升级版本
        int minVersion = jsApiObject.getInt("minVersion", 0);
        // 恢复APK类型
        String type = jsApiObject.getString("type");
        // 传递pkg
        String pkg = jsApiObject.getString("pkg");
        // 是否直接拉起恢复的App
        boolean isAutoOpen = jsApiObject.getBoolean("isAutoOpen", false);
        RecoverParam recoverParam = new RecoverParam(RecoverTypeEnum.getEnumByTypeString(type),
                snackBarDuration, minVersion, fragment.getWebView(WebView.class).getRootView());
        recoverParam.autoOpen = isAutoOpen;
        if (!StringUtil.isEmpty(pkg)) {
            recoverParam.pkg = pkg;
        }
        return recoverParam;
    }

    private void openTargetUrl(IJsApiFragment fragment, String snackBarLinkUrl) {
        try {
            // The link is parsed as an intent-scheme URI and launched only through
            // openInstalledApp; a malformed URI is logged and nothing opens.
            Intent intent = IntentWrapper.parseUriSecurity(fragment.getActivity(), snackBarLinkUrl, Intent.URI_INTENT_SCHEME);
            RouterIntentUtil.openInstalledApp(fragment.getActivity(), intent, null);
        } catch (URISyntaxException e) {
            McLogUtil.e(TAG,e);
        }
    }

    protected void executeInner(IJsApiFragment fragment, RecoverParam recoverParam
            , String snackBarLinkUrl, IJsApiCallback callback) {
        // The snack-bar guide type needs a link to open, so without one the call ends with
        // business code 4444 before MbaAgent is reached.
        if (recoverParam.recoverTypeEnum == RecoverTypeEnum.SNACK_BAR_GUIDE
                && StringUtil.isEmpty(snackBarLinkUrl)) {
            invokeBusinessFail(callback, 4444, "snackBarLinkUrl must not be empty");
            return;
        }

        MbaAgent.recover(fragment.getActivity(), recoverParam, new IResultCallback() {
            @Override
            public void onSuccess() {
                invokeSuccess(callback);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                invokeBusinessFail(callback, errorCode, errorMsg);
            }

            @Override
            public void onLoading(int reason, String reasonString) {
                if (reason == MbaAgent.REASON_GUIDE_LINK) {
                    CustomToast.showToast(fragment.getActivity(), reasonString);
                    openTargetUrl(fragment,snackBarLinkUrl);
                }
                // A loading event also ends the call, with the reason as its business code; a
                // guide-link reason first shows the toast and opens the link.
                invokeBusinessFail(callback, reason, reasonString);
            }
        });
    }

    @Override
    protected void handleJsApi(IJsApiFragment fragment, JsApiObject jsApiObject, IJsApiCallback callback) throws Throwable {
        String snackBarLinkUrl = jsApiObject.getString("snackBarLinkUrl");
        executeInner(fragment, buildParam(fragment, jsApiObject), snackBarLinkUrl, callback);
    }

    /**
     * 成功回调，特殊处理code，不成功回调
     */
    public void invokeBusinessFail(IJsApiCallback callback, int code, String msg) {
        // If a put fails, the partly filled object is still sent, so the callback always fires.
        JSONObject jo = new JSONObject();
        try {
            jo.put("code", code);
            jo.put("msg", msg);
        } catch (JSONException e) {
            McLogUtil.e(TAG, e);
        }
        invokeSuccess(callback, jo);
    }
}

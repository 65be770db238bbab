/*
 * Holds the methods the older JS bridge exposes to web pages. Each takes the WebView, the call's
 * JSON params, a JsCallback and a Handler, and most answer through JsCallback.invokeJsCallback
 * with a success flag and optional data. Some also return a string for callers that read the
 * result directly. Account data comes from AccountHelper, device context from JsCommData, and
 * caller-package details from the ServiceManager singleton. JSNewInterface registers this class
 * with NativeMethodInjectHelper so page messages can be dispatched here.
 */
package com.platform.usercenter.credits.widget.webview.old;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.heytap.webpro.jsbridge.JsInterceptorManager;
import com.heytap.webpro.jsbridge.interceptor.IJsApiInterceptor;
import com.heytap.webpro.jsbridge.interceptor.impl.HeaderInterceptor;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.credits.util.AccountHelper;
import com.platform.usercenter.credits.util.CreditHelper;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mcbasic.jsbridge.JSBridgeInterface;
import com.platform.usercenter.mcbasic.jsbridge.JsCallback;
import com.platform.usercenter.mctools.McApkInfoHelper;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.json.JsonUtil;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.ui.CustomToast;
import com.platform.usercenter.ucrouter.LinkInfo;
import com.platform.usercenter.ucrouter.LinkInfoHelp;
import com.platform.usercenter.ucrouter.proxy.LinkDataAccount;

import org.json.JSONException;
import org.json.JSONObject;

/*****************************************************
 *
 * JSCommondMethod implements the methods that could
 * be used by js
 *
 ******************************************************/
@Keep
public class JSCommondMethod {

    public static final String TAG = "JSCommondMethod";


    /**
     * 获取渠道的身份验证Token
     */
    @JSBridgeInterface
    public static void getToken(WebView wbMain, JSONObject params, JsCallback callback, Handler h) {
        // The account is fetched asynchronously, and the page callback fires from the listener. It
        // carries the account fields when an account is returned and a false flag when none is.
        AccountHelper.getAccountEntity(wbMain.getContext(), accountEntity -> {
            if (accountEntity != null) {
                JSONObject jo = new JSONObject();

                try {
                    // isLogin is checked separately against the application context rather than
                    // read from the entity.
                    jo.put("isLogin", AccountHelper.isLogin(McBaseApp.getContext()));
                    jo.put("ssoid", accountEntity.ssoid);
                    jo.put("token", accountEntity.authToken);
                    jo.put("accountName", accountEntity.accountName);
                    jo.put("country", accountEntity.accountCountry);
                    jo.put("deviceId", accountEntity.deviceId);

                } catch (Exception e) {
                    // A failed put is only logged, and the partly filled object is still sent as a
                    // success.
                    McLogUtil.e(e);
                }
                JsCallback.invokeJsCallback(callback, true, jo, null);
                return;
            } else {
                JsCallback.invokeJsCallback(callback, false, null, null);
                return;
            }
        });
    }

    @JSBridgeInterface
    public static String getHeaderJson(WebView wb, JSONObject params, JsCallback callback, Handler h) {
        JSONObject jo;
        try {
            // Header data comes from the interceptor registered for this product id under the
            // "vip" product and the "getHeaderJson" method. Any other interceptor type yields
            // null.
            IJsApiInterceptor jsApiInterceptor = JsInterceptorManager.getInstance().getJsApiInterceptor(CreditHelper.getProductId(wb.getContext()), "vip", "getHeaderJson");
            if (jsApiInterceptor instanceof HeaderInterceptor) {
                HeaderInterceptor headerInterceptor = (HeaderInterceptor) jsApiInterceptor;
                jo = headerInterceptor.getH5HeaderInfo(wb.getContext(), CreditHelper.getProductId(wb.getContext()));
            } else {
                jo = null;
            }
        } catch (Throwable e) {
            // Any Throwable is caught, so a failure becomes a false callback instead of escaping
            // the bridge call.
            jo = null;
            McLogUtil.detailE("exception = " + e.getMessage());
        }
        JsCallback.invokeJsCallback(callback, jo != null, jo, null);
        // The JSON is also returned as a string, or as an empty string when it is unavailable.
        return jo != null ? jo.toString() : "";
    }

    /**
     * 请求用户登录
     */
    @JSBridgeInterface
    public static void reqLogin(WebView wb, JSONObject params, JsCallback callback, Handler h) {
        // Starts sign-in with no listener, and the page's callback is never invoked.
        AccountHelper.reqSignInAccount(wb.getContext(), null);
    }

    @JSBridgeInterface
    @SuppressLint("HandlerLeak")
    public static void startReSignIn(WebView wb, JSONObject params, JsCallback callback, Handler h) {
        // Unlike reqLogin, this passes a listener, so the page gets the new token and ssoid, or a
        // false flag when sign-in returns no account.
        AccountHelper.reqSignInAccount(wb.getContext(), accountInfo -> {
            if (accountInfo != null) {
                JSONObject jo = new JSONObject();
                try {
                    jo.put("token", accountInfo.authToken);
                    jo.put("ssoid", accountInfo.ssoid);
                } catch (JSONException e) {
                    McLogUtil.e(e);
                }
                JsCallback.invokeJsCallback(callback, true, jo, null);
                return;
            } else {
                JsCallback.invokeJsCallback(callback, false, null, null);
                return;
            }
        });
    }

    /**
     * 显示Toast提示
     */
    @JSBridgeInterface
    public static void showToast(WebView wb, JSONObject params, JsCallback callback, Handler h) {
        // Null params or an empty message skip the toast, and no callback is sent in either case.
        if (null != params) {
            String message = params.optString("message");
            if (!TextUtils.isEmpty(message)) {
                CustomToast.showToast(McBaseApp.getContext(), message);
            }
        }
    }

    @JSBridgeInterface
    public static void getClientLocation(WebView wb, JSONObject params, JsCallback callback, Handler h) {
        // Always reports failure with no data.
        JsCallback.invokeJsCallback(callback, false, null, null);
    }

    @JSBridgeInterface
    public static String getClientContext(WebView wv, JSONObject params, JsCallback callback, Handler h) {
        String ret = "";
        try {
            // JsCommData builds or refreshes the cached client context. That same object is sent
            // to the callback and also returned as a string.
            JSONObject jsonObject = JsCommData.getClientContext(wv.getContext());
            JsCallback.invokeJsCallback(callback, true, jsonObject, null);
            ret = jsonObject.toString();
        } catch (JSONException e) {
            McLogUtil.e(e);
            JsCallback.invokeJsCallback(callback, false, null, null);
        }
        return ret;
    }


    @JavascriptInterface
    @JSBridgeInterface
    public static void launchActivity(WebView wv, JSONObject params, JsCallback callback, Handler h) {
        McLogUtil.e(TAG, "launchActivity=" + JsonUtil.toJson(params));
        String strJson = JsonUtil.toJson(params);
        // The params are serialized and mapped onto a LinkDataAccount so LinkInfoHelp can resolve
        // a target. Success is reported even when no link resolves. Empty JSON or a null WebView
        // sends no callback.
        if (!TextUtils.isEmpty(strJson) && null != wv) {
            LinkDataAccount appLink = JsonUtil.stringToClass(strJson, LinkDataAccount.class);
            LinkInfo linkInfo = LinkInfoHelp.getLinkInfoFromAccount(wv.getContext(), appLink);
            if (linkInfo != null) {
                linkInfo.open(wv.getContext());
            }
            JsCallback.invokeJsCallback(callback, true, null, null);
        }
    }

    @JSBridgeInterface
    public static final void onPackageInstalled(WebView wv, JSONObject params, JsCallback callback, Handler h) {
        // Missing params or a missing "packageName" key fall through to the false callback at the
        // end.
        if (null == params || !params.has("packageName")) {
            McLogUtil.e("onPackageInstalled false");
        } else {
            String packageName = params.optString("packageName");
            JSONObject jsonObject = new JSONObject();
            try {
                // The package name is used as both key and value beside its version code. For
                // example, {"packageName":"a.b"} gives {"versionCode":n,"a.b":"a.b"}.
                jsonObject.put("versionCode", McApkInfoHelper.getVersionCode(wv.getContext(), packageName));
                jsonObject.put(packageName, packageName);
                JsCallback.invokeJsCallback(callback, true, jsonObject, null);
                // Returning here skips the failure callback below.
                return;
            } catch (JSONException e) {
                McLogUtil.e(e);
            }
        }
        // 其他情况无效
        JsCallback.invokeJsCallback(callback, false, null, null);
    }

    @JSBridgeInterface
    public static void copyCode(WebView wb, JSONObject params, JsCallback callback, Handler h) {
        try {
            // Copies the "code" value from params to the clipboard through JsCommData, and reports
            // success once that returns.
            JsCommData.copyCode(wb.getContext(), params);
            JsCallback.invokeJsCallback(callback, true, null, null);
        } catch (JSONException e) {
            McLogUtil.e(e);
            JsCallback.invokeJsCallback(callback, false, null, null);
        }
    }

    /**
     * Unlike the static methods, these are instance methods that answer only by return value, and
     * they never invoke the callback.
     */
    @JavascriptInterface
    @JSBridgeInterface
    public String getFromPkgName(WebView webView, JSONObject params, JsCallback callback, Handler h) {
        return ServiceManager.getInstance().getFromPkgName();
    }

    @JavascriptInterface
    @JSBridgeInterface
    public String getFromAppCode(WebView webView, JSONObject params, JsCallback callback, Handler h) {
        return ServiceManager.getInstance().getServingAppCode();
    }
}

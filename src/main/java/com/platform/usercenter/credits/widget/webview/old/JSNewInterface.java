/*
 * Serves as the object older web pages call through @JavascriptInterface. It keeps the hosting
 * activity, the MwsWebView and a Handler. On construction it registers JSCommondMethod and
 * RechargeNativeMethod with NativeMethodInjectHelper, so callCommonMethod can dispatch page
 * messages to them. Bridge calls arrive off the main thread, so most methods post their work to
 * the WebView, and those that return a value run their domain checks on the main thread through
 * callOnUiThread. Most methods act only when the page passes the WebView's domain check.
 */
package com.platform.usercenter.credits.widget.webview.old;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import com.heytap.webpro.score.WebProScoreManager;
import com.heytap.webpro.utils.ClipboardUtil;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.credits.UCCreditAgent;
import com.platform.usercenter.credits.util.AccountHelper;
import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.mcbasic.jsbridge.JsCallJava;
import com.platform.usercenter.mcbasic.jsbridge.NativeMethodInjectHelper;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.device.McDeviceInfoUtil;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.thread.BackgroundExecutor;
import com.platform.usercenter.mctools.ui.CustomToast;
import com.platform.usercenter.mws.view.MwsWebView;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

@Keep
public class JSNewInterface {

    private Activity mWebActivity;

    private MwsWebView mWebView;
    private Handler mHandler;

    public static final String TAG = "JSNewInterface";

    public JSNewInterface(Activity activity, MwsWebView wv, Handler handler, boolean isTa) {
        mWebActivity = activity;
        mWebView = wv;
        mHandler = handler;
        // Injection runs inside the constructor, so the method table is ready before any
        // callCommonMethod dispatch.
        injectJsMethod();
    }

    private void injectJsMethod() {
        NativeMethodInjectHelper.getInstance().clazz(JSCommondMethod.class);
        NativeMethodInjectHelper.getInstance().clazz(RechargeNativeMethod.class);
        NativeMethodInjectHelper.getInstance().inject();
    }

    @JavascriptInterface
    public void callCommonMethod(String jsonMsg) {
        McLogUtil.d("callCommonMethod: enter");
        // The outer post checks the WebView's own domain rule, and the inner post re-checks the
        // current URL with WebProScoreManager. Only after both pass does JsCallJava parse and run
        // the message on a background worker, off the main thread.
        mWebView.post(() -> {
            if (mWebView == null || !mWebView.isAvailableDomain()) {
                return;
            }
            McLogUtil.d("callCommonMethod: " + jsonMsg);
            mWebView.post(() -> {
                if (!WebProScoreManager.getInstance().isAvailableDomain(mWebView.getUrl())) {
                    return;
                }
                BackgroundExecutor.getWorkExecutor().execute(() -> JsCallJava.newInstance().call(mWebView, mHandler, jsonMsg));
            });

        });
    }

    /**
     * 给webview中的页面提供获取设备地区、语言、时区等信息
     */
    @JavascriptInterface
    public String getDeviceInfo(String env) {
        // Unknown keys return null. For example, "timeZone" gives the ID of the default calendar
        // time zone.
        if (TextUtils.equals("deviceRegion", env)) {
            return McDeviceInfoUtil.getCurRegion();
        }
        if (TextUtils.equals("buzRegion", env)) {
            return ServiceManager.getInstance().getBuzRegion();
        }
        if (TextUtils.equals("locale", env)) {
            return Locale.getDefault().toString();
        }
        if (TextUtils.equals("timeZone", env)) {
            return Calendar.getInstance().getTimeZone().getID();
        }
        if (TextUtils.equals("language", env)) {
            return McDeviceInfoUtil.getLanguageTag();
        }

        return null;
    }

    @JavascriptInterface
    @Deprecated
    public String getToken() {
        // The domain checks must run on the main thread, so they go through callOnUiThread and
        // block this bridge thread until they finish. Any failing check returns null instead of
        // the token.
        if (mWebView == null || !callOnUiThread(() -> mWebView.isAvailableDomain())) {
            return null;
        }
        if (!callOnUiThread(() -> WebProScoreManager.getInstance().isAvailableDomain(mWebView.getUrl()))) {
            return null;
        }
        final String entity = AccountHelper.getToken(McBaseApp.getContext());
        return entity;
    }

    @JavascriptInterface
    public void reqLogin() {
        mWebView.post(() -> {
            if (mWebView != null && mWebView.isAvailableDomain()) {
                AccountHelper.reqSignInAccount(mWebView.getContext(), null);
            }
        });
    }

    @JavascriptInterface
    public void makeToast(String message) {
        mWebView.post(() -> {
            if (mWebView != null && mWebView.isAvailableDomain()) {
                CustomToast.showToast(mWebActivity, message);
            }
        });
    }

    @JavascriptInterface
    @Deprecated
    public String isLogin() {
        if (mWebView == null || !callOnUiThread(() -> mWebView.isAvailableDomain())) {
            return null;
        }
        // Delegates to getToken, so it also applies the URL check. A null token from any failed
        // check yields "false".
        final String entity = getToken();
        return (!TextUtils.isEmpty(entity)) ? "true" : "false";
    }

    /**
     * 跳转到客服页面
     */
    @JavascriptInterface
    public void jump2Kefu(String url) {
        mWebView.post(() -> {
            if (mWebView != null && mWebView.isAvailableDomain()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                // The url is passed in a Bundle to open the credit market activity on that page.
                UCCreditAgent.startCreditMarketActivity(mWebActivity, bundle);
            }
        });
    }

    @JavascriptInterface
    public String isCreditMarketLocatePermissionGranted() {
        boolean permissionOff =
                ContextCompat.checkSelfPermission(mWebView.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED;
        McLogUtil.i("isCreditMarketLocatePermissionGranted = " + permissionOff);
        if (permissionOff) {
            return "TRUE";
        }

        return "FALSE";
    }

    /**
     * When already on the main thread, the check runs inline, because waiting there on a task
     * queued behind the caller would never finish. Otherwise the check is posted to the main
     * looper and the caller waits on the FutureTask. An interrupt restores the interrupt flag and
     * returns false. An exception in the check or a null result also counts as false.
     */
    private boolean callOnUiThread(Callable<Boolean> check) {
        FutureTask<Boolean> task = new FutureTask<>(check);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
        try {
            return Boolean.TRUE.equals(task.get());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        } catch (ExecutionException e) {
            return false;
        }
    }

    @JavascriptInterface
    public void clipboardText(String text) {
        mWebView.post(() -> {
            if (mWebView != null && mWebView.isAvailableDomain()) {
                ClipboardUtil.setClipboardText(mWebView.getContext(), text);
            }
        });
    }
}

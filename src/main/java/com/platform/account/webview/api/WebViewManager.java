/*
 * Serves as the single entry point for showing the account web page. init stores the AppConfig in
 * AppContext, runs the WebViewDiff and runtime environment setup, then sets mIsInit. openWebView,
 * getWebContainerIntent and getWebViewFragment each return early, with null or nothing, until that
 * flag is set. Each of them wraps the caller's callback and Handler in a WebViewResultReceiver
 * that goes along with the page. The brand and region setters write into the shared AppConfig, and
 * the whitelist setter forwards to WebViewDiff.
 */
package com.platform.account.webview.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.heytap.webpro.jsapi.IJsApiFragment;
import com.platform.account.webview.activity.AccountWebViewActivity;
import com.platform.account.webview.api.config.AppConfig;
import com.platform.account.webview.api.config.WebViewConfig;
import com.platform.account.webview.fragment.AccountWebViewFragment;
import com.platform.account.webview.util.AccountLogUtil;
import com.platform.account.webview.util.TraceIdManager;
import com.platform.account.webview.util.UCRuntimeEnvironment;

import java.util.List;

/**
 * 单例，通过getInstance()获取
 */
@Keep
public class WebViewManager {

    private static final String TAG = "WebViewManager";
    /**
     * Set only at the end of an init with a non-null config and never reset; a later init
     * overwrites the stored config.
     */
    private boolean mIsInit = false;

    private IWebViewDiff mWebViewDiff = new WebViewDiff();

    /**
     * The holder class creates the single instance lazily on the first getInstance call, and JVM
     * class initialization guards that creation against races.
     */
    private static class WebManagerHolder {
        private static WebViewManager sINSTANCE = new WebViewManager();
    }

    /**
     * 获取traceId
     * 用于区分链路
     * @param jsApiFragment jsapi fragment
     * @return
     */
    public String getTraceId(IJsApiFragment jsApiFragment) {
        // A null fragment passes a null Activity to TraceIdManager, which decides the result.
        Activity activity = null;
        if (jsApiFragment != null) {
            activity = jsApiFragment.getActivity();
        }
        return getTraceId(activity);
    }

    private WebViewManager() {
    }

    /**
     * 获取traceId
     * 用于区分链路
     * @param activity activity
     * @return
     */
    public String getTraceId(Activity activity) {
        return TraceIdManager.getTraceId(activity);
    }

    public static WebViewManager getInstance() {
        return WebManagerHolder.sINSTANCE;
    }

    /**
     * 获取webview在container中的intent
     *
     * @param context
     * @param config
     * @param handler
     * @param webViewCallback
     * @return
     */
    public Intent getWebContainerIntent(Context context, WebViewConfig config, Handler handler, IWebViewCallback webViewCallback) {
        if (!mIsInit) {
            AccountLogUtil.e(TAG, "getWebContainerIntent, must call init() first");
            return null;
        }

        if (context == null) {
            AccountLogUtil.e(TAG, "getWebContainerIntent, context is null");
            return null;
        }

        if (config == null) {
            AccountLogUtil.e(TAG, "getWebContainerIntent, webview config is null");
            return null;
        }

        if (webViewCallback == null) {
            AccountLogUtil.e(TAG, "getWebContainerIntent, webview callback is null");
            return null;
        }

        Intent intent = new Intent(context, AccountWebViewActivity.class);

        // The Handler is passed through unchecked and may be null, while the callback is required.
        WebViewResultReceiver webViewResultReceiver = new WebViewResultReceiver(webViewCallback, handler);
        // openWebView fills the same five extras, so a key change has to be made in both places.
        intent.putExtra("key_result_receiver", webViewResultReceiver);
        intent.putExtra("url", config.getUrl());
        intent.putExtra("is_panel", config.isPanel());
        intent.putExtra("key_is_verify_or_teenage", config.isVerifyOrTeenage());
        intent.putExtra("key_trace_id", config.getTraceId());
        return intent;
    }

    /**
     * 获取webviewFragment
     *
     * @param config
     * @param handler
     * @param iWebViewCallback
     * @return
     */
    public Fragment getWebViewFragment(WebViewConfig config, Handler handler, IWebViewCallback iWebViewCallback) {
        if (!mIsInit) {
            AccountLogUtil.e(TAG, "getWebViewFragment, must call init() first");
            return null;
        }

        if (config == null) {
            AccountLogUtil.e(TAG, "getWebViewFragment, webview config is null");
            return null;
        }

        if (iWebViewCallback == null) {
            AccountLogUtil.e(TAG, "getWebViewFragment, webview callback is null");
            return null;
        }

        WebViewResultReceiver webViewResultReceiver = new WebViewResultReceiver(iWebViewCallback, handler);

        // Takes the same values as the Intent extras, passed straight to the fragment factory; no
        // Context is needed on this path.
        return AccountWebViewFragment.Companion.newInstance(config.getUrl(), config.isPanel(), config.isVerifyOrTeenage(), config.getTraceId(), webViewResultReceiver);
    }


    public void init(AppConfig appConfig) {
        // A null config returns before anything is stored, so mIsInit stays false and every open
        // call keeps failing.
        if (appConfig == null) {
            AccountLogUtil.e(TAG, "init, appConfig is null");
            return;
        }
        // Stored first so AppContext holds the config before the diff and runtime setups run;
        // mIsInit is set last, after all three calls return.
        AppContext.setAppConfig(appConfig);
        mWebViewDiff.init(appConfig);
        UCRuntimeEnvironment.init(appConfig.getContext());
        mIsInit = true;
    }

    /**
     * 打开webview页面
     *
     * @param context
     * @param config
     * @param handler
     * @param iWebViewCallback
     */
    public void openWebView(Context context, WebViewConfig config, Handler handler, IWebViewCallback iWebViewCallback) {
        if (!mIsInit) {
            AccountLogUtil.e(TAG, "openWebView, must call init() first");
            return;
        }
        if (context == null) {
            AccountLogUtil.e(TAG, "openWebView, context is null");
            return;
        }

        if (config == null) {
            AccountLogUtil.e(TAG, "openWebView, webview config is null");
            return;
        }

        if (iWebViewCallback == null) {
            AccountLogUtil.e(TAG, "openWebView, webview callback is null");
            return;
        }

        Intent intent = new Intent(context, AccountWebViewActivity.class);

        WebViewResultReceiver webViewResultReceiver = new WebViewResultReceiver(iWebViewCallback, handler);
        intent.putExtra("key_result_receiver", webViewResultReceiver);
        intent.putExtra("url", config.getUrl());
        intent.putExtra("is_panel", config.isPanel());
        intent.putExtra("key_is_verify_or_teenage", config.isVerifyOrTeenage());
        intent.putExtra("key_trace_id", config.getTraceId());

        // A non-Activity Context, such as the application context, has no task to start into, so
        // Android requires FLAG_ACTIVITY_NEW_TASK for startActivity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setBrand(String brand) {
        if (!TextUtils.isEmpty(brand)) {
            // Needs init to have stored a config first, because getAppConfig returns null until
            // then; a null or empty brand leaves the config unchanged.
            AppContext.getAppConfig().setBrand(brand);
        }
    }

    public void setDomainWhiteList(List<String> whiteList) {
        // Not gated on mIsInit; WebViewDiff logs and ignores a null or empty list.
        mWebViewDiff.setDomainWhiteList(whiteList);
    }

    public void setRegionCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            // Same rule as setBrand: init must come first, and null or empty codes are ignored.
            AppContext.getAppConfig().setRegionCode(code);
        }
    }

}

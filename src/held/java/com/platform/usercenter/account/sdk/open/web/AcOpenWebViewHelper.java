/*
 * Process-wide singleton that sets up the shared web view stack for the open SDK. It builds the
 * web view and JS-bridge configuration from the account config and starts the domain whitelist
 * fetch. It also wires the sensitive-info provider. It then tracks pending web logins in two maps
 * keyed by trace id and package name. Callers register a page and its callback before launching
 * the container intent from getWebContainerIntent. invokeCallbackFail later consumes the callback
 * and prunes the page entry. setNeedReset marks brand and region for refresh on the next
 * getInstance call.
 */
package com.platform.usercenter.account.sdk.open.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import com.platform.account.open.GeneratedRegister;
import com.platform.account.webview.api.IWebViewCallback;
import com.platform.account.webview.api.WebViewManager;
import com.platform.account.webview.api.config.AppConfig;
import com.platform.account.webview.api.config.WebViewConfig;
import com.platform.usercenter.ac.env.AccountUrlProvider;
import com.platform.usercenter.account.ams.AcOpenAccountConfig;
import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.sdk.open.AcOpenAccountManager;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppUtil;
import com.platform.usercenter.account.sdk.open.web.interceptor.AcOpenGetClientContextInterceptorImpl;
import com.platform.usercenter.account.sdk.open.web.interceptor.AcOpenGetTokenInterceptorImpl;
import com.platform.usercenter.account.sdk.open.web.interceptor.AcOpenHeaderInterceptorImpl;
import com.platform.usercenter.bizuws.BizUwsAgent;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.common.util.AcThreadPoolUtils;
import com.platform.usercenter.sdk.verifysystembasic.api.VerifySensitiveInfoInterface;
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AcOpenWebViewHelper {

    private static final String TAG = "AcOpenWebViewHelper";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed helper.
     */
    private static volatile AcOpenWebViewHelper mInstance;

    /**
     * Static and shared, so a reset requested before or after creation is applied on the next
     * getInstance call.
     */
    protected static boolean needReset;

    private Context mContext;

    /**
     * One callback per trace id, removed when invoked so it fires at most once.
     */
    private final ConcurrentHashMap<String, AcCallback<AcApiResponse<AcAccountToken>>> loginSuccessCallbacks = new ConcurrentHashMap<>();

    /**
     * Package name to the trace ids of login pages opened for it.
     */
    private final ConcurrentHashMap<String, List<String>> loginPageMap = new ConcurrentHashMap<>();

    private AcOpenWebViewHelper(Context context) {
        init(context);
    }

    /**
     * The context is used only on the first call. Later calls reuse the application context
     * captured then.
     */
    public static AcOpenWebViewHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AcOpenWebViewHelper.class) {
                if (mInstance == null) {
                    mInstance = new AcOpenWebViewHelper(context);
                }
            }
        }

        if (needReset) {
            // If the config is null the reset flag is still cleared, so brand and region are not
            // retried.
            AcOpenAccountConfig config = AcOpenAccountManager.getInstance().getConfig();
            if (config != null) {
                WebViewManager.getInstance().setBrand(config.getBrand());
                WebViewManager.getInstance().setRegionCode(config.getCountry());
            }
            setNeedReset(false);
        }
        return mInstance;
    }

    /**
     * Keeps the application context, not the given one, so the singleton does not hold an
     * activity. A null context leaves mContext unset and skips all setup.
     */
    private void init(Context context) {
        if (context == null) {
            return;
        }
        mContext = context.getApplicationContext();
        if (mContext == null) {
            return;
        }
        AcLogUtil.i_ignore(TAG, "init...");
        AcOpenAccountConfig config = AcOpenAccountManager.getInstance().getConfig();
        if (config != null) {
            // Web view setup runs only when a config exists. Its JS API interceptor returns true
            // exactly when the URL's host is not in the domain whitelist.
            AppConfig appConfig = new AppConfig.Builder(mContext)
                    .setBusinessId("account")
                    .setBrand(config.getBrand())
                    .setRegionCode(config.getCountry())
                    .setIsOpenSdk(true)
                    .setEnableWebViewDebugging(AccountUrlProvider.isDebug())
                    .setJsApiInterceptor((url, fragment, jsApiObject, callback) -> !AcOpenWhiteListHelper.isAvailableDomain(url))
                    .setWebLogCallback((traceId, content, startTime, endTime, isFromH5) -> {
                        // Each web log entry becomes a "webLog" chain node under its trace id,
                        // with the content and whether it came from H5.
                        Map<String, Object> param = new HashMap<>();
                        param.put("webLog", content);
                        param.put("isFromH5", isFromH5);
                        AcChainManager.addChainNode(traceId, mContext, param, startTime, endTime,
                                "webLog", null, null, null, false);
                    })
                    .build();

            WebViewManager.getInstance().init(appConfig);

            // Runs after WebViewManager.init and, like it, only when a config exists.
            GeneratedRegister.init();
        }

        // The three JS API interceptors are registered for the "account" business id whether or
        // not a config was present.
        new BizUwsAgent.Builder(mContext, "account")
                .addJsApiInterceptor(new AcOpenGetClientContextInterceptorImpl())
                .addJsApiInterceptor(new AcOpenGetTokenInterceptorImpl())
                .addJsApiInterceptor(new AcOpenHeaderInterceptorImpl())
                .build();

        // Fetched off the calling thread. Until it completes the whitelist is null, so every URL
        // counts as not allowed.
        AcThreadPoolUtils.runOnIoThread(() -> AcOpenWhiteListHelper.requestDomainWhiteList(mContext));

        String suffix = AcOpenAppUtil.getMyProcessName(mContext);
        // 非主进程时为 WebView 设置数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !TextUtils.isEmpty(suffix)
                && !suffix.equals(mContext.getPackageName())) {
            WebView.setDataDirectorySuffix(suffix);
        }

        VerifyAgent.INSTANCE.setVerifySensitiveInfoInterface(new VerifySensitiveInfoInterface() {
            @Override
            public String getDUID() {
                // Supplies the stored open id for this app's own package.
                return AcOpenStorageHelper.getInstance(mContext).getOpenId(mContext.getPackageName());
            }
        });
        setNeedReset(false);
    }

    public static void setNeedReset(boolean needReset) {
        AcOpenWebViewHelper.needReset = needReset;
    }

    /**
     * Appends the trace id to the package's list, keeping duplicates.
     */
    public void addLoginPage(String packageName, String traceId) {
        List<String> traceList = loginPageMap.get(packageName);
        if (traceList == null) {
            traceList = new ArrayList<>();
        }
        traceList.add(traceId);
        loginPageMap.put(packageName, traceList);
    }

    public void addLoginSuccessCallback(String traceId, AcCallback<AcApiResponse<AcAccountToken>> callback) {
        // The first callback registered for a trace id wins, and later ones are ignored.
        loginSuccessCallbacks.putIfAbsent(traceId, callback);
    }

    public ConcurrentHashMap<String, List<String>> getLoginPageMap() {
        return loginPageMap;
    }

    public ConcurrentHashMap<String, AcCallback<AcApiResponse<AcAccountToken>>> getLoginSuccessCallbacks() {
        return loginSuccessCallbacks;
    }

    public Intent getWebContainerIntent(String appId, String traceId, WebViewConfig webViewConfig, Handler h, IWebViewCallback callback) {
        Intent intent = WebViewManager.getInstance().getWebContainerIntent(mContext, webViewConfig, h, callback);
        // 使用本 SDK 的 AcOpenWebActivity 作为网页容器
        intent.setClass(mContext, AcOpenWebActivity.class);

        if (webViewConfig != null && !TextUtils.isEmpty(webViewConfig.getUrl())) {
            webViewConfig.setUrl(webViewConfig.getUrl() + String.format("?%s=%s&%s=%s", "appId", appId,
                    "traceId", traceId));
        }

        intent.putExtra("appId", appId);

        String intentStr = null;
        if (intent.getExtras() != null) {
            intentStr = intent.getExtras().toString();
        }
        AcChainManager.addChainNode(traceId, mContext, new HashMap<>(), System.currentTimeMillis(),
                System.currentTimeMillis(), "AcOpenAccountManager_getWebContainerIntent", null, null, intentStr, null);

        return intent;
    }

    /**
     * Removes the callback first so it cannot be called twice. If none is registered, it returns
     * without touching the page map. Otherwise it drops the trace id from the package's list, and
     * the package entry goes once the list is empty.
     */
    public void invokeCallbackFail(String packageName, String traceId, AcApiResponse<AcAccountToken> apiResponse) {
        AcCallback<AcApiResponse<AcAccountToken>> callback = loginSuccessCallbacks.remove(traceId);
        if (callback == null) {
            AcLogUtil.e(TAG, "invoke callback but callback is null");
            return;
        }
        callback.call(apiResponse);

        List<String> traceList = loginPageMap.get(packageName);
        if (traceList == null) {
            AcLogUtil.e(TAG, "remove traceList but traceList = null");
            return;
        }
        traceList.remove(traceId);
        if (traceList.isEmpty()) {
            loginPageMap.remove(packageName);
        }
    }
}

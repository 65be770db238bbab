/*
 * Drives the hosting fragment's loading, content and error views from WebView page events and
 * reports load failures. When a page starts, the client records a nanosecond timestamp and starts
 * the loading view. When it finishes, the client can inject a console script, notifies the monitor
 * observer, ends loading at once or after the fragment's delay, and shows the content layout.
 * Network, load and SSL errors are each uploaded through traceError, and the error view receives
 * their code. URL overrides send non-network schemes to an account shortcut or deeplink handling
 * and hand .apk links to another app.
 */
package com.platform.usercenter.mws.view.web_client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.member.user.LocalUser;
import com.torlevex.usercenter.api.VipTrace;
import com.platform.usercenter.mcbasic.provider.EnvManager;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.thread.BackgroundExecutor;
import com.platform.usercenter.mws.view.MwsWebExtFragment;
import com.platform.usercenter.mws.view.MwsWebView;
import com.platform.usercenter.support.util.TranslucentBarUtil;
import com.platform.usercenter.support.widget.MwsLoadingErrorView;
import com.platform.usercenter.util.CommonAccountHelper;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.HashMap;

public class MwsWebViewClient extends MwsWebView.NetCheckWebViewClient {
    private static final String TAG = "UwsWebViewClient";

    /**
     * Soft reference, so the fragment can be cleared under memory pressure; each use checks get()
     * for null first.
     */
    protected final SoftReference<MwsWebExtFragment> mFragmentReference;

    public MwsWebViewClient(@NonNull MwsWebExtFragment uwsWebExtFragment) {
        super(uwsWebExtFragment);
        mFragmentReference = new SoftReference<>(uwsWebExtFragment);
    }

    /**
     * Asks the account helper to start login with the application context, used when the account
     * link is tapped while logged out.
     */
    private void goLogin() {
        CommonAccountHelper.reqLoginNotify(McBaseApp.getContext());
    }


    /**
     * Pads the content layout's top by the status bar height so page content starts below it; runs
     * on every URL override while the fragment is reachable.
     */
    private void setStatusBarHeight(MwsWebExtFragment fragment) {
        int statusHeight = TranslucentBarUtil.getStatusBarHeight(fragment.getActivity());
        fragment.mContentLayout.setPadding(0, statusHeight, 0, 0);
    }

    /**
     * Uploads a tech event carrying the event id, error code and URL; String.valueOf turns a null
     * URL into "null" instead of throwing.
     */
    private void traceError(String eventId, int code, String url) {
        HashMap<String, String> params = new HashMap<>(5);
        params.put("log_tag", "tech");
        params.put("obus_id", "127900");
        params.put("event_id", eventId);
        params.put("error_code", String.valueOf(code));
        params.put("url", String.valueOf(url));
        VipTrace.uploadTechnology(params);
    }


    @Override
    public void onPageFinished(@NonNull WebView webView, @NonNull final String url) {
        final WebView view = webView;
        // When the environment turns the console on, its script runs on each finished page, before
        // the base class sees the event.
        if (EnvManager.getInstance().isOpenConsole()) {
            String data = EnvManager.getInstance().getOpenConsoleJsCodeString();
            if (!TextUtils.isEmpty(data)) {
                view.evaluateJavascript(data, null);
            }
        }
        super.onPageFinished(view, url);
        if (mFragmentReference != null && mFragmentReference.get() != null) {
            McLogUtil.i(TAG, "onPageFinished url=" + url);
            if (mFragmentReference.get().mMonitorObserver != null) {
                mFragmentReference.get().mMonitorObserver.onPageFinish(url);
            }
            // A positive mDelayedEndLoading, in milliseconds, defers ending the loading view on
            // the main handler, while zero or less ends it now. The posted task checks the
            // reference again because the fragment may be gone when it runs.
            if (mFragmentReference.get().mDelayedEndLoading > 0) {
                BackgroundExecutor.getMainHandler().postDelayed(() -> {
                    if (mFragmentReference.get() != null) {
                        MwsLoadingErrorView errorView = mFragmentReference.get().mErrorView;
                        if (errorView != null && errorView.isLoading()) {
                            errorView.endLoading();
                        }
                    }
                }, mFragmentReference.get().mDelayedEndLoading);
            } else {
                MwsLoadingErrorView errorView = mFragmentReference.get().mErrorView;
                if (errorView != null && errorView.isLoading()) {
                    errorView.endLoading();
                }
            }

            // Showing the content layout here undoes the GONE set by onReceiveNetError once a
            // later page finishes.
            View contentView = mFragmentReference.get().mContentLayout;
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageStarted(@NonNull WebView view, @NonNull String url, @Nullable Bitmap favicon) {
        // Exceptions from the base class are logged and swallowed so the start time and loading
        // view are still updated.
        try {
            super.onPageStarted(view, url, favicon);
        } catch (Exception e) {
            McLogUtil.e(TAG, e);
        }
        McLogUtil.i(TAG, "onPageStarted url=" + url);
        if (mFragmentReference != null && mFragmentReference.get() != null) {
            // nanoTime is monotonic, so it suits measuring elapsed load time but not wall-clock
            // time.
            mFragmentReference.get().pageStartTime = System.nanoTime();
            MwsLoadingErrorView errorView = mFragmentReference.get().mErrorView;
            if (errorView != null && mFragmentReference.get().mIsLoadingDefault) {
                errorView.startH5Loading();
            }
        }
    }


    @Override
    public void onReceiveNetError(final int errorCode, final String failingUrl) {
        // With no fragment nothing is traced or shown, unlike onReceivedError, which traces before
        // its fragment check.
        if (mFragmentReference == null || mFragmentReference.get() == null) {
            return;
        }

        traceError("h5_net_error", errorCode, failingUrl);
        McLogUtil.e(TAG, "onReceiveNetError failingUrl=" + failingUrl + ", errorCode=" + errorCode);


        // Stops the fragment's WebView, hides the content and passes the code to the error view so
        // the error state replaces the page.
        WebView webView = mFragmentReference.get().mWebView;
        MwsLoadingErrorView errorView = mFragmentReference.get().mErrorView;
        View contentView = mFragmentReference.get().mContentLayout;
        if (webView != null) {
            webView.stopLoading();
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.endLoading(errorCode);
        }
    }

    @Override
    public void onReceivedError(@NonNull WebView view, int errorCode, @NonNull String description, @NonNull String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        traceError("h5_error", errorCode, failingUrl);
        McLogUtil.e(TAG, "onReceivedError failingUrl=" + failingUrl + ", description=" + description + ", errorCode=" + errorCode);
        if ((errorCode == ERROR_TIMEOUT || errorCode == ERROR_HOST_LOOKUP) && view != null) {
            // 网络请求出错等问题时，页面会一直转动，且一直重试加载。此时stopLoading，可去除webView的轮询，然后加载原生的ErrorView.
            view.stopLoading();
        }
        if (mFragmentReference == null || mFragmentReference.get() == null) {
            return;
        }
        // -10 is WebViewClient.ERROR_UNSUPPORTED_SCHEME, which leaves the error view untouched;
        // any other code ends loading with that code.
        if (errorCode != -10) {
            mFragmentReference.get().mErrorView.endLoading(errorCode);
        }
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    @Override
    public void onReceivedSslError(@NonNull WebView view, @NonNull SslErrorHandler handler, @NonNull SslError error) {
        super.onReceivedSslError(view, handler, error);
        McLogUtil.i(TAG, "onReceivedSslError error = " + error);
        int code = error.getPrimaryError();
        traceError("h5_ssl_error", code, view.getUrl());
        // For a date-invalid certificate, the device time and the certificate's validity window
        // are logged side by side.
        if (SslError.SSL_DATE_INVALID == code) {
            if (error.getCertificate() != null) {
                SslCertificate certificate = error.getCertificate();
                McLogUtil.i(TAG, "onReceivedSslError now = " + new Date());
                if (certificate.getValidNotBeforeDate() != null) {
                    McLogUtil.i(TAG, "onReceivedSslError getValidNotBeforeDate = " + certificate.getValidNotBeforeDate().toString());
                }
                if (certificate.getValidNotAfterDate() != null) {
                    McLogUtil.i(TAG, "onReceivedSslError getValidNotAfterDate = " + certificate.getValidNotAfterDate().toString());
                }
            }
        } else if (SslError.SSL_UNTRUSTED == code) {
            McLogUtil.i(TAG, "onReceivedSslError The certificate authority is not trusted");
        }
        // Whatever the SSL error, loading stops and the error view gets the primary error code.
        view.stopLoading();
        if (mFragmentReference == null || mFragmentReference.get() == null) {
            return;
        }
        MwsLoadingErrorView errorView = mFragmentReference.get().mErrorView;
        if (errorView != null) {
            errorView.endLoading(code);
        }
    }

    /**
     * Returning true consumes the URL so the WebView does not load it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView webView, @Nullable String url) {
        if (mFragmentReference != null && mFragmentReference.get() != null) {
            WebView view = webView;
            final MwsWebExtFragment fragment = mFragmentReference.get();
            setStatusBarHeight(fragment);
            // Dark mode is set up again for the new URL only on Android 10 (Q) and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (fragment != null) {
                    fragment.initDarkMode(url);
                }
            }
            // 处理非网络的url
            if (!URLUtil.isNetworkUrl(url)) {
                Uri uri = Uri.parse(url);
                if (fragment != null) {
                    Context context = fragment.getContext();
                    if (context != null
                            && "account".equalsIgnoreCase(uri.getScheme())
                            && "platform.usercenter.com".equalsIgnoreCase(uri.getAuthority())
                            && "/acUserinfo".equalsIgnoreCase(uri.getPath())) {
                        if (CommonAccountHelper.syncIsLogin()) {
                            LocalUser.get().startAccountCenter(context);
                        } else {
                            goLogin();
                        }
                        return true;
                    }

                }

                // 拦截跳转，交给 deeplink 处理
                handleDeeplink(view, url, uri);
                return true;
            }
            if (url != null && (url.endsWith(".apk") || url.contains(".apk?"))) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(i);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            // Without the fragment, every URL goes straight to the base class and skips the status
            // bar, dark mode, scheme and apk handling.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

}

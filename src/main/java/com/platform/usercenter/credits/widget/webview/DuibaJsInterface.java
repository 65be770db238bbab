/*
 * Bridges page JavaScript to native actions in a credits web view. WebView calls each
 * @JavascriptInterface method off the UI thread. The action methods post their work to the web
 * view's queue and, when it runs, act only if isAvailableDomain() still holds: they open a link,
 * copy text or forward to the listener given at construction. The two getters return
 * ServiceManager values at once instead.
 */
package com.platform.usercenter.credits.widget.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.platform.usercenter.credits.R;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.credits.data.response.LinkDataCredit;
import com.platform.usercenter.credits.util.CreditLinkInfoHelper;
import com.platform.usercenter.credits.util.CreditToast;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.json.JsonUtil;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mws.view.MwsWebView;
import com.platform.usercenter.ucrouter.LinkInfo;

import java.lang.ref.WeakReference;

public class DuibaJsInterface {

    Context mContext;
    MwsWebView mWebView;
    DuibaJsListener jsListener;

    /**
     * The context is used to open links and to reach the clipboard. The listener may be null; then
     * menu, load-finish, login and copy calls do nothing.
     */
    public DuibaJsInterface(Context context, MwsWebView mwsWebView, DuibaJsListener duibaJsListener) {
        mContext = context;
        mWebView = mwsWebView;
        jsListener = duibaJsListener;
    }

    /**
     * The payload is JSON for LinkDataCredit, which CreditLinkInfoHelper turns into a LinkInfo
     * that is then opened. A null LinkInfo opens nothing, and parse or open errors are only
     * logged.
     */
    @JavascriptInterface
    public void launchActivity(final String titlePayload) {
        if (TextUtils.isEmpty(titlePayload)) {
            return;
        }
        mWebView.post(() -> {
            // The domain is checked when the posted task runs, not when JS made the call, so a
            // page that is on a disallowed domain by then is ignored.
            if (mWebView == null || !mWebView.isAvailableDomain()) {
                return;
            }
            try {
                LinkDataCredit res = JsonUtil.stringToClass(titlePayload, LinkDataCredit.class);
                LinkInfo linkInfo = CreditLinkInfoHelper.getLinkInfoFromCredit(mContext,res);
                if (null != linkInfo) {
                    linkInfo.open(mContext);
                }
            } catch (Exception e) {
                McLogUtil.i(e.getMessage());
                return;
            }
        });
    }

    @JavascriptInterface
    public void login() {
        mWebView.post(() -> {
            if (mWebView == null || !mWebView.isAvailableDomain()) {
                return;
            }
            McLogUtil.i("JS login()");
            if(mWebView!=null && mWebView.isAvailableDomain()){
               // The login request is queued once more as a LoginRunnable, so the listener's
               // login() runs on a later pass of the UI queue.
               mWebView.post(new LoginRunnable(jsListener));
            }
        });
    }

    @JavascriptInterface
    public String getFromAppCode() {
        // This runs on the JS call thread and returns directly. With no context, the page gets an
        // empty string.
        if (mContext == null) {
            return "";
        }
        return ServiceManager.getInstance().getServingAppCode();
    }

    @JavascriptInterface
    public String getFromPkgName() {
        if (mContext == null) {
            return "";
        }
        return ServiceManager.getInstance().getFromPkgName();
    }

    @JavascriptInterface
    public void renderMenu(final String data) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null && mWebView.isAvailableDomain()) {
                    if (jsListener != null) {
                        jsListener.renderMenu(data);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void domLoadFinish(final String url) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null && mWebView.isAvailableDomain()) {
                    if (jsListener != null) {
                        jsListener.onDomLoadFinish(mWebView, url);
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void localRefresh(final String url) {
    }

    /**
     * 拷贝code
     * @param code 要复制到剪贴板的内容
     */
    @JavascriptInterface
    public void copyCode(String code) {
        // With no listener, nothing is copied and no toast is shown.
        if (jsListener == null) {
            return;
        }
        mWebView.post(() -> {

            if (mWebView != null && mWebView.isAvailableDomain()) {
                // An empty code leaves the clipboard untouched and shows no toast.
                if (!TextUtils.isEmpty(code) && mContext != null) {
                    clipboardText(code);
                    CreditToast.showToast(McBaseApp.getContext(), R.string.credit_copy_success);
                }
            }

        });
    }

    private void clipboardText(String code) {
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and replaces whatever the primary clip held.
        ClipData clipData = ClipData.newPlainText(null,code);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Holds the listener through a WeakReference so the queued task does not keep it alive. If the
     * listener has been collected by run time, the login call is dropped.
     */
    private static class LoginRunnable implements Runnable {

        private WeakReference<DuibaJsListener> mWeakReference;

        public LoginRunnable(DuibaJsListener jsListener) {
            mWeakReference = new WeakReference<>(jsListener);
        }

        @Override
        public void run() {
            if (mWeakReference != null && mWeakReference.get() != null) {
                mWeakReference.get().login();
            }
        }
    }

    /**
     * Callbacks run on the UI thread, because every caller posts to the web view first.
     */
    public interface DuibaJsListener {

        void login();

        void renderMenu(String menu);

        void onDomLoadFinish(WebView webView, String url);

    }
}

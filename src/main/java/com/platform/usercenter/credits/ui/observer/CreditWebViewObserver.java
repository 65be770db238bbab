/*
 * Sets up an MwsWebView for credit pages through setWebViewSettings, which the caller invokes on
 * the view. It turns on wide viewport and overview mode, form data saving and multiple windows,
 * and sets a user agent built from the current default plus tokens. It also accepts cookies,
 * including third-party ones on Lollipop and later, and applies the H5 theme and scrollbar
 * behavior. It finishes by turning off file and content access, and it keeps the owning fragment
 * passed at construction.
 */
package com.platform.usercenter.credits.ui.observer;

import android.webkit.CookieManager;
import android.webkit.WebSettings;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.heytap.webpro.theme.H5ThemeHelper;
import com.platform.usercenter.credits.core.base.CreditWebExtFragment;
import com.platform.usercenter.credits.util.CreditHelper;
import com.platform.usercenter.mcbasic.provider.McCommonXor8Provider;
import com.platform.usercenter.mctools.McApkInfoHelper;
import com.platform.usercenter.mctools.os.Version;
import com.platform.usercenter.mws.util.MwsUaBuilder;
import com.platform.usercenter.mws.view.MwsWebView;

public class CreditWebViewObserver implements DefaultLifecycleObserver {
    private static final String BIZ_CREDIT = "credit";
    public static final String DUIBA = "Duiba";
    private static final String TAG = "CreditWebViewObserver";
    CreditWebExtFragment mWebExtFragment;

    public CreditWebViewObserver(CreditWebExtFragment creditWebExtFragment) {
        this.mWebExtFragment = creditWebExtFragment;
    }

    /**
     * Call this before the first page load so that request already carries this user agent and
     * cookie policy.
     */
    public void setWebViewSettings(MwsWebView mwsWebView) {
        WebSettings settings = mwsWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setSupportMultipleWindows(true);
        // Starts from the WebView's own user agent string and appends common, brand, client type,
        // app version, business "credit" and Duiba tokens. Pages can then tell they run inside
        // this app.
        settings.setUserAgentString(MwsUaBuilder.with(mwsWebView.getContext(), settings.getUserAgentString()).appendCommon().appendBrand(McCommonXor8Provider.getBrandGreenUppercase()).appendJsBridge("1").appendClientType(CreditHelper.getUaClientType(mwsWebView.getContext())).append(" opColorStyle").appendVersionName(McApkInfoHelper.getAppFormatVersion(mwsWebView.getContext())).appendWebFitVersion("1").appendSwitchHost("1").appendEncrypt("1").appendBusiness("credit").appendJsExt("5").append("uwsVer", "8.61.6-oversea").append("Duiba", "2.0.1").buildString());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // CookieManager is a process-wide singleton, so this switches cookie acceptance on for
        // every WebView in the app.
        CookieManager.getInstance().setAcceptCookie(true);
        // The third-party cookie setting exists only from Android Lollipop, hence the version
        // check.
        if (Version.hasL()) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mwsWebView, true);
        }
        H5ThemeHelper.initTheme(mwsWebView, false);
        mwsWebView.setLongClickable(true);
        mwsWebView.setScrollbarFadingEnabled(true);
        mwsWebView.setScrollBarStyle(0);
        mwsWebView.setDrawingCacheEnabled(true);
        // Done after all other setup, leaving pages unable to read local files or content
        // providers.
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }
}

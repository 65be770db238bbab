/*
 * Web page fragment for the credits pages, built on MwsWebExtFragment. Its arguments supply the
 * URL and a from-push flag, onCreateView loads that URL, and the WebView gets two JavaScript
 * bridges, named android and duiba_app. Navigation to network URLs first passes
 * shouldOverrideUrlByCredit, which reads a dark-mode query parameter and turns the /client/dblogin
 * path into an account sign-in request. A sign-in request sets mIsReqLogin, and the next onResume
 * reloads mUrlString so the page shows again after login. Through the vip setPageConfig JS API the
 * page can ask to intercept back; after that, the toolbar arrow and the back key call the page's
 * prevExit function instead of closing.
 */
package com.platform.usercenter.credits.core.base;

import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.core.ViewReceiver;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.platform.usercenter.credits.ui.observer.CreditWebViewObserver;
import com.platform.usercenter.credits.util.AccountHelper;
import com.platform.usercenter.credits.util.CreditHelper;
import com.platform.usercenter.credits.widget.webview.DuibaJsInterface;
import com.platform.usercenter.credits.widget.webview.old.JSNewInterface;
import com.platform.usercenter.mctools.handler.McWeakHandler;
import com.platform.usercenter.mctools.handler.WeakHandlerHelper;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mws.view.MwsWebExtFragment;
import com.platform.usercenter.mws.view.MwsWebView;
import com.platform.usercenter.mws.view.web_client.MwsWebViewClient;
import com.platform.usercenter.tech_support.visit.UcVisitAgent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class CreditWebExtFragment extends MwsWebExtFragment {
    private static final String TAG = "CreditWebExtFragment";
    /**
     * mOriUrl keeps the URL from the arguments. mUrlString starts equal to it but is replaced with
     * the current page URL when the bridge's login() runs, so onResume reloads the page the user
     * was on.
     */
    protected String mOriUrl, mUrlString;

    /**
     * Built in getContentView; it stays null if constructing the WebView throws.
     */
    protected MwsWebView mUcWebView = null;

    /**
     * 标识是否来自推送通知的请求
     */
    public boolean mIsFromPush = false;

    /**
     * 页面是否使用默认loadurl
     */
    protected boolean mUseDefaultLoad = true;

    /**
     * Set before sign-in starts. onResume reloads mUrlString and clears the flag, so each request
     * causes one reload.
     */
    protected boolean mIsReqLogin = false;

    public CreditWebViewObserver mWebObserver;

    /**
     * 积分商城拦截返回键
     */
    public boolean mIsInterceptBack = false;

    protected McWeakHandler<CreditWebExtFragment> mHandler = WeakHandlerHelper.getWeakHandler(this,
            new WeakHandlerHelper.IHandler<CreditWebExtFragment>() {
                @Override
                public void handleMessage(Message msg, CreditWebExtFragment outer) {
                }
            });

    /**
     * Gives the base fragment the client declared below, which adds the credits URL check and
     * page-finish reporting.
     */
    @Override
    protected MwsWebViewClient onCreateWebViewClient() {
        return ucWebViewClient;
    }

    protected MwsWebViewClient ucWebViewClient = new MwsWebViewClient(this) {
        @Override
        public void onPageFinished(@NotNull WebView view, @NotNull String url) {
            super.onPageFinished(view, url);
            // Each finished page URL is reported to UcVisitAgent after the base handling.
            UcVisitAgent.getInstance().onH5PageFinish(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NotNull WebView view, @Nullable String urlString) {
            McLogUtil.d(TAG, "shouldOverrideUrlLoading url:" + urlString);
            // Only http and https URLs reach the credits check; other schemes, and network URLs
            // the check does not claim, fall through to the base client.
            if (URLUtil.isNetworkUrl(urlString)) {
                if (shouldOverrideUrlByCredit(view, urlString)) {
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, urlString);
        }
    };

    /**
     * Compares the URLs with every slash removed, so "a/b/" and "ab" count as equal; null on
     * either side gives false.
     */
    private boolean isSameUrl(String url1, String url2) {
        if (url1 == null || url2 == null) {
            return false;
        }
        url1 = url1.replace("/", "");
        url2 = url2.replace("/", "");
        return url1.equals(url2);
    }


    public static CreditWebExtFragment newInstance(Bundle bundle) {
        CreditWebExtFragment fragment = new CreditWebExtFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void dealParam() {
        final Bundle bundle = getArguments();
        // With no arguments nothing is read, not even the base class's parameters, and mUrlString
        // stays null, so no page loads.
        if (bundle == null) {
            return;
        }
        super.dealParam();
        mUrlString = bundle.getString("url");
        mOriUrl = mUrlString;
        // The push flag is set either by the bundle boolean or by the host activity's intent
        // action matching the same string.
        mIsFromPush = bundle.getBoolean("com.veldatia.action.activity.FROM_PUSH", false) || "com.veldatia.action.activity.FROM_PUSH".equals(getActivity().getIntent().getAction());
    }


    @Override
    protected View getContentView() {
        try {
            mUcWebView = new MwsWebView(requireContext());
        } catch (Exception e) {
            // no-op，WebView init失败
        }
        if (mUcWebView == null) {
            return null;
        }
        // The wrap-content layout type sizes the WebView to its page height; any other type fills
        // the parent.
        final int layoutParamsH = "layout_type_web_wrap_content".equals(mLayoutType) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        mUcWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutParamsH));
        mUcWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        return mUcWebView;
    }

    @Override
    protected int getDefaultToolbarType() {
        return 1;
    }

    @Override
    protected String getLayoutType() {
        // Any layout type other than wrap-content is reported as normal.
        if ("layout_type_web_wrap_content".equals(mLayoutType)) {
            return "layout_type_web_wrap_content";
        } else {
            return "layout_type_normal";
        }
    }

    @Override
    public String getProductId() {
        return CreditHelper.getProductId(getContext());
    }

    /**
     * 获取来源
     */
    @JsApi(method = "getSourceType", product = "vip")
    public void getSourceType(JsApiObject sender, com.heytap.webpro.jsapi.IJsApiCallback message) {
        // Replies only while the fragment is attached; otherwise the callback is never invoked.
        // The reply is {"sourceType": true} or false, taken from mIsFromPush.
        if (isAdded()) {
            JSONObject data = new JSONObject();
            try {
                data.put("sourceType", mIsFromPush);
            } catch (JSONException e) {
                McLogUtil.e(TAG, e);
            }
            JsApiResponse.invokeSuccess(message, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is created here, before setWebViewSettings hands it the WebView.
        mWebObserver = new CreditWebViewObserver(CreditWebExtFragment.this);
        addLifecycleObserver(mWebObserver);
        // dealParam runs in onCreate, so mUrlString is set before onCreateView loads it.
        dealParam();
    }

    @Override
    protected void onCreateView(@NotNull final ViewGroup contentView, @Nullable Bundle savedInstanceState, @NonNull ViewReceiver receiver) {
        super.onCreateView(contentView, savedInstanceState, receiver);
        // Subclasses that set mUseDefaultLoad to false load the page themselves.
        if (mUseDefaultLoad && !TextUtils.isEmpty(mUrlString)) {
            mWebView.loadUrl(mUrlString);
        }
    }


    @Override
    protected void realOpenWebView(JsApiObject parameters, com.heytap.webpro.jsapi.IJsApiCallback message) {
    }

    @Override
    public void onResume() {
        super.onResume();
        McLogUtil.e(TAG, "onResume   mIsReqLogin=" + mIsReqLogin);
        // Example: dblogin is intercepted, mIsReqLogin becomes true and the sign-in screen opens.
        // On return, this reloads mUrlString once and clears the flag. The reload happens whether
        // or not sign-in succeeded.
        if (mIsReqLogin && !TextUtils.isEmpty(mUrlString)) {
            mWebView.loadUrl(mUrlString);
            mIsReqLogin = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBackPressIntercept();
    }

    /**
     * 页面关闭拦截
     */
    protected void setBackPressIntercept() {
        // The toolbar may be null, in which case only the key listener below is set.
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(view -> {
                McLogUtil.e(TAG, "mToolbar mIsInterceptBack = " + mIsInterceptBack);
                if (mIsInterceptBack) {
                    // With interception on, only the page's prevExit is called and nothing closes
                    // natively.
                    callJsFunction("prevExit", null);
                } else if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            });
        }
        // The WebView must hold focus to receive the back key through its OnKeyListener.
        mWebView.setFocusableInTouchMode(true);
        mWebView.requestFocus();
        mWebView.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                McLogUtil.e(TAG, "mToolbar mIsInterceptBack = " + mIsInterceptBack);
                // Back is intercepted only when isTop() is true. Returning false lets the key go
                // on to the WebView and activity handling.
                if (mIsInterceptBack && isTop()) {
                    callJsFunction("prevExit", null);
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    protected void setWebViewSettings(WebSettings settings) {
        super.setWebViewSettings(settings);

        // The bridge gets the push flag's value at this point, already set by dealParam in
        // onCreate.
        mUcWebView.addJavascriptInterface(new JSNewInterface(getActivity(), mUcWebView, mHandler, mIsFromPush), "android");

        DuibaJsInterface duibaJsInterface = new DuibaJsInterface(getActivity(), mUcWebView, new DuibaJsInterface.DuibaJsListener() {
            @Override
            public void login() {
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                McLogUtil.i(TAG, "JS login()");
                // Posted through the WebView so the flag change, URL capture and sign-in request
                // run on the UI thread.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        McLogUtil.i(TAG, "JS onLoginClick()");
                        mIsReqLogin = true;
                        //先保存当前url，登录后在onResume方法中重新加载页面
                        mUrlString = mWebView.getUrl();
                        AccountHelper.reqSignInAccount(getActivity(), null);
                    }
                });
            }

            @Override
            public void renderMenu(final String s) {
                // do nothing
            }

            @Override
            public void onDomLoadFinish(WebView webView, String s) {
                // Ends the base class's loading indicator once the page reports that its DOM has
                // loaded.
                if (mErrorView.isLoading()) {
                    mErrorView.endLoading();
                }
            }
        });
        mUcWebView.addJavascriptInterface(duibaJsInterface, "duiba_app");
        // Hands the same WebView to mWebObserver, which was created in onCreate.
        mWebObserver.setWebViewSettings(mUcWebView);
    }


    protected boolean shouldOverrideUrlByCredit(WebView webView, String uriString) {
        Uri uri = Uri.parse(uriString);
        // Every network URL passes this parse. A link with isHTSystemDarkMode=true forces dark;
        // any other value, or no such parameter, passes false.
        if (!TextUtils.isEmpty(uriString)) {
            try {
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(uriString);
                String isHTSystemDarkMode = sanitizer.getValue("isHTSystemDarkMode");
                setForkDark("true".equalsIgnoreCase(isHTSystemDarkMode));
            } catch (Exception e) {
                // do nothing
            }
        }
        //拦截兑吧登录路径，改为发起账号登录
        if ("/client/dblogin".equals(uri.getPath())) {
            // Unlike the bridge login, this path does not update mUrlString, so after sign-in
            // onResume reloads the last saved URL. Returning true stops the WebView from loading
            // the login path.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mIsReqLogin = true;
                    AccountHelper.reqSignInAccount(getActivity(), null);
                }
            });
            return true;
        }
        return false;
    }


    @Override
    protected void startLoad() {
        // Skipped when the WebView could not be built or no URL was given.
        if (mUcWebView != null && !TextUtils.isEmpty(mUrlString)) {
            mUcWebView.loadUrl(mUrlString);
        }
    }

    @JsApi(method = "setPageConfig", product = "vip")
    public void vipPageConfig(JsApiObject sender, com.heytap.webpro.jsapi.IJsApiCallback message) {
        // A missing key means false, so a config without isInterceptBack turns interception off
        // again.
        mIsInterceptBack = sender.getBoolean("isInterceptBack", false);
        McLogUtil.e(TAG, "vip.setPageConfig() , object = " + sender.toString());
    }

}

/*
 * Hosts an H5 page inside a WebProFragment. onCreate reads the arguments and the URL's query
 * parameters into fields. onCreateView inflates the layout chosen by getLayoutRes, sets up the
 * toolbar and error view, puts the view from getContentView into the container, and hands the root
 * and the WebView to the ViewReceiver; onViewCreated then creates the title and monitor observers.
 * The WebPro core reports page state to the error/loading view through StateViewAdapter, and the
 * JS calls open, refresh and setClientTitle are answered on the bridge. mWebView, mErrorView and
 * the observers are shared by these steps, so methods that use them need onCreateView to have run
 * first.
 */
package com.platform.usercenter.mws.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.core.IStateViewAdapter;
import com.heytap.webpro.core.ViewReceiver;
import com.heytap.webpro.core.WebProChromeClient;
import com.heytap.webpro.core.WebProFragment;
import com.heytap.webpro.core.WebProViewClient;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.heytap.webpro.utils.WebProUrlWrapper;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.datastructure.StringUtil;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.net.NetInfoHelper;
import com.platform.usercenter.mctools.select.FileSelectorManager;
import com.platform.usercenter.mctools.ui.CustomToast;
import com.platform.usercenter.mws.R;
import com.platform.usercenter.mws.util.MwsUaBuilder;
import com.platform.usercenter.mws.view.observer.MwsClientTitleObserver;
import com.platform.usercenter.mws.view.observer.MwsMonitorObserver;
import com.platform.usercenter.mws.view.observer.MwsWebExtObserver;
import com.platform.usercenter.mws.view.web_client.MwsWebViewChromeClient;
import com.platform.usercenter.mws.view.web_client.MwsWebViewClient;
import com.platform.usercenter.support.util.TranslucentBarUtil;
import com.platform.usercenter.support.widget.MwsLoadingErrorView;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract: subclasses must supply realOpenWebView, and can override getLayoutType, getLayoutRes,
 * getContentView and getDefaultToolbarType to change the layout and the content.
 */
@Keep
public abstract class MwsWebExtFragment extends WebProFragment {

    /**
     * Script run in the WebView when the toolbar's next item is tapped; it calls the page's global
     * next() only when one is defined, so a page without it sees no error.
     */
    public static final String JS_H5_NEXT_BTN_PRESS = "javascript:if(window.next){next()}";

    /**
     * Name of the bridge function passed to callJsFunction for the same next tap, right after
     * JS_H5_NEXT_BTN_PRESS runs.
     */
    public static final String JS_VIP_NEXT_BTN_PRESS = "next";

    /**
     * Layout type matched in getLayoutRes and initLayoutType; only this type gets the app bar,
     * toolbar and menu set up.
     */
    public static final String LAYOUT_TYPE_NORMAL = "layout_type_normal";

    /**
     * Selects the wrap-content web layout; combined with mIsTranslucent, initLayoutType makes the
     * root background transparent.
     */
    public static final String LAYOUT_TYPE_WEB_WRAP = "layout_type_web_wrap_content";

    /**
     * 是否要透明背景
     */
    public static final String EXTRA_TRANSLUCENT_KEY = "translucent_key";
    /**
     * 布局的样式
     */
    public static final String EXTRA_LAYOUT_TYPE_KEY = "layout_type_key";

    /**
     * 是否是默认的loading框
     */
    public static final String EXTRA_LOADING_DEFAULT = "is_loading_default";
    /**
     * toolbar的类型
     */
    public static final String EXTRA_TOOLBAR_TYPE = "toolbar_type";
    /**
     * 是否显示状态栏
     */
    public static final String EXTRA_NEED_STATUS_BAR = "need_status_bar";
    /**
     * 页面的url
     */
    public static final String EXTRA_URL = "url";

    /**
     * Argument that can only turn back navigation off: dealParam reads it only while the URL has
     * left mCanGoBack true.
     */
    public static final String EXTRA_CAN_GO_BACK = "can_go_back";

    /**
     * URL query parameter that dealParam parses with Long.parseLong into mDelayedEndLoading.
     */
    public static final String EXTRA_END_LOADING_KEY = "delayedEndLoading";

    /**
     * 是否是透明的，默认false
     */
    protected boolean mIsTranslucent = false;

    /**
     * Decides the layout in getLayoutRes and which views initLayoutType looks up.
     */
    protected String mLayoutType = LAYOUT_TYPE_NORMAL;

    /**
     * 是否使用默认的loading样式
     */
    public boolean mIsLoadingDefault = true;

    /**
     * 是否要显示状态栏
     */
    protected boolean mIsNeedStatusBar = false;

    /**
     * 解析后的url的ht参数(h5页面设置的title)
     */
    public String mUrlHtTitle = "";

    /**
     * False removes the toolbar's back arrow in initLayoutType; set from the URL's canGoBack and
     * then EXTRA_CAN_GO_BACK.
     */
    public boolean mCanGoBack = true;

    /**
     * True only when the URL carries isHideStatusBarHeight=true, in any letter case.
     */
    public boolean mHideStatusBarHeight = false;
    /**
     * 页面是否隐藏
     */
    public boolean isFragmentHide = false;

    /**
     * Status bar text colour saved in onHiddenChanged when the fragment hides and applied again
     * when it is shown.
     */
    private boolean isStatusBarTextColorLight = false;

    /**
     * Stays 0 when the URL has no delayedEndLoading parameter or its value fails to parse.
     */
    public long mDelayedEndLoading = 0L;

    /**
     * System.nanoTime() when the current page started loading; 0 before any page started.
     */
    public long pageStartTime = 0L;

    private static final String TAG = "UwsWebExtFragment";
    /**
     * Query parameter names read from the page URL in dealParam.
     */
    private static final String KEY_HT_TITLE = "htTitle";
    private static final String KEY_CAN_GO_BACK = "canGoBack";
    private static final String KEY_TOOLBAR_TYPE = "toolbarType";
    private static final String KEY_HIDE_STATUS_BAR_HEIGHT = "isHideStatusBarHeight";

    /**
     * Bundle key of the WebView state that onSaveInstanceState checks and removes when it is too
     * large.
     */
    private static final String SAVE_RESTORE_STATE_KEY = "WEBVIEW_CHROMIUM_STATE";
    /**
     * 300 * 1024 = 307200 bytes; a saved state of, for example, 409600 bytes exceeds it and is
     * dropped.
     */
    private static final int MAX_STATE_LENGTH = 300 * 1024;  // 300k

    /**
     * 代表关联的WebView
     */
    public MwsWebView mWebView = null;
    /**
     * 顶部的AppBarLayout
     */
    public AppBarLayout mColorAppBarLayout;
    /**
     * 承载WebView的容器
     */
    public ViewGroup mContentLayout;
    /**
     * Loading/error view from the layout; StateViewAdapter and onDomLoadFinish start and end its
     * spinner, and tapping it retries the load.
     */
    public MwsLoadingErrorView mErrorView;
    /**
     * Root view inflated in onCreateView and passed to the ViewReceiver; getVisibleInfo reads its
     * visibility.
     */
    public View mRootView;

    /**
     * Toolbar and menu fields are set only for LAYOUT_TYPE_NORMAL, by initLayoutType and initMenu;
     * with other layouts they stay null.
     */
    public COUIToolbar mToolbar;
    public Menu mMenu;
    public MenuItem mMenuItemBack;
    public MenuItem mMenuItemNext;

    /**
     * 处理H5设置的标题
     */
    private MwsClientTitleObserver mClientTitleObserver;

    /**
     * ToolBar的类型
     */
    protected int mToolBarType;

    /**
     * Looked up only for the normal layout.
     */
    public View mToolbarDivider;
    /**
     * Created in onCreateView once the WebView is found; initDarkMode and setForkDark delegate to
     * it.
     */
    protected MwsWebExtObserver mCoreObserver;

    /**
     * 页面监控
     */
    public MwsMonitorObserver mMonitorObserver;

    /**
     * 初始化ToolBar菜单
     */
    private void initMenu() {
        // The menu resource must contain menu_cancel and menu_next, which are kept in
        // mMenuItemBack and mMenuItemNext.
        mToolbar.inflateMenu(R.menu.menu_uws_public);
        mMenu = mToolbar.getMenu();
        mMenuItemBack = mMenu.findItem(R.id.menu_cancel);
        mMenuItemNext = mMenu.findItem(R.id.menu_next);

        // The back arrow hands over to the activity's back handling and does nothing while the
        // fragment is detached.
        mToolbar.setNavigationOnClickListener(v -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().onBackPressed();
        });
        mToolbar.setOnMenuItemClickListener(item -> {
            // The next item fires both the page's global next() and the bridge function next, so a
            // page can respond through either one.
            if (item.getItemId() == R.id.menu_next) {
                if (null != mWebView) {
                    mWebView.evaluateJavascript(JS_H5_NEXT_BTN_PRESS, null);
                }
                callJsFunction(JS_VIP_NEXT_BTN_PRESS, null);
            } else if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.menu_cancel) {
                if (getActivity() == null) {
                    return false;
                }
                getActivity().onBackPressed();
            }
            // Returns false in every branch, so no click is reported as consumed.
            return false;
        });
    }

    /**
     * Needs the fragment arguments to be present. Arguments give the base values; a non-empty URL
     * then overrides the title, back, delayed-end, status bar and toolbar settings.
     */
    protected void dealParam() {
        mIsTranslucent = getArguments().getBoolean(EXTRA_TRANSLUCENT_KEY, false);
        mLayoutType = getArguments().getString(EXTRA_LAYOUT_TYPE_KEY, LAYOUT_TYPE_NORMAL);
        mIsLoadingDefault = getArguments().getBoolean(EXTRA_LOADING_DEFAULT, true);
        mToolBarType = getArguments().getInt(EXTRA_TOOLBAR_TYPE, getDefaultToolbarType());
        mIsNeedStatusBar = getArguments().getBoolean(EXTRA_NEED_STATUS_BAR, false);

        String urlStr = getArguments().getString(EXTRA_URL);
        // With no url argument, the URI held by the WebPro base is used instead.
        if (TextUtils.isEmpty(urlStr) && getUri() != null) {
            urlStr = getUri().toString();
        }

        if (!TextUtils.isEmpty(urlStr)) {
            try {
                WebProUrlWrapper webProUrlWrapper = WebProUrlWrapper.parse(urlStr);
                Uri uri = Uri.parse(urlStr);
                // Hierarchical URIs are read with Uri; opaque ones, such as mailto:x, are read
                // with the WebPro wrapper.
                if (uri != null && !uri.isOpaque()) {
                    mUrlHtTitle = uri.getQueryParameter(KEY_HT_TITLE);
                } else {
                    mUrlHtTitle = webProUrlWrapper.getQueryParameter(KEY_HT_TITLE);
                }
                // Only an explicit canGoBack=false, in any case, turns back navigation off; an
                // absent or other value keeps it true.
                mCanGoBack = !"false".equalsIgnoreCase(webProUrlWrapper.getQueryParameter(KEY_CAN_GO_BACK));
                String mEndTime = webProUrlWrapper.getQueryParameter(EXTRA_END_LOADING_KEY);
                if (!StringUtil.isEmpty(mEndTime)) {
                    // A non-numeric value such as "abc" throws NumberFormatException, which the
                    // catch below handles, so the status bar and toolbar parameters after it are
                    // not read.
                    mDelayedEndLoading = Long.parseLong(mEndTime);
                }
                mHideStatusBarHeight = "true".equalsIgnoreCase(webProUrlWrapper.getQueryParameter(KEY_HIDE_STATUS_BAR_HEIGHT));
                String toolbarType = webProUrlWrapper.getQueryParameter(KEY_TOOLBAR_TYPE);
                // toolbarType 1, 2 or 3 is taken as is; any other or absent value resets the type
                // to getDefaultToolbarType(), replacing what EXTRA_TOOLBAR_TYPE gave.
                if ("1".equalsIgnoreCase(toolbarType)) {
                    mToolBarType = 1;
                } else if ("2".equalsIgnoreCase(toolbarType)) {
                    mToolBarType = 2;
                } else if ("3".equalsIgnoreCase(toolbarType)) {
                    mToolBarType = 3;
                } else {
                    mToolBarType = getDefaultToolbarType();
                }
            } catch (Exception e) {
                McLogUtil.i(TAG, "urlStr:" + urlStr);
                McLogUtil.e(TAG, e);
            }
        }
        // The argument is read only while mCanGoBack is still true, so either source alone can
        // turn back navigation off.
        if (mCanGoBack) {
            mCanGoBack = getArguments().getBoolean(EXTRA_CAN_GO_BACK, true);
        }
    }

    /**
     * 获取ToolBar的默认类型
     *
     * @return ToolBar的默认类型
     */
    protected int getDefaultToolbarType() {
        // Type 2 applies when neither the argument nor the URL's toolbarType of 1 to 3 sets one.
        return 2;
    }

    /**
     * 获取具体的内容显示页面,比如WebView,根据不同的类型添加到对应的位置上
     * 例如，如果是WebView,将会添加到一个固定区域
     * 如果类型不是{@link #LAYOUT_TYPE_NORMAL}，则请在{@link #getLayoutRes()} 中自行定制
     *
     * @return 实际展示的页面
     */
    protected View getContentView() {
        // Prefers the activity as context and falls back to getContext(); a missing context or any
        // construction error returns null, which onCreateView then logs as a missing WebView.
        try {
            Context context = getActivity();
            if (context == null) {
                context = getContext();
            }

            if (context == null) {
                McLogUtil.e(TAG, "getContentView error! Context is null");
                return null;
            }

            // The new view fills its parent; onCreateView adds it to the container and stores it
            // in the mWebView field.
            MwsWebView mWebView = new MwsWebView(context);
            mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return mWebView;
        } catch (Exception e) {
            McLogUtil.e(TAG, "getContentView error! " + e.getMessage());
            return null;
        }
    }

    /**
     * 获取布局
     *
     * @return 布局
     */
    @LayoutRes
    protected int getLayoutRes() {
        // Stores getLayoutType() into mLayoutType before switching on it, so initLayoutType then
        // sees the same type that picked the layout.
        mLayoutType = getLayoutType();
        switch (mLayoutType) {
            case LAYOUT_TYPE_NORMAL:
                return R.layout.mws_fragment_uc_webext;
            case LAYOUT_TYPE_WEB_WRAP:
                return R.layout.mws_frament_uc_web_wrap;
            // Unknown types fall back to the normal layout.
            default:
                return R.layout.mws_fragment_uc_webext;
        }
    }

    /**
     * 获取布局的样式，默认使用的是 {@link #LAYOUT_TYPE_NORMAL}普通布局;
     * 如果子类需要其他布局，请重写{@link #getLayoutRes()}
     *
     * @return 布局
     */
    protected String getLayoutType() {
        return LAYOUT_TYPE_NORMAL;
    }

    /**
     * 获取可见性信息
     *
     * @return 可见性信息
     */
    @Override
    public JSONObject getVisibleInfo() {
        // Adds visible (a root exists and isTop() holds) and rootVisible (the root view is
        // VISIBLE) to the base info; a JSON failure is logged and the base object is still
        // returned.
        JSONObject result = super.getVisibleInfo();

        boolean visible = mRootView != null && isTop();
        boolean rootVisible = false;
        if (mRootView != null && mRootView.getVisibility() == View.VISIBLE) {
            rootVisible = true;
        }
        try {
            result.put("visible", visible);
            result.put("rootVisible", rootVisible);
        } catch (JSONException e) {
            McLogUtil.e(TAG, "getVisibleInfo failed! " + e.getMessage());
        }
        return result;
    }

    /**
     * 适配是否配置夜间模式
     *
     * @param darkMode 模式，取值范围见 {@link MwsWebExtObserver#initDarkMode(WebView, String)}
     * @return true已适配，false未适配
     */
    public boolean initDarkMode(String darkMode) {
        // Needs mCoreObserver, which exists only after onCreateView has found a WebView.
        return this.mCoreObserver.initDarkMode(mWebView, darkMode);
    }

    protected void initLayoutType() {
        // Normal layout: finds the app bar, toolbar and divider, clears the title, sets the back
        // arrow by mCanGoBack, pads for the status bar when requested, then builds the menu.
        if (mLayoutType.equalsIgnoreCase(LAYOUT_TYPE_NORMAL)) {
            mColorAppBarLayout = mRootView.findViewById(R.id.abl);
            mToolbar = mRootView.findViewById(R.id.toolbar);
            mToolbarDivider = mRootView.findViewById(R.id.toolbar_divider);

            mToolbar.setTitle("");

            if (mCanGoBack) {
                mToolbar.setNavigationIcon(R.drawable.coui_back_arrow);
            } else {
                mToolbar.setNavigationIcon(null);
            }
            if (mIsNeedStatusBar) {
                int statusBarHeight = TranslucentBarUtil.getStatusBarHeight(getActivity());
                // Top padding equal to the status bar height keeps the toolbar below the status
                // bar.
                mColorAppBarLayout.setPadding(0, statusBarHeight, 0, 0);
            }
            initMenu();
        }

        // A transparent root needs both the wrap layout and the translucent flag.
        if (LAYOUT_TYPE_WEB_WRAP.equals(mLayoutType) && mIsTranslucent) {
            mRootView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onConfigWebView(@NonNull WebView webView) {
        super.onConfigWebView(webView);
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 错误页可见时重新加载
        if (mErrorView != null && mErrorView.getVisibility() == View.VISIBLE) {
            // startLoad loads the URI again from getUri().
            startLoad();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dealParam runs before onCreateView, so the layout, toolbar and back settings are ready
        // when the views are built.
        dealParam();
        // Paired with unregister in onDestroy.
        FileSelectorManager.INSTANCE.register(this);
    }

    @Override
    protected IStateViewAdapter onCreateStateViewAdapter() {
        // Lets the WebPro core drive mErrorView for its loading, content and error states.
        return new StateViewAdapter();
    }

    @Override
    protected void onCreateView(ViewGroup view, @Nullable Bundle savedInstanceState, @NotNull ViewReceiver viewReceiver) {
        // With no context at all, nothing is inflated and the ViewReceiver gets no root or
        // WebView.
        if (getActivity() == null && getContext() == null) {
            McLogUtil.e(TAG, "onCreateView error! Activity and Context are both null");
            return;
        }

        int layoutRes = getLayoutRes();
        Context mContext = getActivity() != null ? getActivity() : getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent; the root goes to the ViewReceiver below instead of being
        // attached here.
        mRootView = inflater.inflate(layoutRes, null);
        // Uses mRootView together with mCanGoBack and mIsNeedStatusBar from dealParam, so it must
        // follow the inflate.
        initLayoutType();

        mContentLayout = mRootView.findViewById(R.id.container);
        mErrorView = mRootView.findViewById(R.id.error_loading_view);
        mErrorView.setUseNetUnConnectCheck(true);
        // A tap retries only while the network is connected; otherwise it is ignored.
        mErrorView.setOnClickListener(v -> {
            if (!NetInfoHelper.isConnectNet(McBaseApp.getContext())) {
                return;
            }
            startLoad();
        });

        View content = getContentView();
        if (content != null && mContentLayout != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mContentLayout.addView(content, params);

            // When the content view is not itself the WebView, it must contain one with id wv_web.
            if (content instanceof MwsWebView) {
                mWebView = (MwsWebView) content;
            } else {
                mWebView = content.findViewById(R.id.wv_web);
            }
        }

        // Setup stops here: no root or WebView reaches the ViewReceiver and mCoreObserver stays
        // null.
        if (mWebView == null) {
            McLogUtil.e(TAG, "WebView is null, please provide a WebView in method getContentView,if in xml,webview's id must be webView");
            return;
        }

        // The status layer handed over is an empty FrameLayout.
        viewReceiver
                .receiveRoot(mRootView)
                .receiveWebView(mWebView)
                .receiveStatusLayer(new FrameLayout(mContext));

        mCoreObserver = new MwsWebExtObserver(this);
        // 初始化WebView的一些配置
        final WebSettings settings = mWebView.getSettings();
        // File and content-provider access are turned off before setWebViewSettings adjusts the
        // user agent.
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        setWebViewSettings(settings);
    }

    @NotNull
    @Override
    protected WebProChromeClient onCreateWebChromeClient() {
        return new MwsWebViewChromeClient(this);
    }

    @NonNull
    @Override
    protected WebProViewClient onCreateWebViewClient() {
        return new MwsWebViewClient(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileSelectorManager.INSTANCE.unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The error view and monitor observer are released before super; the WebView and title
        // observer references are cleared after it, so startLoad, refresh and setClientTitle need
        // a new onCreateView.
        if (mErrorView != null) {
            mErrorView.onDestroy();
        }
        mMonitorObserver.onPreDestroy();
        mMonitorObserver = null;
        super.onDestroyView();
        mWebView = null;
        mClientTitleObserver = null;
    }

    @Override
    public void onDomLoadFinish(JsApiObject params, IJsApiCallback callback) {
        // Ends the spinner once the page reports its DOM loaded, then answers the JS call with
        // success.
        if (mErrorView != null && mErrorView.isLoading()) {
            mErrorView.endLoading();
        }
        JsApiResponse.invokeSuccess(callback);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Changes are ignored while the fragment is detached or has no activity.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        try {
            super.onHiddenChanged(hidden);
        } catch (NullPointerException e) {
            McLogUtil.e("onHiddenChanged: WebProLifecycleObserver is null");
            return;
        }
        // A show counts only while resumed; a show before resume takes the hidden branch and saves
        // the current colour.
        if (!hidden && isResumed()) {
            isFragmentHide = false;
            // 现在将要show
            TranslucentBarUtil.setStatusBarTextColor(getActivity().getWindow(), isStatusBarTextColorLight);
            if (mClientTitleObserver != null) {
                // Applies the last status bar event from the page's title settings again.
                mClientTitleObserver.setLastStatusBarEvent();
            }
        } else {
            isFragmentHide = true;
            // 现在将要hidden
            if (getActivity() != null) {
                isStatusBarTextColorLight = TranslucentBarUtil.isStatusBarTextColorLight(getActivity().getWindow());
            }
        }
    }

    @Override
    public boolean onOpenWebView(JsApiObject params, IJsApiCallback callback) {
        try {
            // Nothing opens when the activity is gone; the method returns true in every case.
            if (getActivity() != null) {
                WebProUrlWrapper.parse(params.asObject().optString(EXTRA_URL)).getQueryParameter("cta_status");
                realOpenWebView(params, callback);
            }
        } catch (Throwable t) {
            // 解析失败时直接打开页面
            realOpenWebView(params, callback);
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // State the base class saved for the WebView; the size check runs after super has written
        // it.
        byte[] state = outState.getByteArray(SAVE_RESTORE_STATE_KEY);
        if (state != null && state.length > MAX_STATE_LENGTH) {
            // 状态过大时不保存WebView的状态
            outState.remove(SAVE_RESTORE_STATE_KEY);
            // Size is reported in whole kilobytes: 409600 bytes shows as 400kb.
            String message = String.format(Locale.US, "Can't save state: %dkb is too long", state.length / 1024);
            CustomToast.showToast(getContext(), message);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are built after onCreateView, using the toolbar type that dealParam settled.
        mClientTitleObserver = new MwsClientTitleObserver(this, mToolBarType);
        mMonitorObserver = new MwsMonitorObserver(this);
    }

    /**
     * 弹出新的窗口
     *
     * @param params   参数
     * @param callback 回调
     */
    @JsApi(method = "open")
    public void open(@NotNull JsApiObject params, @NotNull IJsApiCallback callback) {
        // Success is sent to the page whatever onOpenWebView did.
        onOpenWebView(params, callback);
        JsApiResponse.invokeSuccess(callback);
    }

    /**
     * Subclasses open the requested page here; onOpenWebView calls it while an activity is
     * present.
     */
    protected abstract void realOpenWebView(JsApiObject params, IJsApiCallback callback);

    /**
     * 刷新页面，重新加载页面
     *
     * @param params   参数
     * @param callback 回调
     */
    @Override
    public void refresh(JsApiObject params, IJsApiCallback callback) {
        // Without a WebView, as after onDestroyView, nothing reloads but success is still
        // reported.
        if (mWebView != null) {
            mWebView.reload();
        }
        JsApiResponse.invokeSuccess(callback);
    }

    /**
     * H5替换标题
     *
     * @param params   参数
     * @param callback 回调
     */
    @Override
    public void setClientTitle(JsApiObject params, IJsApiCallback callback) {
        // Parses the title parameters against the current WebView and passes them to the title
        // observer, which exists from onViewCreated until onDestroyView.
        MwsJSSetClientTitleEvent event = MwsJSSetClientTitleEvent.parseJSONObject2Entity(mWebView, params.asObject());
        mClientTitleObserver.setClientTitleEvent(event);
        JsApiResponse.invokeSuccess(callback);
    }

    protected void setForkDark(boolean isForkDark) {
        // Needs mCoreObserver, so it works only after onCreateView has found a WebView.
        this.mCoreObserver.setForkDark(mWebView, isForkDark);
    }

    protected void setTranslucent(boolean isTranslucent) {
        // Only stores the flag; it changes the root background only when set before initLayoutType
        // runs.
        this.mIsTranslucent = isTranslucent;
    }

    /**
     * 初始化WebView的一些配置,进行UA的设置
     */
    protected void setWebViewSettings(WebSettings settings) {
        // Extends the WebView's current user agent with the common entries from MwsUaBuilder.
        MwsUaBuilder uaBuilder = MwsUaBuilder.with(getContext(), settings.getUserAgentString());
        settings.setUserAgentString(uaBuilder.appendCommon().buildString());
    }

    protected void startLoad() {
        // Loads the WebPro URI and needs mWebView, so it works only between onCreateView and
        // onDestroyView.
        mWebView.loadUrl(getUri().toString());
    }

    /** The page's loading, content and error states, shown by the error/loading view of the layout. */
    private class StateViewAdapter implements IStateViewAdapter {
        @Override
        public void showLoading() {
            // Showing loading starts the error view's spinner; showing content ends it.
            if (mErrorView != null) {
                mErrorView.startLoading();
            }
        }

        @Override
        public void showContent() {
            if (mErrorView != null) {
                mErrorView.endLoading();
            }
        }

        @Override
        public void showError(int errorCode, String description) {
            if (mErrorView != null) {
                // Every error, whatever its code or description, is shown as ERROR_OTHER.
                mErrorView.endLoading(MwsLoadingErrorView.ERROR_OTHER);
            }
        }
    }
}

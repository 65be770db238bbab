/*
 * Connects WebView chrome events to the owning WebProFragment. Progress, title and icon updates go
 * to the fragment, and console messages go to WebProManager's console messager before the base
 * handling. Popup window requests are served by a hidden WebView that sends each navigation either
 * to the original WebView or to an external activity. Full-screen video goes to an
 * IWebVideoController that is created on the first onShowCustomView and then reused, so
 * onHideCustomView does nothing until a show has happened.
 */
package com.heytap.webpro.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.basic.utils.log.Logger;
import com.heytap.webpro.WebProManager;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class WebProChromeClient extends WebChromeClient {

    private static final String TAG = "WebProChromeClient";
    private final WebProFragment mFragment;
    private final Pattern mPattern;

    @Nullable
    protected IWebVideoController mVideo;

    public WebProChromeClient(@NotNull WebProFragment fragment) {
        // The fragment goes to the superclass and is also kept here, so progress, icon and title
        // updates can be forwarded to it.
        super(fragment);
        mPattern = Pattern
                .compile("^Access to XMLHttpRequest at (.+) from origin (.+) has been blocked by CORS policy: (.+)");
        mFragment = fragment;
    }


    /**
     * 创建视频控制器
     *
     * @param fragment 所属fragment
     * @param webView  WebView实例
     * @return 视频控制器
     */
    protected IWebVideoController createWebVideoController(@NonNull WebProFragment fragment, @NonNull WebView webView) {
        // Factory hook that onShowCustomView calls only while mVideo is null; a subclass can
        // override it to supply its own controller.
        return new WebVideoControllerImpl(fragment, webView);
    }

    /**
     * 处理WebView中有些url打开空白页面绑定的动作
     *
     * @param view WebView实例
     * @param url  查看的URL地址
     * @param wv   用于获取Context启动Activity的WebView
     * @return 是否成功启动Activity
     */
    protected boolean onBlankStartActivity(WebView view, String url, WebView wv) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // Without a WebView there is no Context to launch from, so the method reports false.
        if (null != wv) {
            try {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // The browsable category, together with the cleared component and selector, limits
                // the target to activities that accept browsable VIEW intents for this URI.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                wv.getContext().startActivity(intent);
                return true;
            } catch (Exception e) {
                Logger.e(TAG, "onBlankStartActivity failed!", e);
                return false;
            }
        }

        return false;
    }

    /**
     * 输出来自JS的Console消息
     *
     * @param consoleMessage JS内容
     * @return 父类的处理结果
     */
    @Override
    public boolean onConsoleMessage(@NonNull ConsoleMessage consoleMessage) {
        WebProManager.getConsoleMessager().output(consoleMessage);
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * 新窗口的建立：创建一个子WebView，其中的网络链接交给原WebView加载，
     * 其他链接尝试通过Activity打开.
     *
     * @param view          WebView实例
     * @param isDialog      是否Dialog
     * @param isUserGesture 是否由用户手势触发
     * @param resultMsg     携带WebViewTransport的消息
     * @return true 代表消息已处理
     */
    @Override
    public boolean onCreateWindow(WebView view,
                                  boolean isDialog,
                                  boolean isUserGesture,
                                  Message resultMsg) {
        // The sub WebView is never placed in a layout; it exists only to catch the URL that the
        // popup tries to load.
        WebView subWebView = new WebView(view.getContext());
        WebSettings settings = subWebView.getSettings();
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);

        subWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView subView, String url) {
                // An empty URL returns false, so the sub view handles it itself.
                if (TextUtils.isEmpty(url)) {
                    return false;
                }

                if (URLUtil.isNetworkUrl(url)) {
                    onOpenNewWebView(view, url);
                    return true;
                } else {
                    return onBlankStartActivity(subView, url, view);
                }
            }
        });

        // The transport must hold the sub view before sendToTarget; the true result then tells
        // WebView that the window request was handled.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(subWebView);
        resultMsg.sendToTarget();

        return true;
    }

    /**
     * 隐藏视频并响应回来
     */
    @Override
    public void onHideCustomView() {
        // Does nothing when no video was ever shown.
        if (null != mVideo) {
            mVideo.onHideCustomView();
        }
    }

    /**
     * 在给定的WebView中加载新的URL
     *
     * @param view WebView
     * @param url  请求链接URL
     */
    protected void onOpenNewWebView(WebView view, String url) {
        // A subclass can override this to open the URL somewhere else.
        view.loadUrl(url);
    }

    /**
     * 加载进度
     *
     * @param view        WebView
     * @param newProgress 加载进度
     */
    @Override
    public void onProgressChanged(@NonNull WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The base class handles the event first, and then the fragment receives the raw 0–100
        // value.
        mFragment.onProgressChanged(newProgress);
    }

    /**
     * 响应图标接收
     *
     * @param view WebView
     * @param icon 图标
     */
    @Override
    public void onReceivedIcon(@NonNull WebView view, @Nullable Bitmap icon) {
        mFragment.onReceivedIcon(icon);
    }

    /**
     * 响应标题接收
     *
     * @param view  WebView
     * @param title 标题内容
     */
    @Override
    public void onReceivedTitle(@NonNull WebView view, @Nullable String title) {
        mFragment.onReceivedTitle(title);
    }

    @Override
    public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
        WebView webView = getFragment().getWebView(WebView.class);

        if (null == webView) {
            // With no WebView, no controller is created and the callback is left unused.
            return;
        }

        if (null == mVideo) {
            mVideo = createWebVideoController(getFragment(), webView);
        }

        mVideo.onShowCustomView(view, callback);
    }
}

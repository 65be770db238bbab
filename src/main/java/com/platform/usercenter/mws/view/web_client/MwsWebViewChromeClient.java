/*
 * Bridges WebView chrome callbacks to the hosting fragment. Page console output goes to the app
 * log by level, load progress drives the fragment's loading view, and page titles are filtered
 * before they reach the fragment's toolbar. The fragment is held weakly, so each callback that
 * needs it first checks that it is still reachable and otherwise does nothing. A title passes the
 * checks in onReceivedTitle and then the URL comparisons in setToolBarTitle before it is set.
 */
package com.platform.usercenter.mws.view.web_client;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.heytap.webpro.core.WebProChromeClient;
import com.heytap.webpro.utils.WebProUrlWrapper;
import com.platform.usercenter.mctools.McBaseApp;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mws.R;
import com.platform.usercenter.mws.view.MwsWebExtFragment;
import com.platform.usercenter.support.widget.MwsLoadingErrorView;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MwsWebViewChromeClient extends WebProChromeClient {
    private static final String TAG = "UwsWebViewChromeClient";

    public static final String H5_TAG = "H5ConsoleMessage";

    /**
     * Weak reference so this client does not keep the fragment alive after it is released; every
     * read must allow for get() returning null.
     */
    private final WeakReference<MwsWebExtFragment> mFragmentReference;

    public MwsWebViewChromeClient(@NotNull MwsWebExtFragment fragment) {
        super(fragment);
        mFragmentReference = new WeakReference<>(fragment);
    }

    @Nullable
    @Override
    public Bitmap getDefaultVideoPoster() {
        // Falls back to a bundled drawable when the base class supplies no poster, so null comes
        // back only if decoding that resource fails.
        if (super.getDefaultVideoPoster() == null) {
            return BitmapFactory.decodeResource(McBaseApp.getContext().getResources(), R.drawable.icon_uws_empty);
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public boolean onConsoleMessage(@NotNull ConsoleMessage consoleMessage) {
        super.onConsoleMessage(consoleMessage);
        // WARNING, ERROR and DEBUG map to matching log levels, and every other level, such as LOG
        // or TIP, is logged as info.
        switch (consoleMessage.messageLevel()) {
            case WARNING:
                McLogUtil.w(H5_TAG, consoleMessage.message());
                break;
            case ERROR:
                McLogUtil.e(H5_TAG, consoleMessage.message());
                break;
            case DEBUG:
                McLogUtil.d(H5_TAG, consoleMessage.message());
                break;
            default:
                McLogUtil.i(H5_TAG, consoleMessage.message());
        }
        // Returning true marks the message as handled by the client.
        return true;
    }

    @Override
    public void onProgressChanged(@NonNull WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mFragmentReference == null || mFragmentReference.get() == null) {
            return;
        }
        MwsLoadingErrorView errorView = mFragmentReference.get().mErrorView;
        // Progress is shown only when the fragment uses its default loading view.
        if (errorView != null && mFragmentReference.get().mIsLoadingDefault) {
            errorView.setProgressWithAnim(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(@NotNull WebView webView, @Nullable String title) {
        super.onReceivedTitle(webView, title);
        if (mFragmentReference == null || mFragmentReference.get() == null
                || mFragmentReference.get().mToolbar == null) {
            return;
        }
        COUIToolbar toolbar = mFragmentReference.get().mToolbar;
        if (toolbar == null) {
            return;
        }
        String url = webView.getUrl();
        // Skips empty or about:blank URLs and empty or literal "null" titles, and a title that is
        // itself an http or https URL is skipped too.
        if (!TextUtils.isEmpty(url) && !url.contains("about:blank") && !TextUtils.isEmpty(title) && !"null".equals(title)) {
            if (URLUtil.isNetworkUrl(title)) {
                return;
            }
            setToolBarTitle(toolbar, url, title);
        }
    }

    protected void setToolBarTitle(@NonNull COUIToolbar toolbar, @NonNull String url, @NonNull String title) {
        try {
            URL uri = new URL(url);
            if (title.contains(uri.getHost())) {
                return;
            }
            if (title.contains(uri.getPath())) {
                return;
            }
        } catch (MalformedURLException e) {
            McLogUtil.e(TAG, "onReceivedTitle url parse failed! " + e.getMessage());
        }
        // A non-empty htTitle query parameter on the page URL keeps the page title off the
        // toolbar.
        String htTitle = WebProUrlWrapper.parse(url).getQueryParameter("htTitle");
        if (!TextUtils.isEmpty(htTitle)) {
            return;
        }
        // The title is parsed as HTML, so entities such as &amp; show as text.
        toolbar.setTitle(Html.fromHtml(title));
    }
}

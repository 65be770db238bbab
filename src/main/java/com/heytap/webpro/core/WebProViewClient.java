/*
 * Connects the web view's navigation and load callbacks to the owning WebProFragment and to the
 * global handlers of WebProManager. Both shouldOverrideUrlLoading overloads lead to
 * handleDeeplink, and its result decides whether the web view loads the link itself (false) or the
 * link was handled elsewhere (true). Page start and finish switch the fragment's state views. Only
 * main-frame errors reach the error handler and the fragment.
 */
package com.heytap.webpro.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.heytap.webpro.WebProManager;

/**
 * The web view client of a WebProFragment: hands non-web links to the url interceptors and tells
 * the fragment about the page's load state.
 */
public class WebProViewClient extends WebViewClient {
    private final WebProFragment mFragment;

    public WebProViewClient(@NonNull WebProFragment fragment) {
        mFragment = fragment;
    }

    public WebProFragment getFragment() {
        return mFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null url or view lets the web view load the link normally.
        if (url == null || view == null) return false;
        return handleDeeplink(view, url, Uri.parse(url));
    }

    /** Non-web links go to the url interceptors (system apps for tel:, mailto:...); true when taken. */
    protected boolean handleDeeplink(WebView view, String url, Uri uri) {
        // Every URL reaches the interceptor; whether a link counts as taken is decided there.
        return WebProManager.getUrlInterceptor().intercept(view.getContext(), uri);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mFragment.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mFragment.onPageFinished(url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of subresources such as images or scripts are ignored, so one broken asset does
        // not turn the whole page into the error state.
        if (request.isForMainFrame()) {
            WebProManager.getErrorHandler().onError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
            mFragment.onError(error.getErrorCode(), String.valueOf(error.getDescription()));
        }
    }
}

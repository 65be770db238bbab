/*
 * A WebView that passes every change of its scroll offsets to one optional listener, so code
 * outside the view can follow the page's position. Each call to setOnScrollListener replaces the
 * listener rather than adding one.
 */
package com.platform.account.webview.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the account pages; tells a listener how far the page scrolled (the toolbar follows it).
 */
public class AccountWebView extends WebView {

    public interface OnScrollListener {
        void onScroll(int x, int y, int oldx, int oldy);
    }

    private OnScrollListener mOnScrollListener;

    public AccountWebView(Context context) {
        super(context);
    }

    public AccountWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the view's own scroll handling is finished before the
        // listener sees the new offsets. With no listener set, the change is simply not forwarded.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(l, t, oldl, oldt);
        }
    }
}

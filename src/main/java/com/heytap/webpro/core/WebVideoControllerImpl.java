/*
 * Shows a WebView's fullscreen video by placing it in a black container on the activity's content
 * frame, forcing landscape with the fullscreen window flag, and hiding the WebView.
 * onShowCustomView and onHideCustomView are the entry points. While a video is fullscreen, a back
 * press is routed to onHideCustomView. onDestroy, called through the fragment lifecycle, restores
 * the window and detaches views. It then nulls the activity and WebView, so any later show or hide
 * call returns early.
 */
package com.heytap.webpro.core;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.heytap.webpro.utils.BaseLifecycleObserver;

import org.jetbrains.annotations.NotNull;

public class WebVideoControllerImpl extends BaseLifecycleObserver implements IWebVideoController {

    protected FragmentActivity mActivity;
    protected WebView mWebView;
    // video container
    protected ViewGroup mVideoContainer;
    // source orientation
    protected int mOriginalOrientation;
    // fullscreen callback
    protected WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Starts disabled so back presses reach other handlers unless a video is showing; its enabled
     * state also tells onDestroy whether fullscreen is still active.
     */
    private final OnBackPressedCallback mBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            WebVideoControllerImpl.this.onHideCustomView();
        }
    };

    public WebVideoControllerImpl(@NotNull Fragment fragment, @NonNull WebView webView) {
        this.mActivity = fragment.requireActivity();
        fragment.getLifecycle().addObserver(this);
        // Tied to the fragment's view lifecycle owner, so this must be constructed while the
        // fragment's view exists, and the callback is dropped when that view is destroyed.
        mActivity.getOnBackPressedDispatcher().addCallback(fragment.getViewLifecycleOwner(), mBackPressedCallback);
        this.mWebView = webView;
    }

    protected void enterFullScreen() {
        // video fullscreen
        mOriginalOrientation = mActivity.getRequestedOrientation();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void exitFullScreen() {
        mActivity.setRequestedOrientation(mOriginalOrientation);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Detaches the container so the next show re-adds it, and clears the callback after notifying,
     * so a repeated call does not notify the WebView again.
     */
    protected void hideCustomView() {
        if (mVideoContainer != null) {
            mVideoContainer.removeAllViews();
            if (mVideoContainer.getParent() != null) {
                ((ViewGroup) mVideoContainer.getParent()).removeView(mVideoContainer);
            }
        }
        if (mCustomViewCallback != null) {
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
        }
        if (mWebView != null) {
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Restores orientation and flags only if a video was still fullscreen at destroy.
        if (mActivity != null && mBackPressedCallback.isEnabled()) {
            exitFullScreen();
        }
        mBackPressedCallback.remove();
        hideCustomView();
        mVideoContainer = null;
        mActivity = null;
        mWebView = null;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        if (mActivity == null || mActivity.isFinishing() || mWebView == null) {
            return;
        }
        enterFullScreen();

        // video container
        if (mVideoContainer == null) {
            // The container is created once and reused; on reuse, any earlier video view is
            // removed first.
            mVideoContainer = new FrameLayout(mActivity);
        } else {
            mVideoContainer.removeAllViews();
        }
        mVideoContainer.setBackgroundColor(Color.BLACK);
        // After hideCustomView has detached it, the container is re-added on top of the content
        // frame.
        if (mVideoContainer.getParent() == null) {
            FrameLayout content = mActivity.findViewById(android.R.id.content);
            content.addView(mVideoContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ViewGroup.LayoutParams videoViewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mVideoContainer.addView(view, videoViewLayoutParams);

        // enabling only when use WebView exit full screen
        mBackPressedCallback.setEnabled(true);

        // hide original layout
        mWebView.setVisibility(View.GONE);

        //save callback
        mCustomViewCallback = customViewCallback;
    }

    @Override
    public void onHideCustomView() {
        if (mActivity == null) {
            return;
        }
        // Disabled first so later back presses go back to normal handling.
        mBackPressedCallback.setEnabled(false);
        exitFullScreen();
        hideCustomView();
    }
}

/*
 * Typed binding for the fragment_web_browser_op layout, exposing each of its seven views as a
 * final non-null field. The constructor receives the views already cast and resolved by
 * FragmentWebBrowserOpBindingImpl. The static bind and inflate methods resolve to the library's
 * bind or inflateInternal with R.layout.fragment_web_browser_op. Overloads without a component use
 * DataBindingUtil's default component, and the library checks the root tag before the view is
 * accepted.
 */
package com.oplus.community.jsbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.button.COUILoadingButton;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.community.common.ui.widget.CustomWebView;
import com.oplus.community.jsbridge.R;

public abstract class FragmentWebBrowserOpBinding extends ViewDataBinding {
  /**
   * The root ConstraintLayout that holds the toolbar, tips row, web view and progress bar.
   */
  @NonNull
  public final ConstraintLayout clWebView;

  /**
   * Button shown in the tips layout; what its click does is wired elsewhere.
   */
  @NonNull
  public final COUILoadingButton openWithBrowser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat tipsLayout;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public final TextView urlText;

  /**
   * The web view that displays the page.
   */
  @NonNull
  public final CustomWebView webView;

  protected FragmentWebBrowserOpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWebView, COUILoadingButton openWithBrowser, ProgressBar progressBar,
      LinearLayoutCompat tipsLayout, COUIToolbar toolbar, TextView urlText, CustomWebView webView) {
    // _localFieldCount is forwarded so the base class can size its tracking of observed fields;
    // the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clWebView = clWebView;
    this.openWithBrowser = openWithBrowser;
    this.progressBar = progressBar;
    this.tipsLayout = tipsLayout;
    this.toolbar = toolbar;
    this.urlText = urlText;
    this.webView = webView;
  }

  public static FragmentWebBrowserOpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebBrowserOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBrowserOpBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails in the library if the view's tag does not belong to this layout.
    return (FragmentWebBrowserOpBinding)bind(component, view, R.layout.fragment_web_browser_op);
  }

  @Deprecated
  @NonNull
  public static FragmentWebBrowserOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWebBrowserOpBinding)inflateInternal(inflater, R.layout.fragment_web_browser_op, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBrowserOpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBrowserOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no parent layout params, so the caller must add it to a
    // container itself.
    return (FragmentWebBrowserOpBinding)inflateInternal(inflater, R.layout.fragment_web_browser_op, null, false, component);
  }
}

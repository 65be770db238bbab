/*
 * Declares the state layout binding: eleven non-null views from layout_state_layout, including
 * loading, failed, not-logged-in, empty and no-network views, plus an int state variable. The
 * subclass implements setState, and getState returns the stored mState. The static inflate and
 * bind methods create or attach the binding. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.oplus.community.common.ui.R;

public abstract class LayoutStateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout failedLayout;

  @NonNull
  public final TextView failedView;

  @NonNull
  public final CircularProgressIndicator loadingAnimView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView noLoginView;

  @NonNull
  public final TextView noNetworkView;

  @NonNull
  public final TextView retryView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final LinearLayout unLoginLayout;

  /**
   * A primitive int, so it reads 0 until setState stores a value. No observable is registered for
   * it.
   */
  @Bindable
  protected int mState;

  /**
   * All eleven views are marked non-null, so the layout must contain every one of them.
   */
  protected LayoutStateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, LinearLayout failedLayout, TextView failedView,
      CircularProgressIndicator loadingAnimView, LinearLayout loadingView, TextView noLoginView,
      TextView noNetworkView, TextView retryView, TextView textView, TextView tvGoLogin,
      LinearLayout unLoginLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.failedLayout = failedLayout;
    this.failedView = failedView;
    this.loadingAnimView = loadingAnimView;
    this.loadingView = loadingView;
    this.noLoginView = noLoginView;
    this.noNetworkView = noNetworkView;
    this.retryView = retryView;
    this.textView = textView;
    this.tvGoLogin = tvGoLogin;
    this.unLoginLayout = unLoginLayout;
  }

  public abstract void setState(int state);

  public int getState() {
    return mState;
  }

  @NonNull
  public static LayoutStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated view starts without a parent.
    return ViewDataBinding.<LayoutStateLayoutBinding>inflateInternal(inflater, R.layout.layout_state_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStateLayoutBinding>inflateInternal(inflater, R.layout.layout_state_layout, root, attachToRoot, component);
  }

  public static LayoutStateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_state_layout inflation for the cast to this type to
    // succeed.
    return (LayoutStateLayoutBinding)bind(component, view, R.layout.layout_state_layout);
  }
}

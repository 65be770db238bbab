/*
 * Gives typed access to the transfer login screen layout, exposing its container frame and toolbar
 * as final fields. The inflate overloads build the view tree from that layout, and the bind
 * overloads wrap a tree that is already inflated. Overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated ones, so every path reaches
 * inflateInternal or the base bind with the same layout resource.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.community.common.ui.R;

public abstract class ActivityTransferLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final COUIToolbar toolbar;

  /**
   * The subclass looks up both views and hands them in; each is stored once, so the fields cannot
   * be reassigned later.
   */
  protected ActivityTransferLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, COUIToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTransferLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransferLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferLoginBinding>inflateInternal(inflater, R.layout.activity_transfer_login, null, false, component);
  }

  @NonNull
  public static ActivityTransferLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransferLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferLoginBinding>inflateInternal(inflater, R.layout.activity_transfer_login, root, attachToRoot, component);
  }

  public static ActivityTransferLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from this same layout resource.
    return (ActivityTransferLoginBinding)bind(component, view, R.layout.activity_transfer_login);
  }
}

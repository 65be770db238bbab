/*
 * Gives typed access to the new_bie_layout layout, which exposes one view, coupon (a NewBieView),
 * and declares no bindable variables. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and bind attaches to an existing view; the
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;
import com.heytap.store.home.component.newbie.NewBieView;

public abstract class NewBieLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NewBieView coupon;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected NewBieLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewBieView coupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coupon = coupon;
  }

  @NonNull
  public static NewBieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewBieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewBieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewBieLayoutBinding>inflateInternal(inflater, R.layout.new_bie_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NewBieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewBieLayoutBinding>inflateInternal(inflater, R.layout.new_bie_layout, root, attachToRoot, component);
  }

  public static NewBieLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewBieLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.new_bie_layout.
    return (NewBieLayoutBinding)bind(component, view, R.layout.new_bie_layout);
  }
}

/*
 * Abstract binding for the coupon_layout resource that exposes its CouponView and offers inflate
 * and bind entry points. Every inflate overload ends in inflateInternal with
 * R.layout.coupon_layout. The overloads without a component pass DataBindingUtil's default
 * component. bind casts the binding found or created for an existing view.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

public abstract class CouponLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.heytap.store.home.component.coupon.CouponView coupon;

  /**
   * _localFieldCount sets how many observable slots the subclass may register; the implementation
   * passes 0 because nothing in this layout is observed.
   */
  protected CouponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.heytap.store.home.component.coupon.CouponView coupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coupon = coupon;
  }

  @NonNull
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponLayoutBinding>inflateInternal(inflater, R.layout.coupon_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned on its own and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.<CouponLayoutBinding>inflateInternal(inflater, R.layout.coupon_layout, null, false, component);
  }

  public static CouponLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponLayoutBinding)bind(component, view, R.layout.coupon_layout);
  }
}

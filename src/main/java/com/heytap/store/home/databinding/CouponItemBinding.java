/*
 * Gives typed access to the store coupon section layout: a coupon list, a title and a bound
 * HomeStoreCouponVModule. The concrete subclass supplies setData, and getData returns whatever is
 * in mData. inflate and bind create or wrap the layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class CouponItemBinding extends ViewDataBinding {
  @NonNull
  public final com.heytap.store.home.view.InterceptRecyclerView rcCoupon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCouponTitle;

  @Bindable
  protected com.heytap.store.home.component.coupon.HomeStoreCouponVModule mData;

  /**
   * Subclasses pass the count of observable fields they watch, then the coupon list and title
   * views.
   */
  protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.heytap.store.home.view.InterceptRecyclerView rcCoupon, androidx.appcompat.widget.AppCompatTextView tvCouponTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcCoupon = rcCoupon;
    this.tvCouponTitle = tvCouponTitle;
  }

  public abstract void setData(@Nullable com.heytap.store.home.component.coupon.HomeStoreCouponVModule data);

  /**
   * May return null before a model is set.
   */
  @Nullable
  public com.heytap.store.home.component.coupon.HomeStoreCouponVModule getData() {
    return mData;
  }

  /**
   * Returns the binding for the inflated coupon_item layout, whether or not the view is attached
   * to root.
   */
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.coupon_item, root, attachToRoot, component);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.coupon_item, null, false, component);
  }

  public static CouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponItemBinding)bind(component, view, R.layout.coupon_item);
  }
}

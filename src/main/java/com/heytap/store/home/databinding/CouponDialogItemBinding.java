/*
 * Gives typed access to the coupon dialog item layout: its price, description, date and a margin
 * view. inflate builds the layout and returns its binding, and bind wraps an existing root view of
 * it. Each overload without a component forwards DataBindingUtil.getDefaultComponent() to the
 * deprecated version, which does the work.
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

public abstract class CouponDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView couponItemDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView couponItemDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView couponPrice;

  @NonNull
  public final android.view.View viewMargin;

  /**
   * Subclasses pass the count of observable fields they watch, then the views in the order date,
   * description, price, margin.
   */
  protected CouponDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView couponItemDate, androidx.appcompat.widget.AppCompatTextView couponItemDesc, androidx.appcompat.widget.AppCompatTextView couponPrice, android.view.View viewMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponItemDate = couponItemDate;
    this.couponItemDesc = couponItemDesc;
    this.couponPrice = couponPrice;
    this.viewMargin = viewMargin;
  }

  /**
   * When attachToRoot is false, root only lends layout params and the item is returned unattached,
   * as RecyclerView requires of item views.
   */
  @NonNull
  public static CouponDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponDialogItemBinding>inflateInternal(inflater, R.layout.coupon_dialog_item, root, attachToRoot, component);
  }

  /**
   * No parent means the item root's layout_ width and height from XML are dropped.
   */
  @NonNull
  public static CouponDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CouponDialogItemBinding>inflateInternal(inflater, R.layout.coupon_dialog_item, null, false, component);
  }

  public static CouponDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds view under coupon_dialog_item and casts the result to this type.
   */
  @Deprecated
  public static CouponDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponDialogItemBinding)bind(component, view, R.layout.coupon_dialog_item);
  }
}

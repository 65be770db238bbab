/*
 * Exposes the views of the home_item_store_coupon layout: a coupon RecyclerView, a title, and day,
 * hour, minute and second text views. It also carries a HomeStoreCouponVModule data variable and
 * offers static factories to inflate that layout or attach to it. setData is left to a subclass,
 * while getData only returns mData, so it reflects whatever that setData stored. The convenience
 * inflate and bind overloads pick the default binding component and delegate to the deprecated
 * ones, which name the layout id.
 */
package com.heytap.store.home.databinding;

import android.view.View;

import com.heytap.store.home.R;

public abstract class HomeItemStoreCouponBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rcCoupon;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDay;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHour;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMinute;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSecond;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @androidx.databinding.Bindable
  protected com.heytap.store.home.component.coupon.HomeStoreCouponVModule mData;

  /**
   * Each view reference is assigned once here, and _localFieldCount tells the base class how many
   * observable slots the subclass will register.
   */
  protected HomeItemStoreCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rcCoupon,
      androidx.appcompat.widget.AppCompatTextView tvDay,
      androidx.appcompat.widget.AppCompatTextView tvHour,
      androidx.appcompat.widget.AppCompatTextView tvMinute,
      androidx.appcompat.widget.AppCompatTextView tvSecond,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcCoupon = rcCoupon;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations are expected to store the module in mData and schedule a rebind; getData
   * depends on that field.
   */
  public abstract void setData(@androidx.annotation.Nullable
      com.heytap.store.home.component.coupon.HomeStoreCouponVModule data);

  @androidx.annotation.Nullable
  public com.heytap.store.home.component.coupon.HomeStoreCouponVModule getData() {
    return mData;
  }

  @androidx.annotation.NonNull
  public static HomeItemStoreCouponBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated layout to root, while false only borrows root's
    // layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static HomeItemStoreCouponBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static HomeItemStoreCouponBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The layout id decides both what is inflated and which concrete binding is created for it.
    return androidx.databinding.ViewDataBinding.<HomeItemStoreCouponBinding>inflateInternal(inflater, R.layout.home_item_store_coupon, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static HomeItemStoreCouponBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates detached, with no parent and no attachment.
    return androidx.databinding.ViewDataBinding.<HomeItemStoreCouponBinding>inflateInternal(inflater, R.layout.home_item_store_coupon, null, false, component);
  }

  public static HomeItemStoreCouponBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemStoreCouponBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes the view was inflated from home_item_store_coupon.
    return (HomeItemStoreCouponBinding)bind(component, view, R.layout.home_item_store_coupon);
  }
}

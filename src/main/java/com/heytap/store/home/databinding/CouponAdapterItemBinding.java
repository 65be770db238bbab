/*
 * Gives typed access to the views of the coupon_adapter_item layout: twelve non-null view fields,
 * one bindable CouponVModule variable, and static factories that either inflate that layout or
 * attach to a view already inflated from it. CouponAdapterItemBindingImpl supplies setData and the
 * logic that copies the model into the views. Callers get an instance through inflate or bind,
 * then call setData; the actual view writes happen later, in a binding pass.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.home.R;
import com.heytap.store.home.component.coupon.CouponVModule;

public abstract class CouponAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clyCoupon;

  @NonNull
  public final FrameLayout flCouponClaim;

  @NonNull
  public final LinearLayout llCouponDetail;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final AppCompatTextView tvCouponClaim;

  @NonNull
  public final ProgressBar tvCouponClaimPb;

  @NonNull
  public final AppCompatTextView tvCouponDetail;

  @NonNull
  public final AppCompatTextView tvCouponTime;

  @NonNull
  public final AppCompatTextView tvCouponType;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * The last model given to setData. It is null until the first call, and getData returns it
   * unchanged.
   */
  @Bindable
  protected CouponVModule mData;

  /**
   * Receives each view already resolved from the inflated hierarchy and stores it.
   * _localFieldCount tells the base class how many observable fields it may track, which is seven
   * in CouponAdapterItemBindingImpl.
   */
  protected CouponAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDetail, ConstraintLayout clyCoupon, FrameLayout flCouponClaim,
      LinearLayout llCouponDetail, LinearLayout llTime, RecyclerView rvTag,
      AppCompatTextView tvCouponClaim, ProgressBar tvCouponClaimPb,
      AppCompatTextView tvCouponDetail, AppCompatTextView tvCouponTime,
      AppCompatTextView tvCouponType, AppCompatTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDetail = clDetail;
    this.clyCoupon = clyCoupon;
    this.flCouponClaim = flCouponClaim;
    this.llCouponDetail = llCouponDetail;
    this.llTime = llTime;
    this.rvTag = rvTag;
    this.tvCouponClaim = tvCouponClaim;
    this.tvCouponClaimPb = tvCouponClaimPb;
    this.tvCouponDetail = tvCouponDetail;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponType = tvCouponType;
    this.tvValue = tvValue;
  }

  /**
   * In CouponAdapterItemBindingImpl this stores the model and schedules a rebind. With null, every
   * text is cleared and the claim views are disabled on the next pass.
   */
  public abstract void setData(@Nullable CouponVModule data);

  @Nullable
  public CouponVModule getData() {
    return mData;
  }

  @NonNull
  public static CouponAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component. When attachToRoot is true, the inflated
    // root is added to root, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponAdapterItemBinding>inflateInternal(inflater, R.layout.coupon_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static CouponAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the layout's root are not applied
    // until the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponAdapterItemBinding>inflateInternal(inflater, R.layout.coupon_adapter_item, null, false, component);
  }

  /**
   * Attaches to an existing view, for example a recycled item view. The view must come from
   * coupon_adapter_item, because the result is cast to this class.
   */
  public static CouponAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponAdapterItemBinding)bind(component, view, R.layout.coupon_adapter_item);
  }
}

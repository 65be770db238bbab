/*
 * Gives typed access to the views of the coupon_detail_dialog layout: eighteen non-null view
 * fields, a bindable CouponVModule (the same model type as the coupon list item), and static
 * factories that inflate that layout or attach to a view already inflated from it. A caller
 * obtains an instance through inflate or bind, then hands the model to setData. Any copying from
 * the model into these views is left to the subclass.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.home.R;
import com.heytap.store.home.component.coupon.CouponVModule;

public abstract class CouponDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clyCoupon;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final RecyclerView rvDetailTag;

  @NonNull
  public final ProgressBar tvCouponClaimPb;

  @NonNull
  public final AppCompatTextView tvCouponDesc;

  @NonNull
  public final AppCompatTextView tvCouponDescValue;

  @NonNull
  public final AppCompatTextView tvCouponDetailCancel;

  @NonNull
  public final FrameLayout tvCouponDetailClaim;

  @NonNull
  public final AppCompatTextView tvCouponDetailClaimText;

  @NonNull
  public final AppCompatTextView tvCouponScope;

  @NonNull
  public final AppCompatTextView tvCouponScopeValue;

  @NonNull
  public final AppCompatTextView tvCouponTime;

  @NonNull
  public final AppCompatTextView tvCouponType;

  @NonNull
  public final AppCompatTextView tvCouponUse;

  @NonNull
  public final AppCompatTextView tvCouponUseValue;

  @NonNull
  public final AppCompatTextView tvCouponValidity;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * The model most recently given to setData. It is null until then, and getData returns it as is.
   */
  @Bindable
  protected CouponVModule mData;

  /**
   * Stores each view already resolved from the inflated dialog layout. _localFieldCount is the
   * number of observable slots the base class may track for this binding.
   */
  protected CouponDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDetail, ConstraintLayout clyCoupon, AppCompatImageView ivCancel,
      RecyclerView rvDetailTag, ProgressBar tvCouponClaimPb, AppCompatTextView tvCouponDesc,
      AppCompatTextView tvCouponDescValue, AppCompatTextView tvCouponDetailCancel,
      FrameLayout tvCouponDetailClaim, AppCompatTextView tvCouponDetailClaimText,
      AppCompatTextView tvCouponScope, AppCompatTextView tvCouponScopeValue,
      AppCompatTextView tvCouponTime, AppCompatTextView tvCouponType, AppCompatTextView tvCouponUse,
      AppCompatTextView tvCouponUseValue, AppCompatTextView tvCouponValidity,
      AppCompatTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDetail = clDetail;
    this.clyCoupon = clyCoupon;
    this.ivCancel = ivCancel;
    this.rvDetailTag = rvDetailTag;
    this.tvCouponClaimPb = tvCouponClaimPb;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponDescValue = tvCouponDescValue;
    this.tvCouponDetailCancel = tvCouponDetailCancel;
    this.tvCouponDetailClaim = tvCouponDetailClaim;
    this.tvCouponDetailClaimText = tvCouponDetailClaimText;
    this.tvCouponScope = tvCouponScope;
    this.tvCouponScopeValue = tvCouponScopeValue;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponType = tvCouponType;
    this.tvCouponUse = tvCouponUse;
    this.tvCouponUseValue = tvCouponUseValue;
    this.tvCouponValidity = tvCouponValidity;
    this.tvValue = tvValue;
  }

  /**
   * Abstract, so the concrete subclass decides how and when the model reaches the views.
   */
  public abstract void setData(@Nullable CouponVModule data);

  @Nullable
  public CouponVModule getData() {
    return mData;
  }

  @NonNull
  public static CouponDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component. When attachToRoot is true, the inflated
    // root is added to root, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponDetailDialogBinding>inflateInternal(inflater, R.layout.coupon_detail_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CouponDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the layout's root are not applied
    // until the view is placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponDetailDialogBinding>inflateInternal(inflater, R.layout.coupon_detail_dialog, null, false, component);
  }

  /**
   * Attaches to a view already inflated from coupon_detail_dialog. The result is cast to this
   * class, so the view must come from that layout.
   */
  public static CouponDetailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponDetailDialogBinding)bind(component, view, R.layout.coupon_detail_dialog);
  }
}

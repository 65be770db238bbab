/*
 * Gives typed access to the views of the home product item layout and holds the product model they
 * show. There is one final field per view with an id, plus a bindable model slot that the concrete
 * subclass fills through setData. Every static inflate and bind overload ends in the data binding
 * runtime with the home_product_item layout, using the default binding component when none is
 * passed. Callers inflate or bind first, then hand a model to setData.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;
import com.heytap.store.home.component.product.ItemProductModel;

public abstract class HomeProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final AppCompatTextView tvComingSoon;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDiscountTag;

  @NonNull
  public final AppCompatTextView tvInstallment;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNewTag;

  @NonNull
  public final AppCompatTextView tvOriginPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * Current model, written by the subclass in setData; getData returns it as is, so it is null
   * until a model is set or after setData(null).
   */
  @Bindable
  protected ItemProductModel mData;

  /**
   * Receives views the runtime has already located in the inflated tree; _localFieldCount is how
   * many observable fields the subclass will track (13 in the implementation), and view arguments
   * must arrive in this exact order.
   */
  protected HomeProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, AppCompatImageView ivBg, AppCompatImageView ivCover,
      LinearLayout llPrice, AppCompatTextView tvComingSoon, AppCompatTextView tvDesc,
      AppCompatTextView tvDiscountTag, AppCompatTextView tvInstallment, AppCompatTextView tvName,
      AppCompatTextView tvNewTag, AppCompatTextView tvOriginPrice, AppCompatTextView tvPrice,
      AppCompatTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.llPrice = llPrice;
    this.tvComingSoon = tvComingSoon;
    this.tvDesc = tvDesc;
    this.tvDiscountTag = tvDiscountTag;
    this.tvInstallment = tvInstallment;
    this.tvName = tvName;
    this.tvNewTag = tvNewTag;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  /**
   * The implementation stores the model and marks it dirty, so views refresh on the next binding
   * pass; null is accepted and leaves the views bound to null text and hidden states.
   */
  public abstract void setData(@Nullable ItemProductModel data);

  @Nullable
  public ItemProductModel getData() {
    return mData;
  }

  @NonNull
  public static HomeProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and false, so the new view gets no parent layout params and the caller
    // must attach it.
    return ViewDataBinding.<HomeProductItemBinding>inflateInternal(inflater, R.layout.home_product_item, null, false, bindingComponent);
  }

  @NonNull
  public static HomeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<HomeProductItemBinding>inflateInternal(inflater, R.layout.home_product_item, root, attachToRoot, bindingComponent);
  }

  public static HomeProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeProductItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from home_product_item; the cast holds because the runtime
    // builds this binding type for that layout id.
    return (HomeProductItemBinding)bind(bindingComponent, view, R.layout.home_product_item);
  }
}

/*
 * Declares the views and the bindable model for the surprise product item layout, plus factories
 * that inflate or bind that layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call inflateInternal or bind with the fixed
 * layout id. The object returned is a concrete subclass that implements setData.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;
import com.heytap.store.home.view.adapter.HomeStoreSurpriseProductAdapter.StoreSurpriseProductVModel;

public abstract class HomeItemStoreSurpriseProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOriginPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * Holds the model last given to setData. getData returns it, and it is null before any call.
   */
  @Bindable
  protected StoreSurpriseProductVModel mData;

  /**
   * _localFieldCount is the number of observable field slots the subclass listens on. The views
   * arrive already located by the subclass and are kept as final fields.
   */
  protected HomeItemStoreSurpriseProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMain, AppCompatImageView ivCover,
      AppCompatTextView tvName, AppCompatTextView tvOriginPrice, AppCompatTextView tvPrice,
      AppCompatTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  /**
   * The implementation shown stores the model in mData, sets its dirty bit and schedules a rebind.
   */
  public abstract void setData(@Nullable StoreSurpriseProductVModel data);

  @Nullable
  public StoreSurpriseProductVModel getData() {
    return mData;
  }

  @NonNull
  public static HomeItemStoreSurpriseProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller decides whether the new view is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemStoreSurpriseProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This ends up inflating with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemStoreSurpriseProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the layout is created standalone, and the caller must add it to
    // a parent.
    return ViewDataBinding.<HomeItemStoreSurpriseProductItemBinding>inflateInternal(inflater, R.layout.home_item_store_surprise_product_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemStoreSurpriseProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemStoreSurpriseProductItemBinding>inflateInternal(inflater, R.layout.home_item_store_surprise_product_item, root, attachToRoot, component);
  }

  public static HomeItemStoreSurpriseProductItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemStoreSurpriseProductItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout, since the layout id passed is fixed.
    return (HomeItemStoreSurpriseProductItemBinding)bind(component, view, R.layout.home_item_store_surprise_product_item);
  }
}

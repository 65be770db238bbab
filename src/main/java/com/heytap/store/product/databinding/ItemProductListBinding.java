/*
 * Declares the binding for the product list item layout: seven public view references set by the
 * constructor, a bindable ProductEntity, and static factories. Each inflate overload ends in
 * inflateInternal with R.layout.item_product_list. Each bind overload ends in the base bind with
 * that same layout id, using the default component when none is given. A subclass must supply
 * setData.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;
import com.heytap.store.product.entity.ProductEntity;
import com.heytap.store.product.views.widgets.ProductColorListView;
import com.heytap.store.product.views.widgets.ProductTagListView;

public abstract class ItemProductListBinding extends ViewDataBinding {

  @NonNull
  public final ProductColorListView flyColors;

  @NonNull
  public final ProductTagListView flyTags;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOriginPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Returned by getData; it is null until it has been set.
   */
  @Bindable
  protected ProductEntity mData;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The view arguments are
   * stored unchanged in the public fields.
   */
  protected ItemProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductColorListView flyColors, ProductTagListView flyTags, AppCompatImageView ivCover,
      AppCompatTextView tvDesc, AppCompatTextView tvName, AppCompatTextView tvOriginPrice,
      AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flyColors = flyColors;
    this.flyTags = flyTags;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
  }

  public abstract void setData(@Nullable ProductEntity data);

  @Nullable
  public ProductEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the inflated tree is attached to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductListBinding>inflateInternal(inflater, R.layout.item_product_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ItemProductListBinding>inflateInternal(inflater, R.layout.item_product_list, null, false, component);
  }

  public static ItemProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to item_product_list, the layout id passed to the base
    // bind.
    return (ItemProductListBinding)bind(component, view, R.layout.item_product_list);
  }
}

/*
 * Declares the binding for a product list tag. Its only binding state is a ProductTag variable,
 * since the layout exposes no view fields. Callers create it through inflate or bind, which
 * resolve R.layout.item_product_list_tag through the base class, and set the tag through the
 * abstract setData.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.product.entity.ProductTag;

import com.heytap.store.product.R;

/**
 * Binding for R.layout.item_product_list_tag, with the variable data.
 */
public abstract class ItemProductListTagBinding extends ViewDataBinding {
  /**
   * Null until setData runs; getData hands back this same reference.
   */
  @Bindable
  protected ProductTag mData;

  /**
   * Takes no view arguments, because the layout declares no view fields to hold.
   */
  protected ItemProductListTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable ProductTag data);

  @Nullable
  public ProductTag getData() {
    return mData;
  }

  @NonNull
  public static ItemProductListTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so binding adapters registered there are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductListTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductListTagBinding>inflateInternal(inflater, R.layout.item_product_list_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductListTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductListTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Both inflate paths name item_product_list_tag, so every instance comes from the same layout.
    return ViewDataBinding.<ItemProductListTagBinding>inflateInternal(inflater, R.layout.item_product_list_tag, null, false, component);
  }

  public static ItemProductListTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductListTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_product_list_tag layout for the cast to succeed.
    return (ItemProductListTagBinding)bind(component, view, R.layout.item_product_list_tag);
  }
}

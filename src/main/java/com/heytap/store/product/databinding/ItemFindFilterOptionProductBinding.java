/*
 * Declares the binding for one filter option row: a single TextView tied to a FilterOptionEntity,
 * with its inflate and bind factories. The non-deprecated factories supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those pass
 * R.layout.item_find_filter_option_product to the base class.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.product.entity.FilterOptionEntity;

import com.heytap.store.product.R;

/**
 * Binding for R.layout.item_find_filter_option_product, with the variable data.
 */
public abstract class ItemFindFilterOptionProductBinding extends ViewDataBinding {
  /**
   * The row's only view; it is the layout root, taken from bindings[0] by the concrete class.
   */
  @NonNull
  public final TextView tvOption;

  /**
   * Null until setData is called; the concrete class reads it once in each bind pass.
   */
  @Bindable
  protected FilterOptionEntity mData;

  /**
   * _localFieldCount is the number of observed fields. The concrete class passes 0, so nothing
   * inside the entity is watched.
   */
  protected ItemFindFilterOptionProductBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOption = tvOption;
  }

  public abstract void setData(@Nullable FilterOptionEntity data);

  @Nullable
  public FilterOptionEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemFindFilterOptionProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params but the view is left unattached
    // for the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindFilterOptionProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must name the layout whose views the concrete class casts, or those casts
    // fail.
    return ViewDataBinding.<ItemFindFilterOptionProductBinding>inflateInternal(inflater, R.layout.item_find_filter_option_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindFilterOptionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindFilterOptionProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is created without parent layout params.
    return ViewDataBinding.<ItemFindFilterOptionProductBinding>inflateInternal(inflater, R.layout.item_find_filter_option_product, null, false, component);
  }

  public static ItemFindFilterOptionProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindFilterOptionProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_find_filter_option_product for the cast to succeed.
    return (ItemFindFilterOptionProductBinding)bind(component, view, R.layout.item_find_filter_option_product);
  }
}

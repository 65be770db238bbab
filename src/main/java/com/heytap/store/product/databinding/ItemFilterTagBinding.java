/*
 * Declares the binding for a single filter tag checkbox tied to an ItemFilterTagVModel, along with
 * the static factories that inflate or attach it. Every inflate and bind overload ends in the base
 * class with R.layout.item_filter_tag. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.product.viewmodels.category.ItemFilterTagVModel;

import com.heytap.store.product.R;

/**
 * Binding for R.layout.item_filter_tag, with the variable data.
 */
public abstract class ItemFilterTagBinding extends ViewDataBinding {
  /**
   * The checkbox is the layout's root view (bindings[0] in the concrete class), so it is the only
   * view reference held.
   */
  @NonNull
  public final AppCompatCheckBox cbTag;

  /**
   * Written only through setData in the concrete class. getData returns whatever was last set,
   * which may be null.
   */
  @Bindable
  protected ItemFilterTagVModel mData;

  protected ItemFilterTagBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox cbTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTag = cbTag;
  }

  public abstract void setData(@Nullable ItemFilterTagVModel data);

  @Nullable
  public ItemFilterTagVModel getData() {
    return mData;
  }

  @NonNull
  public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterTagBinding>inflateInternal(inflater, R.layout.item_filter_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root view gets no layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterTagBinding>inflateInternal(inflater, R.layout.item_filter_tag, null, false, component);
  }

  public static ItemFilterTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_filter_tag layout for the cast to hold.
    return (ItemFilterTagBinding)bind(component, view, R.layout.item_filter_tag);
  }
}

/*
 * Declares the abstract binding for the colour-picker item layout, exposing its one image view
 * ivColor and the bindable entity. Its static inflate and bind helpers create or attach the
 * concrete binding for the item_product_list_color_picker layout. Callers supply the entity
 * through the subclass's setEntity, which is what triggers a rebind.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;
import com.heytap.store.product.entity.ProductColorPickerEntity;

public abstract class ItemProductListColorPickerBinding extends ViewDataBinding {

  /**
   * Read by getEntity and by the subclass when it binds, and written by the subclass's setEntity.
   */
  @Bindable
  protected ProductColorPickerEntity mEntity;

  @NonNull
  public final AppCompatImageView ivColor;

  protected ItemProductListColorPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      AppCompatImageView ivColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
  }

  public abstract void setEntity(@Nullable ProductColorPickerEntity entity);

  @Nullable
  public ProductColorPickerEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemProductListColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These convenience overloads fill in the default binding component and route to the
    // component-taking variants below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductListColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductListColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductListColorPickerBinding>inflateInternal(inflater, R.layout.item_product_list_color_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemProductListColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not added to any container.
    return ViewDataBinding.<ItemProductListColorPickerBinding>inflateInternal(inflater, R.layout.item_product_list_color_picker, null, false, component);
  }

  public static ItemProductListColorPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductListColorPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout id.
    return (ItemProductListColorPickerBinding)bind(component, view, R.layout.item_product_list_color_picker);
  }
}

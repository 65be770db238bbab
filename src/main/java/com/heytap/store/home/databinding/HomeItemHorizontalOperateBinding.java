/*
 * Typed holder for the home_item_horizontal_operate layout, whose only named part is an included
 * home_item_horizontal_operate_item layout exposed as its own binding, layoutOperate. Static
 * methods inflate the outer layout or attach to one already inflated, with the short forms filling
 * in DataBindingUtil's default component. The concrete subclass keeps the nested binding in step
 * with this one.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

public abstract class HomeItemHorizontalOperateBinding extends ViewDataBinding {
  /**
   * Binding of the included item layout, created while the outer layout is mapped; its pending
   * work runs as part of this binding's pass.
   */
  @NonNull
  public final HomeItemHorizontalOperateItemBinding layoutOperate;

  protected HomeItemHorizontalOperateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HomeItemHorizontalOperateItemBinding layoutOperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOperate = layoutOperate;
  }

  @NonNull
  public static HomeItemHorizontalOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemHorizontalOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemHorizontalOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemHorizontalOperateBinding>inflateInternal(inflater, R.layout.home_item_horizontal_operate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemHorizontalOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemHorizontalOperateBinding>inflateInternal(inflater, R.layout.home_item_horizontal_operate, null, false, component);
  }

  /**
   * The view must be the root of a home_item_horizontal_operate layout, since the library looks
   * the binding up by that layout id and casts the result to this type.
   */
  public static HomeItemHorizontalOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHorizontalOperateBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemHorizontalOperateBinding)bind(component, view, R.layout.home_item_horizontal_operate);
  }
}

/*
 * Exposes the single HorizontalOperateView of the home_item_new_horizontal_operate_layout layout
 * and provides static factories that inflate that layout or attach to an existing view of it. The
 * convenience inflate and bind overloads pick the default binding component and delegate to the
 * deprecated overloads, which pass the layout id to ViewDataBinding. No bindable variable is
 * declared, so a binding only gives access to homeOperate.
 */
package com.heytap.store.home.databinding;

import android.view.View;

import com.heytap.store.home.R;

public abstract class HomeItemNewHorizontalOperateLayoutBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final com.heytap.store.home.component.operate.HorizontalOperateView homeOperate;

  /**
   * _localFieldCount is the number of observable slots a subclass will register; homeOperate is
   * assigned once here and never replaced.
   */
  protected HomeItemNewHorizontalOperateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.heytap.store.home.component.operate.HorizontalOperateView homeOperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeOperate = homeOperate;
  }

  @androidx.annotation.NonNull
  public static HomeItemNewHorizontalOperateLayoutBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater semantics: root only supplies layout params
    // unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static HomeItemNewHorizontalOperateLayoutBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static HomeItemNewHorizontalOperateLayoutBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The layout id selects which layout is inflated and which concrete binding wraps it.
    return androidx.databinding.ViewDataBinding.<HomeItemNewHorizontalOperateLayoutBinding>inflateInternal(inflater, R.layout.home_item_new_horizontal_operate_layout, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static HomeItemNewHorizontalOperateLayoutBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With no root and no attachment, the inflated view stays detached for the caller to add.
    return androidx.databinding.ViewDataBinding.<HomeItemNewHorizontalOperateLayoutBinding>inflateInternal(inflater, R.layout.home_item_new_horizontal_operate_layout, null, false, component);
  }

  public static HomeItemNewHorizontalOperateLayoutBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemNewHorizontalOperateLayoutBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast assumes the view really came
    // from it.
    return (HomeItemNewHorizontalOperateLayoutBinding)bind(component, view, R.layout.home_item_new_horizontal_operate_layout);
  }
}

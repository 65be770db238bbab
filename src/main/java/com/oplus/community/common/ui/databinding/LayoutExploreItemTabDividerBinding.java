/*
 * Declares the typed handle for the explore tab divider layout, which exposes one view, the
 * divider. It holds three bindable inputs: a tab entity, a tab callback and a list position.
 * Static inflate and bind methods create or attach an instance through ViewDataBinding, using the
 * default binding component unless one is given. Setters are abstract, and getters return the
 * stored field as set.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.entity.ExploreTabInfo;
import com.oplus.community.common.entity.IExploreTabCallback;
import com.oplus.community.common.ui.R;

public abstract class LayoutExploreItemTabDividerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * Tab entity for this row; the subclass binds none of these inputs to the divider view.
   */
  @Bindable
  protected ExploreTabInfo mData;

  @Bindable
  protected IExploreTabCallback mHandler;

  @Bindable
  protected Integer mPosition;

  /**
   * The divider view arrives already resolved from the inflated hierarchy; _localFieldCount is the
   * number of observable objects the subclass watches.
   */
  protected LayoutExploreItemTabDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  public abstract void setData(@Nullable ExploreTabInfo data);

  @Nullable
  public ExploreTabInfo getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable IExploreTabCallback handler);

  @Nullable
  public IExploreTabCallback getHandler() {
    return mHandler;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static LayoutExploreItemTabDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExploreItemTabDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExploreItemTabDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExploreItemTabDividerBinding>inflateInternal(inflater, R.layout.layout_explore_item_tab_divider, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutExploreItemTabDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<LayoutExploreItemTabDividerBinding>inflateInternal(inflater, R.layout.layout_explore_item_tab_divider, null, false, component);
  }

  public static LayoutExploreItemTabDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExploreItemTabDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result, so the view must be the root of layout_explore_item_tab_divider.
    return (LayoutExploreItemTabDividerBinding)bind(component, view, R.layout.layout_explore_item_tab_divider);
  }
}

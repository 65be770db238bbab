/*
 * Declares the factory methods for the layout_explore_item_tab_vertical layout and exposes its
 * LinearLayout. The binding has no variables. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the @Deprecated overloads, which pass this
 * layout's id to ViewDataBinding.inflateInternal or bind to build the concrete class.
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

import com.oplus.community.common.ui.R;

/**
 * Binding for R.layout.layout_explore_item_tab_vertical.
 */
public abstract class LayoutExploreItemTabVerticalBinding extends ViewDataBinding {
  /**
   * Fixed in the constructor and non-null afterwards. The code that holds the binding fills its
   * children.
   */
  @NonNull
  public final android.widget.LinearLayout llVertical;

  protected LayoutExploreItemTabVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes this view from slot 1 of its mapped bindings.
    this.llVertical = llVertical;
  }

  @NonNull
  public static LayoutExploreItemTabVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's attach choice is kept, and only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExploreItemTabVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutExploreItemTabVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExploreItemTabVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal returns.
    return ViewDataBinding.<LayoutExploreItemTabVerticalBinding>inflateInternal(inflater, R.layout.layout_explore_item_tab_vertical, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutExploreItemTabVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view comes back unattached.
    return ViewDataBinding.<LayoutExploreItemTabVerticalBinding>inflateInternal(inflater, R.layout.layout_explore_item_tab_vertical, null, false, component);
  }

  @Deprecated
  public static LayoutExploreItemTabVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_explore_item_tab_vertical.
    return (LayoutExploreItemTabVerticalBinding)bind(component, view, R.layout.layout_explore_item_tab_vertical);
  }
}

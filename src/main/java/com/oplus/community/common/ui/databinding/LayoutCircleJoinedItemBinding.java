/*
 * Declares the factory methods for the layout_circle_joined_item layout, which exposes no named
 * views, so callers work with the root from getRoot. The binding has no variables. The inflate and
 * bind overloads without a component forward with DataBindingUtil.getDefaultComponent() to the
 * @Deprecated ones, which give the layout id to inflateInternal or bind.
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
 * Binding for R.layout.layout_circle_joined_item.
 */
public abstract class LayoutCircleJoinedItemBinding extends ViewDataBinding {
  protected LayoutCircleJoinedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the root and the local field count reach the base class, since no child view is kept.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutCircleJoinedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root is used for layout parameters, and the view is attached only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCircleJoinedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCircleJoinedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCircleJoinedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what selects the concrete binding class.
    return ViewDataBinding.<LayoutCircleJoinedItemBinding>inflateInternal(inflater, R.layout.layout_circle_joined_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCircleJoinedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view comes back detached, and adding it to a parent is left to the caller.
    return ViewDataBinding.<LayoutCircleJoinedItemBinding>inflateInternal(inflater, R.layout.layout_circle_joined_item, null, false, component);
  }

  @Deprecated
  public static LayoutCircleJoinedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from layout_circle_joined_item.
    return (LayoutCircleJoinedItemBinding)bind(component, view, R.layout.layout_circle_joined_item);
  }
}

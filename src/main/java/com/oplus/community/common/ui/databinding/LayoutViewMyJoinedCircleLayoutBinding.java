/*
 * Abstract binding for the joined-circle container layout, which exposes no views by id and no
 * variables, so the binding carries only its root. The static factories inflate the layout, with
 * or without a parent, or wrap an existing root, and all end in the library's inflateInternal or
 * bind with this layout id and a binding component.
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
 * Binding for R.layout.layout_view_my_joined_circle_layout.
 */
public abstract class LayoutViewMyJoinedCircleLayoutBinding extends ViewDataBinding {
  /**
   * The local field count is how many observable fields the base class watches; the concrete
   * subclass passes 0.
   */
  protected LayoutViewMyJoinedCircleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A non-null root supplies layout params for the top view; with attachToRoot true the inflated
   * view is also added to it.
   */
  @NonNull
  public static LayoutViewMyJoinedCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutViewMyJoinedCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutViewMyJoinedCircleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewMyJoinedCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutViewMyJoinedCircleLayoutBinding>inflateInternal(inflater, R.layout.layout_view_my_joined_circle_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutViewMyJoinedCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutViewMyJoinedCircleLayoutBinding>inflateInternal(inflater, R.layout.layout_view_my_joined_circle_layout, null, false, component);
  }

  /**
   * Deprecated forms take the component explicitly; the others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static LayoutViewMyJoinedCircleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutViewMyJoinedCircleLayoutBinding)bind(component, view, R.layout.layout_view_my_joined_circle_layout);
  }
}

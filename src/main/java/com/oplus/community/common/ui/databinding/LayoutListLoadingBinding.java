/*
 * Provides typed inflate and bind methods for the list loading row. Each component-free overload
 * supplies DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload, which
 * hands R.layout.layout_list_loading to the data binding library. The library then constructs the
 * implementation subclass for that layout.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;

/**
 * Binding for R.layout.layout_list_loading: a list state row whose only view is its root; it declares no
 * bindable variables.
 */
public abstract class LayoutListLoadingBinding extends ViewDataBinding {

  /**
   * Only the implementation subclass calls this, with 0 observed fields.
   */
  protected LayoutListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutListLoadingBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutListLoadingBinding>inflateInternal(inflater, R.layout.layout_list_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row detached, with no parent and no attachment.
    return ViewDataBinding.<LayoutListLoadingBinding>inflateInternal(inflater, R.layout.layout_list_loading, null, false, component);
  }

  @Deprecated
  public static LayoutListLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, which is the subclass built for this layout id.
    return (LayoutListLoadingBinding)bind(component, view, R.layout.layout_list_loading);
  }
}

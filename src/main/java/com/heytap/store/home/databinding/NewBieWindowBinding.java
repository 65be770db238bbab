/*
 * Typed handle for the new_bie_window resource. It exposes no view fields, so callers reach the
 * tree only through the root view that ViewDataBinding provides. Its static factories inflate the
 * layout or bind an existing view, and the component-free forms pass DataBindingUtil's default
 * component on to the component-taking ones.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

public abstract class NewBieWindowBinding extends ViewDataBinding {
  /**
   * Takes only the component, the root and the observed-field count, since the layout names no
   * views to hold.
   */
  protected NewBieWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewBieWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewBieWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged; with false, the parent only contributes
    // layout parameters.
    return ViewDataBinding.<NewBieWindowBinding>inflateInternal(inflater, R.layout.new_bie_window, root, attachToRoot, component);
  }

  @NonNull
  public static NewBieWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewBieWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewBieWindowBinding>inflateInternal(inflater, R.layout.new_bie_window, null, false, component);
  }

  public static NewBieWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewBieWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from new_bie_window.
    return (NewBieWindowBinding)bind(component, view, R.layout.new_bie_window);
  }
}

/*
 * Holds the binding for layout_list_failed, exposing its LinearLayout as failedView. The inflate
 * and bind overloads without a component add DataBindingUtil's default one and forward to the
 * others. Those pass the layout id to ViewDataBinding, which inflates or finds the views and
 * returns the concrete binding.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;

public abstract class LayoutListFailedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout failedView;

  protected LayoutListFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout failedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failedView = failedView;
  }

  @NonNull
  public static LayoutListFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutListFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_list_failed under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<LayoutListFailedBinding>inflateInternal(inflater, R.layout.layout_list_failed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutListFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root stays unattached and gets no parent layout params, so the caller
    // must add it to a container.
    return ViewDataBinding.<LayoutListFailedBinding>inflateInternal(inflater, R.layout.layout_list_failed, null, false, component);
  }

  public static LayoutListFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_list_failed inflation.
    return (LayoutListFailedBinding)bind(component, view, R.layout.layout_list_failed);
  }
}

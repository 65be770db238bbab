/*
 * Abstract binding for the lantern_view resource, whose one view is the RecyclerView rvLantern.
 * The static methods inflate that layout or bind an existing view, all ending in
 * ViewDataBinding.inflateInternal or bind with R.layout.lantern_view, and using DataBindingUtil's
 * default component unless one is given.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.home.R;

public abstract class LanternViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLantern;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; it is passed on
   * unchanged to ViewDataBinding.
   */
  protected LanternViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLantern) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLantern = rvLantern;
  }

  @NonNull
  public static LanternViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LanternViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanternViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanternViewBinding>inflateInternal(inflater, R.layout.lantern_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LanternViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<LanternViewBinding>inflateInternal(inflater, R.layout.lantern_view, null, false, component);
  }

  public static LanternViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanternViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type.
    return (LanternViewBinding)bind(component, view, R.layout.lantern_view);
  }
}

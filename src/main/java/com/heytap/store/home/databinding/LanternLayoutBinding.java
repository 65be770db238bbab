/*
 * Abstract binding for the lantern_layout resource, holding its single LanternView and offering
 * factory methods that inflate the layout or bind an already inflated view. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.lantern_layout, using DataBindingUtil's
 * default component unless one is passed in.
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
import com.heytap.store.home.component.lantern.LanternView;

public abstract class LanternLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LanternView lantern;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; it goes straight to
   * ViewDataBinding.
   */
  protected LanternLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LanternView lantern) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lantern = lantern;
  }

  @NonNull
  public static LanternLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LanternLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanternLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanternLayoutBinding>inflateInternal(inflater, R.layout.lantern_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LanternLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<LanternLayoutBinding>inflateInternal(inflater, R.layout.lantern_layout, null, false, component);
  }

  public static LanternLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanternLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type.
    return (LanternLayoutBinding)bind(component, view, R.layout.lantern_layout);
  }
}

/*
 * Typed handle for the nps_layout resource that exposes its NpsWindowView as npsView. Its static
 * factories inflate the layout or bind a view already inflated from it. The component-free forms
 * pass DataBindingUtil's default component on to the component-taking forms, which call
 * ViewDataBinding to do the work.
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

public abstract class NpsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.heytap.store.product.views.NpsWindowView npsView;

  /**
   * The subclass locates the NPS view, and the final field keeps it for the life of the binding.
   */
  protected NpsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.heytap.store.product.views.NpsWindowView npsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.npsView = npsView;
  }

  @NonNull
  public static NpsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NpsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding.inflateInternal with the nps_layout id and the caller's
    // root and attachToRoot.
    return ViewDataBinding.<NpsLayoutBinding>inflateInternal(inflater, R.layout.nps_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NpsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NpsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NpsLayoutBinding>inflateInternal(inflater, R.layout.nps_layout, null, false, component);
  }

  public static NpsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NpsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from nps_layout.
    return (NpsLayoutBinding)bind(component, view, R.layout.nps_layout);
  }
}

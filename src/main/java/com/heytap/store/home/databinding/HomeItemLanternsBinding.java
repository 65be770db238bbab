/*
 * Declares the binding for the lanterns layout. The layout exposes no child view fields and no
 * variables, so the class consists of a constructor and static factories. Each factory passes
 * R.layout.home_item_lanterns to ViewDataBinding.inflateInternal or bind, which creates or returns
 * the concrete subclass. Overloads without a component use DataBindingUtil's default one.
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

public abstract class HomeItemLanternsBinding extends ViewDataBinding {
  /**
   * Subclasses pass only the component, the root and a local field count; there are no views to
   * hand over.
   */
  protected HomeItemLanternsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeItemLanternsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemLanternsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies layout params without adding the inflated
    // view.
    return ViewDataBinding.<HomeItemLanternsBinding>inflateInternal(inflater, R.layout.home_item_lanterns, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemLanternsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemLanternsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return ViewDataBinding.<HomeItemLanternsBinding>inflateInternal(inflater, R.layout.home_item_lanterns, null, false, component);
  }

  public static HomeItemLanternsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemLanternsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The cast holds because bind selects the class from
    // the same layout id.
    return (HomeItemLanternsBinding)bind(component, view, R.layout.home_item_lanterns);
  }
}

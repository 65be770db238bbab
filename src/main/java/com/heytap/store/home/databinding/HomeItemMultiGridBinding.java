/*
 * Declares the binding for the multi-grid layout, which exposes one RecyclerView as
 * recyclerviewItemMultiGrid. Static factories inflate R.layout.home_item_multi_grid or bind to an
 * existing root. Each one ends in ViewDataBinding.inflateInternal or bind, which creates the
 * concrete subclass that supplies the RecyclerView. Overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class HomeItemMultiGridBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerviewItemMultiGrid;

  protected HomeItemMultiGridBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerviewItemMultiGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewItemMultiGrid = recyclerviewItemMultiGrid;
  }

  @NonNull
  public static HomeItemMultiGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Has the same effect as the deprecated overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemMultiGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the root is added to the root parameter or only takes layout
    // params from it.
    return ViewDataBinding.<HomeItemMultiGridBinding>inflateInternal(inflater, R.layout.home_item_multi_grid, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemMultiGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemMultiGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root has no container layout params until it is added.
    return ViewDataBinding.<HomeItemMultiGridBinding>inflateInternal(inflater, R.layout.home_item_multi_grid, null, false, component);
  }

  public static HomeItemMultiGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemMultiGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; bind picks the binding class from the layout id.
    return (HomeItemMultiGridBinding)bind(component, view, R.layout.home_item_multi_grid);
  }
}

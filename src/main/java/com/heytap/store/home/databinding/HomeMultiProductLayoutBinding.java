/*
 * Typed handle for the home_multi_product_layout resource that exposes its product RecyclerView.
 * Its static factories either inflate that layout or attach to a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default component to the
 * component-taking overloads, which do the work through ViewDataBinding.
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

public abstract class HomeMultiProductLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewProduct;

  /**
   * Subclasses pass the RecyclerView they located in the inflated tree, together with their count
   * of observed fields.
   */
  protected HomeMultiProductLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerViewProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewProduct = recyclerViewProduct;
  }

  @NonNull
  public static HomeMultiProductLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMultiProductLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the returned root is
    // not added to it.
    return ViewDataBinding.<HomeMultiProductLayoutBinding>inflateInternal(inflater, R.layout.home_multi_product_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMultiProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMultiProductLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container until it
    // is added to one.
    return ViewDataBinding.<HomeMultiProductLayoutBinding>inflateInternal(inflater, R.layout.home_multi_product_layout, null, false, component);
  }

  public static HomeMultiProductLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMultiProductLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_multi_product_layout.
    return (HomeMultiProductLayoutBinding)bind(component, view, R.layout.home_multi_product_layout);
  }
}

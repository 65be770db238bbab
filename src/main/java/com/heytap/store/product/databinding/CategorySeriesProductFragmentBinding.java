/*
 * Holds the views of category_series_product_fragment, among them a TabLayout, a product
 * RecyclerView, a SmartRefreshLayout and a ScrollView, together with the bound
 * CategoryProductViewModel. The short factory methods supply DataBindingUtil's default component
 * and forward to the deprecated overloads. Those inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an existing view through ViewDataBinding.bind. setData
 * is abstract, so a concrete subclass stores the model and schedules the rebind, and getData
 * returns whatever was last stored.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.heytap.store.product.R;
import com.heytap.store.product.viewmodels.category.CategoryProductViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CategorySeriesProductFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivShadowShade;

  @NonNull
  public final RecyclerView recyclerViewProductList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView svBackground;

  @NonNull
  public final View svView;

  @NonNull
  public final TabLayout tabLayoutSeries;

  @Bindable
  protected CategoryProductViewModel mData;

  /**
   * Views arrive already resolved from the inflated layout and stay fixed for the binding's
   * lifetime; the slot count is handed to ViewDataBinding unchanged.
   */
  protected CategorySeriesProductFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivShadowShade, RecyclerView recyclerViewProductList,
      SmartRefreshLayout refreshLayout, ScrollView svBackground, View svView,
      TabLayout tabLayoutSeries) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShadowShade = ivShadowShade;
    this.recyclerViewProductList = recyclerViewProductList;
    this.refreshLayout = refreshLayout;
    this.svBackground = svBackground;
    this.svView = svView;
    this.tabLayoutSeries = tabLayoutSeries;
  }

  public abstract void setData(@Nullable CategoryProductViewModel data);

  @Nullable
  public CategoryProductViewModel getData() {
    return mData;
  }

  @NonNull
  public static CategorySeriesProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategorySeriesProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategorySeriesProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is consulted and the root is not attached, so the caller must add the returned
    // view to a container.
    return ViewDataBinding.<CategorySeriesProductFragmentBinding>inflateInternal(inflater, R.layout.category_series_product_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CategorySeriesProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root as part of inflation, so the caller
    // must not add it again.
    return ViewDataBinding.<CategorySeriesProductFragmentBinding>inflateInternal(inflater, R.layout.category_series_product_fragment, root, attachToRoot, component);
  }

  public static CategorySeriesProductFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategorySeriesProductFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view's layout is category_series_product_fragment, because the
    // base bind selects the binding from that id.
    return (CategorySeriesProductFragmentBinding)bind(component, view, R.layout.category_series_product_fragment);
  }
}

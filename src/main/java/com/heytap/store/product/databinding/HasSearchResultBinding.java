/*
 * Holds typed references to the views of the search_result_normal_layout layout, including a
 * SearchFilter, a SmartRefreshLayout, a RecyclerView for results, a ScrollView and an ImageView.
 * It declares no bindable variables, so instances are used only to inflate the layout and reach
 * these views. Overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. These hand the layout id to ViewDataBinding, either to inflate it or to
 * bind an existing root view, and the constructor only stores the views it receives.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.product.R;
import com.heytap.store.product.views.widgets.SearchFilter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HasSearchResultBinding extends ViewDataBinding {

  @NonNull
  public final ImageView filterNoResultIv;

  @NonNull
  public final SearchFilter searchFilter;

  @NonNull
  public final ConstraintLayout searchHasResultCl;

  @NonNull
  public final RecyclerView searchResultRv;

  @NonNull
  public final SmartRefreshLayout searchSmartRefreshLayout;

  @NonNull
  public final ScrollView svBackground;

  @NonNull
  public final View svView;

  /**
   * Stores the views in the order given; _localFieldCount tells ViewDataBinding how many
   * observable objects a subclass can listen to.
   */
  protected HasSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterNoResultIv, SearchFilter searchFilter, ConstraintLayout searchHasResultCl,
      RecyclerView searchResultRv, SmartRefreshLayout searchSmartRefreshLayout,
      ScrollView svBackground, View svView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterNoResultIv = filterNoResultIv;
    this.searchFilter = searchFilter;
    this.searchHasResultCl = searchHasResultCl;
    this.searchResultRv = searchResultRv;
    this.searchSmartRefreshLayout = searchSmartRefreshLayout;
    this.svBackground = svBackground;
    this.svView = svView;
  }

  @NonNull
  public static HasSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HasSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout inflated is search_result_normal_layout; it is attached to root only when
    // attachToRoot is true, and otherwise root only supplies layout parameters.
    return ViewDataBinding.<HasSearchResultBinding>inflateInternal(inflater, R.layout.search_result_normal_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HasSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HasSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned unattached.
    return ViewDataBinding.<HasSearchResultBinding>inflateInternal(inflater, R.layout.search_result_normal_layout, null, false, component);
  }

  public static HasSearchResultBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HasSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of search_result_normal_layout for the cast to hold.
    return (HasSearchResultBinding)bind(component, view, R.layout.search_result_normal_layout);
  }
}

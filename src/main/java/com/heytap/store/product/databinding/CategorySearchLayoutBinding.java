/*
 * Gives typed access to the search bar's container, icon and text views from
 * category_search_layout; it declares no bound variable, so it only exposes views. The short
 * inflate and bind overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;

public abstract class CategorySearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeSearchIv;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * The three views are fixed once here for the binding's lifetime; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected CategorySearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeSearchIv, ConstraintLayout searchBarLayout, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeSearchIv = homeSearchIv;
    this.searchBarLayout = searchBarLayout;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static CategorySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategorySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategorySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller receives a detached root and must add it to
    // a container itself.
    return ViewDataBinding.<CategorySearchLayoutBinding>inflateInternal(inflater, R.layout.category_search_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CategorySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategorySearchLayoutBinding>inflateInternal(inflater, R.layout.category_search_layout, root, attachToRoot, component);
  }

  public static CategorySearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategorySearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from category_search_layout, since the base bind
    // chooses the binding by that layout id.
    return (CategorySearchLayoutBinding)bind(component, view, R.layout.category_search_layout);
  }
}

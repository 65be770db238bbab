/*
 * Declares the binding for the find-filter bar. It exposes the sort, price and more sections as
 * typed view fields and holds a FindFilterView as the bound variable. The inflate and bind
 * factories all reach the base class with R.layout.item_find_filter_product, and the overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The constructor only stores
 * the views it is given. Which view lands in which field depends on the argument order a subclass
 * uses, and setData is left to that subclass.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.product.views.widgets.FindFilterView;

import com.heytap.store.product.R;

/**
 * Binding for R.layout.item_find_filter_product, with the variable data.
 */
public abstract class ItemFindFilterProductBinding extends ViewDataBinding {
  /**
   * All eight view fields are final and set once in the constructor, so they refer to the same
   * views for the binding's lifetime.
   */
  @NonNull
  public final AppCompatImageView ivPriceFilter;

  @NonNull
  public final AppCompatImageView ivSortArrow;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSort;

  /**
   * The bound variable is a view class, FindFilterView, rather than a data object; getData returns
   * it as last set, or null.
   */
  @Bindable
  protected FindFilterView mData;

  /**
   * Arguments are positional, and the three LinearLayouts, two image views and three text views
   * share types. A subclass passing them in another order would compile and silently swap the
   * fields.
   */
  protected ItemFindFilterProductBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivPriceFilter, AppCompatImageView ivSortArrow, LinearLayout llMore, LinearLayout llPrice, LinearLayout llSort, AppCompatTextView tvMore, AppCompatTextView tvPrice, AppCompatTextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPriceFilter = ivPriceFilter;
    this.ivSortArrow = ivSortArrow;
    this.llMore = llMore;
    this.llPrice = llPrice;
    this.llSort = llSort;
    this.tvMore = tvMore;
    this.tvPrice = tvPrice;
    this.tvSort = tvSort;
  }

  public abstract void setData(@Nullable FindFilterView data);

  @Nullable
  public FindFilterView getData() {
    return mData;
  }

  @NonNull
  public static ItemFindFilterProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so its binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindFilterProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root at once.
    return ViewDataBinding.<ItemFindFilterProductBinding>inflateInternal(inflater, R.layout.item_find_filter_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFindFilterProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFindFilterProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ItemFindFilterProductBinding>inflateInternal(inflater, R.layout.item_find_filter_product, null, false, component);
  }

  public static ItemFindFilterProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFindFilterProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result, which matches only for views inflated from
    // item_find_filter_product.
    return (ItemFindFilterProductBinding)bind(component, view, R.layout.item_find_filter_product);
  }
}

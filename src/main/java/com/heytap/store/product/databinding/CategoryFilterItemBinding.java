/*
 * Binds the category filter item layout to typed view references so callers need no findViewById
 * lookups. The static inflate methods build the view tree from R.layout.category_filter_item, and
 * the bind methods attach to a view that is already inflated. Both paths end in ViewDataBinding,
 * which creates the concrete binding and passes the found views to the protected constructor.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.product.R;

public abstract class CategoryFilterItemBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView includeRecycler;

  @NonNull
  public final RecyclerView includeSortOption;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final AppCompatTextView tvSortTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the views arrive
   * already resolved from the inflated hierarchy.
   */
  protected CategoryFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView includeRecycler, RecyclerView includeSortOption, LinearLayout llyContent,
      AppCompatTextView tvSortTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeRecycler = includeRecycler;
    this.includeSortOption = includeSortOption;
    this.llyContent = llyContent;
    this.tvSortTitle = tvSortTitle;
  }

  /**
   * Uses DataBindingUtil's default component, so binding adapters that are registered through a
   * component are picked up with no extra setup.
   */
  @NonNull
  public static CategoryFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoryFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<CategoryFilterItemBinding>inflateInternal(inflater, R.layout.category_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root layout params are not resolved against any container
    // until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoryFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CategoryFilterItemBinding>inflateInternal(inflater, R.layout.category_filter_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated category_filter_item layout, since binding works from
   * that layout id.
   */
  public static CategoryFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast to this
    // layout's binding class.
    return (CategoryFilterItemBinding)bind(component, view, R.layout.category_filter_item);
  }
}

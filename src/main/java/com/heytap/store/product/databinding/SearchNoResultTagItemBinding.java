/*
 * Exposes the search_no_result_tag_item layout's ConstraintLayout and its text view. The binding
 * is created by inflating the layout or by attaching to an existing view of it. Each overload
 * forwards to ViewDataBinding with the layout id fixed, and the deprecated variants take an
 * explicit binding component.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;

/**
 * Binding for R.layout.search_no_result_tag_item.
 */
public abstract class SearchNoResultTagItemBinding extends ViewDataBinding {
  /**
   * clMain is the layout's root view itself, so it is the same object as getRoot() and not a child
   * of it.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView tvContent;

  protected SearchNoResultTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMain, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.tvContent = tvContent;
  }

  @NonNull
  public static SearchNoResultTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides the layout params for the item, and attachToRoot decides whether the item is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchNoResultTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchNoResultTagItemBinding>inflateInternal(inflater, R.layout.search_no_result_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchNoResultTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchNoResultTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the caller, for example a list adapter, adds the root where it is
    // needed.
    return ViewDataBinding.<SearchNoResultTagItemBinding>inflateInternal(inflater, R.layout.search_no_result_tag_item, null, false, component);
  }

  public static SearchNoResultTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchNoResultTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a search_no_result_tag_item root for the lookup by this layout id to
    // succeed.
    return (SearchNoResultTagItemBinding)bind(component, view, R.layout.search_no_result_tag_item);
  }
}

/*
 * Declares the typed views and the data variable of the category title row, and leaves setData to
 * a generated subclass that pushes the response into those views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.category_title_item, and the bind overloads cast
 * what the base binder returns for an existing view. The shorter overloads fill in
 * DataBindingUtil's default component. The constructor only stores the views it is given, so
 * callers receive them already looked up.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.product.http.response.category.CategoryPageCategoryListResponse;
import com.heytap.store.product.views.widgets.ShadowCardView;

import com.heytap.store.product.R;

/**
 * Binding for R.layout.category_title_item, with the variable data.
 */
public abstract class CategoryTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbCategoryTitle;

  @NonNull
  public final View cbCategoryTitleDivider;

  @NonNull
  public final LinearLayout llCategoryItem;

  @NonNull
  public final ShadowCardView shadowShade;

  /**
   * Holds the last value passed to setData; getData returns it unchanged, and it is null until
   * set.
   */
  @Bindable
  protected CategoryPageCategoryListResponse mData;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field tracking from
   * it.
   */
  protected CategoryTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox cbCategoryTitle, View cbCategoryTitleDivider, LinearLayout llCategoryItem, ShadowCardView shadowShade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCategoryTitle = cbCategoryTitle;
    this.cbCategoryTitleDivider = cbCategoryTitleDivider;
    this.llCategoryItem = llCategoryItem;
    this.shadowShade = shadowShade;
  }

  public abstract void setData(@Nullable CategoryPageCategoryListResponse data);

  @Nullable
  public CategoryPageCategoryListResponse getData() {
    return mData;
  }

  @NonNull
  public static CategoryTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params; with true, the inflated row
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryTitleItemBinding>inflateInternal(inflater, R.layout.category_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root's XML layout_ attributes are not resolved against a
    // container.
    return ViewDataBinding.<CategoryTitleItemBinding>inflateInternal(inflater, R.layout.category_title_item, null, false, component);
  }

  public static CategoryTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id lets the mapper build the binding class that matches this row's
    // views.
    return (CategoryTitleItemBinding)bind(component, view, R.layout.category_title_item);
  }
}

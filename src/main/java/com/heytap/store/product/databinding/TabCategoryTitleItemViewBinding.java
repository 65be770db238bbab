package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;

/**
 * Base binding for a category tab title, which exposes its single text view.
 */
public abstract class TabCategoryTitleItemViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textview;

  /**
   * _localFieldCount is the number of observable fields tracked; the subclass passes 0.
   */
  protected TabCategoryTitleItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView textview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textview = textview;
  }

  @NonNull
  public static TabCategoryTitleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the bindingComponent parameter to provide custom DataBindingComponent which must extend
   * androidx.databinding.DataBindingComponent
   */
  @Deprecated
  @NonNull
  public static TabCategoryTitleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is created without a parent, so layout parameters from a parent are not applied.
    return ViewDataBinding.<TabCategoryTitleItemViewBinding>inflateInternal(inflater, R.layout.tab_category_title_item_view, null, false, bindingComponent);
  }

  @NonNull
  public static TabCategoryTitleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the bindingComponent parameter to provide custom DataBindingComponent which must extend
   * androidx.databinding.DataBindingComponent
   */
  @Deprecated
  @NonNull
  public static TabCategoryTitleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // attachToParent is only meaningful when parent is non-null.
    return ViewDataBinding.<TabCategoryTitleItemViewBinding>inflateInternal(inflater, R.layout.tab_category_title_item_view, parent, attachToParent, bindingComponent);
  }

  /**
   * The view must come from the tab category title item layout; the layout id passed below selects
   * the implementation.
   */
  public static TabCategoryTitleItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the bindingComponent parameter to provide custom DataBindingComponent which must extend
   * androidx.databinding.DataBindingComponent
   */
  @Deprecated
  public static TabCategoryTitleItemViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the concrete binding for this layout id as this abstract type.
    return (TabCategoryTitleItemViewBinding)bind(bindingComponent, view, R.layout.tab_category_title_item_view);
  }
}

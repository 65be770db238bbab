package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.product.R;
import com.heytap.store.product.views.popupWindow.SortFilterWindow;

/**
 * Base binding for the sort and filter popup, bound to a SortFilterWindow as its data variable.
 */
public abstract class WindowFindFilterProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Marked bindable so that the subclass can notify expressions that read it when it is set.
   */
  @Bindable
  protected SortFilterWindow mData;

  protected WindowFindFilterProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the generated subclass, which stores the value and requests a rebind; null is
   * allowed.
   */
  public abstract void setData(@Nullable SortFilterWindow data);

  @Nullable
  public SortFilterWindow getData() {
    return  mData;
  }

  @NonNull
  public static WindowFindFilterProductBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static WindowFindFilterProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is inflated without a parent.
    return ViewDataBinding.<WindowFindFilterProductBinding>inflateInternal(inflater, R.layout.window_find_filter_product, null, false, bindingComponent);
  }

  @NonNull
  public static WindowFindFilterProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component.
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
  public static WindowFindFilterProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // attachToParent needs a non-null parent.
    return ViewDataBinding.<WindowFindFilterProductBinding>inflateInternal(inflater, R.layout.window_find_filter_product, parent, attachToParent, bindingComponent);
  }

  /**
   * The view must be the root of the find filter product window layout.
   */
  public static WindowFindFilterProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the bindingComponent parameter to provide custom DataBindingComponent which must extend
   * androidx.databinding.DataBindingComponent
   */
  @Deprecated
  public static WindowFindFilterProductBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id passed here selects the implementation class.
    return (WindowFindFilterProductBinding)bind(bindingComponent, view, R.layout.window_find_filter_product);
  }
}

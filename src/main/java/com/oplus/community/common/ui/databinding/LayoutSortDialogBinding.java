/*
 * Declares the sort dialog layout binding, holding a RecyclerView rvSortList and a View vMask,
 * with no bindable variables. The static inflate and bind methods create or attach the binding for
 * layout_sort_dialog. The overloads without a component use DataBindingUtil's default component.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.community.common.ui.R;

public abstract class LayoutSortDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSortList;

  @NonNull
  public final View vMask;

  /**
   * The implementation passes 0 as _localFieldCount because this layout observes no fields.
   */
  protected LayoutSortDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSortList, View vMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSortList = rvSortList;
    this.vMask = vMask;
  }

  @NonNull
  public static LayoutSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated view has no parent.
    return ViewDataBinding.<LayoutSortDialogBinding>inflateInternal(inflater, R.layout.layout_sort_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSortDialogBinding>inflateInternal(inflater, R.layout.layout_sort_dialog, root, attachToRoot, component);
  }

  public static LayoutSortDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSortDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_sort_dialog inflation for the cast to succeed.
    return (LayoutSortDialogBinding)bind(component, view, R.layout.layout_sort_dialog);
  }
}

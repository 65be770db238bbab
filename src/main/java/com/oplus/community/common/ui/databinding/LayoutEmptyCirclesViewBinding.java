/*
 * Holds typed references to the empty-circles view: the emptyView TextView, the root LinearLayout
 * llEmpty and the tvGoExplore TextView. Static factories inflate
 * R.layout.layout_empty_circles_view or bind an existing view from it. Overloads without a
 * component argument delegate to deprecated overloads using DataBindingUtil's default component,
 * and those call ViewDataBinding.bind or inflateInternal and cast to this type.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;

public abstract class LayoutEmptyCirclesViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvGoExplore;

  /**
   * Argument order matters: the subclass passes slots 1, 0 and 2 of its mapped array in that
   * order. Swapping the two TextView arguments would still compile, but it would bind each field
   * to the other view.
   */
  protected LayoutEmptyCirclesViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyView, LinearLayout llEmpty, TextView tvGoExplore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.llEmpty = llEmpty;
    this.tvGoExplore = tvGoExplore;
  }

  public static LayoutEmptyCirclesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEmptyCirclesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyCirclesViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_empty_circles_view for the cast to this type to hold.
    return (LayoutEmptyCirclesViewBinding)bind(component, view, R.layout.layout_empty_circles_view);
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyCirclesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutEmptyCirclesViewBinding)inflateInternal(inflater, R.layout.layout_empty_circles_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyCirclesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyCirclesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned view still has to be added to a hierarchy.
    return (LayoutEmptyCirclesViewBinding)inflateInternal(inflater, R.layout.layout_empty_circles_view, null, false, component);
  }
}

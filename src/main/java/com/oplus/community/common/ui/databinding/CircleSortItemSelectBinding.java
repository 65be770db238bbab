/*
 * Declares the binding for the circle_sort_item_select layout. It exposes its root container, a
 * done icon, a name text and two spacer texts, and declares no bindable variables. The static
 * inflate and bind helpers hand inflation or lookup to ViewDataBinding with that layout id.
 * Callers set the view contents directly.
 */
package com.oplus.community.common.ui.databinding;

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

import com.oplus.community.common.ui.R;

public abstract class CircleSortItemSelectBinding extends ViewDataBinding {
  /**
   * The layout's root container, filled from slot 0 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView vBottom;

  @NonNull
  public final TextView vTop;

  /**
   * Only stores the views. There is no data to bind.
   */
  protected CircleSortItemSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAction, ImageView ivDone, TextView tvName,
      TextView vBottom, TextView vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAction = clAction;
    this.ivDone = ivDone;
    this.tvName = tvName;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @NonNull
  public static CircleSortItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CircleSortItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CircleSortItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates circle_sort_item_select under the optional parent and returns its binding.
    return ViewDataBinding.<CircleSortItemSelectBinding>inflateInternal(inflater, R.layout.circle_sort_item_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CircleSortItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<CircleSortItemSelectBinding>inflateInternal(inflater, R.layout.circle_sort_item_select, null, false, component);
  }

  public static CircleSortItemSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleSortItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of circle_sort_item_select for the cast to hold.
    return (CircleSortItemSelectBinding)bind(component, view, R.layout.circle_sort_item_select);
  }
}

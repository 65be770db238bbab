/*
 * Abstract binding for the publisher select item layout: it exposes a ConstraintLayout, an
 * ImageView and a TextView found by id and no variables, so every change to the icon or text goes
 * through these fields. The static factories inflate the layout or wrap an existing root through
 * the library's inflateInternal or bind with this layout id.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;

/**
 * Binding for R.layout.publisher_item_select.
 */
public abstract class PublisherItemSelectBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, from slots 1 to 3 of the array the subclass maps.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAction;

  @NonNull
  public final android.widget.ImageView ivAction;

  @NonNull
  public final android.widget.TextView tvAction;

  protected PublisherItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clAction,
      android.widget.ImageView ivAction,
      android.widget.TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAction = clAction;
    this.ivAction = ivAction;
    this.tvAction = tvAction;
  }

  /**
   * A non-null root supplies layout params for the top view; attachToRoot decides whether the view
   * is also added to it.
   */
  @NonNull
  public static PublisherItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublisherItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout.
   */
  public static PublisherItemSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublisherItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PublisherItemSelectBinding>inflateInternal(inflater, R.layout.publisher_item_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PublisherItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PublisherItemSelectBinding>inflateInternal(inflater, R.layout.publisher_item_select, null, false, component);
  }

  /**
   * Deprecated forms take the component explicitly; the others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static PublisherItemSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (PublisherItemSelectBinding)bind(component, view, R.layout.publisher_item_select);
  }
}

/*
 * Declares the typed fields for the skeleton_layout data-binding layout, which are three plain
 * placeholder views. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * skeleton_layout id, each bind overload ends in ViewDataBinding.bind, and
 * SkeletonLayoutBindingImpl supplies the views. The component falls back to DataBindingUtil's
 * default when none is passed.
 */
package com.ixlalor.store.react.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.react.base.R;

public abstract class SkeletonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View layout1;

  @NonNull
  public final View layout2;

  @NonNull
  public final View layout3;

  /**
   * Called only by subclasses, with the three views already found by id.
   */
  protected SkeletonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layout1, View layout2, View layout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
  }

  @NonNull
  public static SkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the views are
    // added to it.
    return ViewDataBinding.<SkeletonLayoutBinding>inflateInternal(inflater, R.layout.skeleton_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SkeletonLayoutBinding>inflateInternal(inflater, R.layout.skeleton_layout, null, false, component);
  }

  public static SkeletonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkeletonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from skeleton_layout, narrowing the base result by cast.
    return (SkeletonLayoutBinding)bind(component, view, R.layout.skeleton_layout);
  }
}

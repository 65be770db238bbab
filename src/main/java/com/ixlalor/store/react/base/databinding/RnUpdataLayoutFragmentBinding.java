/*
 * Declares the typed view fields for the rn_updata_layout_fragment data-binding layout. The layout
 * holds a content frame, a skeleton frame and an error panel with icon, two texts and a refresh
 * button; unlike rn_updata_layout, it has no loading panel or progress bar. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with this layout id, and both bind overloads reach
 * ViewDataBinding.bind. The component defaults to DataBindingUtil's when none is passed, and
 * RnUpdataLayoutFragmentBindingImpl fills the fields.
 */
package com.ixlalor.store.react.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.react.base.R;

public abstract class RnUpdataLayoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnRefresh;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flyRnSkeleton;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final FrameLayout layoutRnContent;

  @NonNull
  public final AppCompatTextView tvErrorDes;

  @NonNull
  public final AppCompatTextView tvErrorHint;

  /**
   * Called only by subclasses, with views already resolved from the inflated hierarchy.
   * _localFieldCount is passed through to the base class unchanged.
   */
  protected RnUpdataLayoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnRefresh, FrameLayout container, FrameLayout flyRnSkeleton,
      AppCompatImageView ivError, LinearLayout layoutError, FrameLayout layoutRnContent,
      AppCompatTextView tvErrorDes, AppCompatTextView tvErrorHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.container = container;
    this.flyRnSkeleton = flyRnSkeleton;
    this.ivError = ivError;
    this.layoutError = layoutError;
    this.layoutRnContent = layoutRnContent;
    this.tvErrorDes = tvErrorDes;
    this.tvErrorHint = tvErrorHint;
  }

  @NonNull
  public static RnUpdataLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a parentless, unattached tree using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RnUpdataLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RnUpdataLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding. root only supplies layout
    // params unless attachToRoot is true.
    return ViewDataBinding.<RnUpdataLayoutFragmentBinding>inflateInternal(inflater, R.layout.rn_updata_layout_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RnUpdataLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attachment.
    return ViewDataBinding.<RnUpdataLayoutFragmentBinding>inflateInternal(inflater, R.layout.rn_updata_layout_fragment, null, false, component);
  }

  public static RnUpdataLayoutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RnUpdataLayoutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from rn_updata_layout_fragment. The cast narrows the general
    // ViewDataBinding that the base bind returns.
    return (RnUpdataLayoutFragmentBinding)bind(component, view, R.layout.rn_updata_layout_fragment);
  }
}

/*
 * Declares the typed view fields for the rn_updata_layout data-binding layout. The layout holds a
 * content frame plus a loading panel and an error panel, with their text, icon, progress and
 * refresh views. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and both bind overloads end in ViewDataBinding.bind. RnUpdataLayoutBindingImpl is the
 * subclass that fills the fields. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ixlalor.store.react.base.R;

public abstract class RnUpdataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnRefresh;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final FrameLayout layoutRnContent;

  @NonNull
  public final CircularProgressBar pb;

  @NonNull
  public final AppCompatTextView tvErrorDes;

  @NonNull
  public final AppCompatTextView tvErrorHint;

  @NonNull
  public final AppCompatTextView tvLoading;

  /**
   * Called only by subclasses, which pass in views already resolved from the inflated hierarchy.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected RnUpdataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnRefresh, FrameLayout container, AppCompatImageView ivError,
      LinearLayout layoutError, LinearLayout layoutLoading, FrameLayout layoutRnContent,
      CircularProgressBar pb, AppCompatTextView tvErrorDes, AppCompatTextView tvErrorHint,
      AppCompatTextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.container = container;
    this.ivError = ivError;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.layoutRnContent = layoutRnContent;
    this.pb = pb;
    this.tvErrorDes = tvErrorDes;
    this.tvErrorHint = tvErrorHint;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static RnUpdataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent and no attachment, using the default binding
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RnUpdataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RnUpdataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding. With attachToRoot true, the new
    // views are added to root; with false, root only supplies layout params.
    return ViewDataBinding.<RnUpdataLayoutBinding>inflateInternal(inflater, R.layout.rn_updata_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RnUpdataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and no attachment.
    return ViewDataBinding.<RnUpdataLayoutBinding>inflateInternal(inflater, R.layout.rn_updata_layout, null, false, component);
  }

  public static RnUpdataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RnUpdataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from rn_updata_layout. The base bind is declared to return the
    // general ViewDataBinding type, hence the cast.
    return (RnUpdataLayoutBinding)bind(component, view, R.layout.rn_updata_layout);
  }
}

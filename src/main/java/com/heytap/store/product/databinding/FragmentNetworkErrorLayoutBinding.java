/*
 * Holds typed references to the views of the fragment_network_error_layout layout plus one
 * bindable FragmentStatusView variable, which the concrete subclass reads to fill in texts and to
 * handle the refresh click. The static inflate methods create the layout, and the bind methods
 * wrap a view that already exists. Each overload without a component passes DataBindingUtil's
 * default component to its sibling, and the sibling hands the layout id to ViewDataBinding. The
 * constructor only stores views it is given, so instances come from these factories.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;
import com.heytap.store.product.views.widgets.FragmentStatusView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class FragmentNetworkErrorLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final LinearLayout llNetworkError;

  @NonNull
  public final CircularProgressBar pb;

  @NonNull
  public final LinearLayout pbLoad;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvMessageHint;

  @NonNull
  public final AppCompatTextView tvRefresh;

  /**
   * Variable written by the subclass's setView and read during binding; getView returns it as is,
   * so it is null until setView runs.
   */
  @Bindable
  protected FragmentStatusView mView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects this binding can listen to;
   * the subclass passes 3.
   */
  protected FragmentNetworkErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImg, LinearLayout llNetworkError, CircularProgressBar pb,
      LinearLayout pbLoad, AppCompatTextView tvDes, AppCompatTextView tvHint,
      AppCompatTextView tvMessageHint, AppCompatTextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.llNetworkError = llNetworkError;
    this.pb = pb;
    this.pbLoad = pbLoad;
    this.tvDes = tvDes;
    this.tvHint = tvHint;
    this.tvMessageHint = tvMessageHint;
    this.tvRefresh = tvRefresh;
  }

  /**
   * The implementation stores the view, marks the binding dirty and schedules a rebind, so texts
   * update later, not during this call.
   */
  public abstract void setView(@Nullable FragmentStatusView view);

  @Nullable
  public FragmentStatusView getView() {
    return mView;
  }

  @NonNull
  public static FragmentNetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentNetworkErrorLayoutBinding>inflateInternal(inflater, R.layout.fragment_network_error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentNetworkErrorLayoutBinding>inflateInternal(inflater, R.layout.fragment_network_error_layout, null, false, component);
  }

  public static FragmentNetworkErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetworkErrorLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_network_error_layout; a view from another
    // layout does not yield this type.
    return (FragmentNetworkErrorLayoutBinding)bind(component, view, R.layout.fragment_network_error_layout);
  }
}

/*
 * Declares the binding for layout_list_empty_view: five views reached by field and two bindable
 * variables, an int load state and a retry click listener. Callers set the variables through the
 * abstract setters. The concrete binding implements them by storing the value and scheduling a
 * rebind that updates the views, while the getters only read the stored field. The static inflate
 * and bind overloads fill in DataBindingUtil's default component and pass the layout id to
 * ViewDataBinding.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.oplus.community.common.ui.R;

public abstract class LayoutListEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView failedView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final TextView textView;

  /**
   * Read by the concrete binding on each rebind, where it is compared with 0, 1 and 2 to choose
   * which child is visible.
   */
  @Bindable
  protected int mLoadState;

  /**
   * Read when a click happens rather than when listeners are attached, so replacing it changes
   * what later clicks reach.
   */
  @Bindable
  protected View.OnClickListener mOnRetry;

  protected LayoutListEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, TextView failedView, FrameLayout frameLayout,
      CircularProgressIndicator loadingView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.failedView = failedView;
    this.frameLayout = frameLayout;
    this.loadingView = loadingView;
    this.textView = textView;
  }

  /**
   * Implementations must write mLoadState before the rebind they schedule, because rebinding reads
   * the field and not an argument.
   */
  public abstract void setLoadState(int loadState);

  public int getLoadState() {
    return mLoadState;
  }

  public abstract void setOnRetry(@Nullable View.OnClickListener onRetry);

  @Nullable
  public View.OnClickListener getOnRetry() {
    return mOnRetry;
  }

  @NonNull
  public static LayoutListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_list_empty_view under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutListEmptyViewBinding>inflateInternal(inflater, R.layout.layout_list_empty_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the root unattached with no parent, so the caller adds it to a container.
    return ViewDataBinding.<LayoutListEmptyViewBinding>inflateInternal(inflater, R.layout.layout_list_empty_view, null, false, component);
  }

  public static LayoutListEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_list_empty_view inflation.
    return (LayoutListEmptyViewBinding)bind(component, view, R.layout.layout_list_empty_view);
  }
}

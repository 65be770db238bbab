/*
 * Declares the binding for layout_list_empty_view_circle: nine views exposed by field and one
 * bindable int load state. The concrete binding implements setLoadState by storing the value and
 * scheduling a rebind that shows only the children matching that state. getLoadState returns only
 * the stored field. The static inflate and bind overloads add DataBindingUtil's default component
 * and pass this layout's id to ViewDataBinding.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.oplus.community.common.ui.R;

public abstract class LayoutListEmptyViewCircleBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView failedView;

  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final TextView noLoginView;

  @NonNull
  public final TextView noNetworkView;

  @NonNull
  public final TextView retryView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final LinearLayout unLoginLayout;

  /**
   * In the concrete binding, values 0 to 4 each select some visible children, and any other value
   * hides all of the state-driven children.
   */
  @Bindable
  protected int mLoadState;

  /**
   * The view parameters must arrive in this order, since the concrete binding passes its mapped
   * views positionally.
   */
  protected LayoutListEmptyViewCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyView, TextView failedView,
      CircularProgressIndicator loadingView, TextView noLoginView, TextView noNetworkView,
      TextView retryView, TextView textView, TextView tvGoLogin, LinearLayout unLoginLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.failedView = failedView;
    this.loadingView = loadingView;
    this.noLoginView = noLoginView;
    this.noNetworkView = noNetworkView;
    this.retryView = retryView;
    this.textView = textView;
    this.tvGoLogin = tvGoLogin;
    this.unLoginLayout = unLoginLayout;
  }

  /**
   * This is the only variable the layout binds, and no view here gets a click listener from the
   * binding.
   */
  public abstract void setLoadState(int loadState);

  public int getLoadState() {
    return mLoadState;
  }

  @NonNull
  public static LayoutListEmptyViewCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutListEmptyViewCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListEmptyViewCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_list_empty_view_circle under root, attaching only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutListEmptyViewCircleBinding>inflateInternal(inflater, R.layout.layout_list_empty_view_circle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutListEmptyViewCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the root unattached with no parent, so the caller must add it to a container.
    return ViewDataBinding.<LayoutListEmptyViewCircleBinding>inflateInternal(inflater, R.layout.layout_list_empty_view_circle, null, false, component);
  }

  public static LayoutListEmptyViewCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListEmptyViewCircleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a layout_list_empty_view_circle inflation.
    return (LayoutListEmptyViewCircleBinding)bind(component, view, R.layout.layout_list_empty_view_circle);
  }
}

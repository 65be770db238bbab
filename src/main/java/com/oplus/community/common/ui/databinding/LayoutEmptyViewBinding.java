/*
 * Abstract binding for the layout_empty_view layout. It exposes the root StateLayout and a
 * bindable threads action handler. Callers get an instance from inflate, which passes the layout
 * resource to ViewDataBinding.inflateInternal, or from bind, which wraps a view that is already
 * inflated. The overloads without a component use DataBindingUtil's default component. The
 * subclass implements setHandler, and getHandler reads the field that setter writes.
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
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.widget.StateLayout;

public abstract class LayoutEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout loadStateLayout;

  @Bindable
  protected IThreadsActionHandler mHandler;

  protected LayoutEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLayout loadStateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadStateLayout = loadStateLayout;
  }

  public abstract void setHandler(@Nullable IThreadsActionHandler handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so every inflate path
    // ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyViewBinding>inflateInternal(inflater, R.layout.layout_empty_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<LayoutEmptyViewBinding>inflateInternal(inflater, R.layout.layout_empty_view, null, false, component);
  }

  public static LayoutEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a layout_empty_view instance.
    return (LayoutEmptyViewBinding)bind(component, view, R.layout.layout_empty_view);
  }
}

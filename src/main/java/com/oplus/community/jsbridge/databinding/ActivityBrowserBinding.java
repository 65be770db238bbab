/*
 * Typed binding for the activity_browser layout, whose bound view is a FrameLayout root exposed as
 * container. The static bind and inflate methods all resolve to the library's bind or
 * inflateInternal with R.layout.activity_browser. Overloads without a component pass
 * DataBindingUtil's default component. The result is cast to this type, and
 * ActivityBrowserBindingImpl supplies the behaviour.
 */
package com.oplus.community.jsbridge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.jsbridge.R;

public abstract class ActivityBrowserBinding extends ViewDataBinding {
  /**
   * The layout's root view, which is the container the activity places its content in.
   */
  @NonNull
  public final FrameLayout container;

  protected ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static ActivityBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view's tag against this layout before creating the binding, so
    // binding a view from another layout fails.
    return (ActivityBrowserBinding)bind(component, view, R.layout.activity_browser);
  }

  @Deprecated
  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBrowserBinding)inflateInternal(inflater, R.layout.activity_browser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is inflated without layout params
    // from a parent and is not attached.
    return (ActivityBrowserBinding)inflateInternal(inflater, R.layout.activity_browser, null, false, component);
  }
}

/*
 * Exposes the one container view of empty_react_fragment and the factory methods that inflate or
 * bind that layout. The layout has no data variables, so the binding only holds a typed view.
 * Every inflate overload reaches inflateInternal with the layout id, and the overloads without a
 * component use DataBindingUtil's default.
 */
package com.heytap.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.R;

/**
 * Data binding base for empty_react_fragment: the holder of the home tab's native or React Native fragment.
 */
public abstract class EmptyReactFragmentBinding extends ViewDataBinding {
  /**
   * Resolved once from R.id.fag_container when the binding is built, and never reassigned.
   */
  @NonNull
  public final FrameLayout fagContainer;

  protected EmptyReactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fagContainer = fagContainer;
  }

  /**
   * Inflates detached, with no parent to resolve layout parameters, so the caller adds the root
   * view itself.
   */
  @NonNull
  public static EmptyReactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyReactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyReactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyReactFragmentBinding>inflateInternal(inflater, R.layout.empty_react_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmptyReactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyReactFragmentBinding>inflateInternal(inflater, R.layout.empty_react_fragment, null, false, component);
  }

  public static EmptyReactFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, so the view must come from empty_react_fragment.
   */
  @Deprecated
  public static EmptyReactFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyReactFragmentBinding)bind(component, view, R.layout.empty_react_fragment);
  }
}

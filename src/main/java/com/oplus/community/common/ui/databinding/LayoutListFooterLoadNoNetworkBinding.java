/*
 * Exposes the no-network footer row and its retry TextView. The component-free overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated forms that give
 * R.layout.layout_list_footer_load_no_network to the data binding library. The library creates the
 * implementation subclass and fills tryAgain before returning.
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
 * Binding for R.layout.layout_list_footer_load_no_network.
 */
public abstract class LayoutListFooterLoadNoNetworkBinding extends ViewDataBinding {
  /**
   * The subclass always sets this to the view with id try_again; nothing in the layout binds it,
   * so holders configure it in code.
   */
  @NonNull
  public final android.widget.TextView tryAgain;

  /**
   * The subclass passes 0 for the local field count, because no observable is tracked.
   */
  protected LayoutListFooterLoadNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tryAgain = tryAgain;
  }

  @NonNull
  public static LayoutListFooterLoadNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the row is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutListFooterLoadNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutListFooterLoadNoNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListFooterLoadNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutListFooterLoadNoNetworkBinding>inflateInternal(inflater, R.layout.layout_list_footer_load_no_network, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutListFooterLoadNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutListFooterLoadNoNetworkBinding>inflateInternal(inflater, R.layout.layout_list_footer_load_no_network, null, false, component);
  }

  @Deprecated
  public static LayoutListFooterLoadNoNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view from another layout does not give this type.
    return (LayoutListFooterLoadNoNetworkBinding)bind(component, view, R.layout.layout_list_footer_load_no_network);
  }
}

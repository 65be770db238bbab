/*
 * Declares the binding for the trade_in_layout resource, whose only bound view is a TradeInView
 * exposed as tradeIn. It has no data variable. The inflate overloads without a component resolve
 * DataBindingUtil's default component and delegate to the overloads that take one, which call
 * inflateInternal. bind wraps a view already inflated from that resource.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;
import com.heytap.store.home.component.tradeIn.TradeInView;

public abstract class TradeInLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TradeInView tradeIn;

  /**
   * tradeIn is assigned once here from the view the subclass found; _localFieldCount is passed
   * straight to the superclass.
   */
  protected TradeInLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TradeInView tradeIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tradeIn = tradeIn;
  }

  @NonNull
  public static TradeInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TradeInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TradeInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<TradeInLayoutBinding>inflateInternal(inflater, R.layout.trade_in_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TradeInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the inflated view without a parent, so the caller must attach it.
    return ViewDataBinding.<TradeInLayoutBinding>inflateInternal(inflater, R.layout.trade_in_layout, null, false, component);
  }

  public static TradeInLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeInLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from trade_in_layout, the resource id passed to the
    // superclass bind.
    return (TradeInLayoutBinding)bind(component, view, R.layout.trade_in_layout);
  }
}

/*
 * Abstract binding for order_reviews_activty that exposes the two AmountTabView tabs and the
 * FrameLayout container as public final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. bind wraps a view that is already inflated.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.heytap.store.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.order.R;
import com.heytap.store.order.views.widgets.AmountTabView;

/**
 * Binding for R.layout.order_reviews_activty: the two list tabs and the lists' container.
 */
public abstract class OrderReviewsActivtyBinding extends ViewDataBinding {
  @NonNull
  public final AmountTabView orderReviewedTab;

  @NonNull
  public final FrameLayout orderReviewsContainer;

  @NonNull
  public final AmountTabView orderUnReviewedTab;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already found and cast by the subclass from its mapped bindings array.
   */
  protected OrderReviewsActivtyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountTabView orderReviewedTab, FrameLayout orderReviewsContainer, AmountTabView orderUnReviewedTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderReviewedTab = orderReviewedTab;
    this.orderReviewsContainer = orderReviewsContainer;
    this.orderUnReviewedTab = orderUnReviewedTab;
  }

  @NonNull
  public static OrderReviewsActivtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A parent with attachToRoot false gives the inflated root the parent's layout params without
    // adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderReviewsActivtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderReviewsActivtyBinding>inflateInternal(inflater, R.layout.order_reviews_activty, root, attachToRoot, component);
  }

  @NonNull
  public static OrderReviewsActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderReviewsActivtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root layout's own layout_ attributes are ignored, as
    // LayoutInflater does with a null parent.
    return ViewDataBinding.<OrderReviewsActivtyBinding>inflateInternal(inflater, R.layout.order_reviews_activty, null, false, component);
  }

  public static OrderReviewsActivtyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderReviewsActivtyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from order_reviews_activty. The layout id tells
    // ViewDataBinding which binding to create for it.
    return (OrderReviewsActivtyBinding)bind(component, view, R.layout.order_reviews_activty);
  }
}

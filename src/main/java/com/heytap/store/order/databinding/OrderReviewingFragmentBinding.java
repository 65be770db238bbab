/*
 * Gives typed access to order_reviewing_fragment, whose only named view is the RecyclerView
 * orderUnReviewRv. The static inflate overloads reach ViewDataBinding.inflateInternal with this
 * layout id, and those without a component pass DataBindingUtil's default. bind wraps a root that
 * was already inflated and casts the result. The field is final and set once through the protected
 * constructor, which a concrete subclass calls with the list it found by id.
 */
package com.heytap.store.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.order.R;

/**
 * Binding for R.layout.order_reviewing_fragment.
 */
public abstract class OrderReviewingFragmentBinding extends ViewDataBinding {
  /**
   * Final, so it refers to the same list for the binding's whole life.
   */
  @NonNull
  public final RecyclerView orderUnReviewRv;

  /**
   * The list is the only view parameter, after the component, root and local field count.
   */
  protected OrderReviewingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView orderUnReviewRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderUnReviewRv = orderUnReviewRv;
  }

  /**
   * When attachToRoot is true, the inflated root is added to root. A fragment's onCreateView
   * usually passes false.
   */
  @NonNull
  public static OrderReviewingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant that the overload above delegates to.
   */
  @NonNull
  @Deprecated
  public static OrderReviewingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderReviewingFragmentBinding>inflateInternal(inflater, R.layout.order_reviewing_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static OrderReviewingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderReviewingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrderReviewingFragmentBinding>inflateInternal(inflater, R.layout.order_reviewing_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated order_reviewing_fragment. The result is cast to this
   * type.
   */
  public static OrderReviewingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout id to the base bind.
   */
  @Deprecated
  public static OrderReviewingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderReviewingFragmentBinding)bind(component, view, R.layout.order_reviewing_fragment);
  }
}

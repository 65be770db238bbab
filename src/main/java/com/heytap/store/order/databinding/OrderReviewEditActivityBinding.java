/*
 * Gives typed access to order_review_edit_activity, the review-editing screen: a RecyclerView for
 * the entries and a submit button. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and those without a component use
 * DataBindingUtil's default. bind wraps a view that was already inflated.
 * OrderReviewEditActivityBindingImpl fills both fields and keeps the root LinearLayout.
 */
package com.heytap.store.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import com.heytap.store.order.R;

public abstract class OrderReviewEditActivityBinding extends ViewDataBinding {
  /**
   * List of review entries, taken from slot 1 of the Impl's id lookup.
   */
  @NonNull
  public final RecyclerView orderReviewList;

  /**
   * Submit button, taken from slot 2 of the Impl's id lookup.
   */
  @NonNull
  public final AppCompatButton orderReviewSubmitBt;

  /**
   * The two views arrive in alphabetical order of field name, list first, then button.
   */
  protected OrderReviewEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView orderReviewList,
      AppCompatButton orderReviewSubmitBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderReviewList = orderReviewList;
    this.orderReviewSubmitBt = orderReviewSubmitBt;
  }

  /**
   * When attachToRoot is true, the screen's root is added to root after inflating.
   */
  @NonNull
  public static OrderReviewEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; the overload above delegates here.
   */
  @NonNull
  @Deprecated
  public static OrderReviewEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderReviewEditActivityBinding>inflateInternal(inflater, R.layout.order_review_edit_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the usual form before passing the root to setContentView.
   */
  @NonNull
  public static OrderReviewEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderReviewEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrderReviewEditActivityBinding>inflateInternal(inflater, R.layout.order_review_edit_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated order_review_edit_activity. The result is cast to
   * this type.
   */
  public static OrderReviewEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed on to the base bind, and the default one is used when called through
   * the overload above.
   */
  @Deprecated
  public static OrderReviewEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderReviewEditActivityBinding)bind(component, view, R.layout.order_review_edit_activity);
  }
}

/*
 * Typed data-binding handle for the order_un_review_item layout, exposing its content list and its
 * detail and review buttons as final fields. The bind and inflate overloads without a component
 * argument forward to the deprecated overloads using DataBindingUtil's default component. Those
 * overloads call the base class's bind or inflateInternal with this layout's id and cast the
 * result to this type. A concrete subclass fills the fields through the protected constructor.
 */
package com.heytap.store.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.order.R;

public abstract class OrderUnReviewItemBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView orderContentList;

  @NonNull
  public final TextView orderGotoDetailBt;

  @NonNull
  public final TextView orderGotoReviewBt;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores the three
   * views the caller has already located.
   */
  protected OrderUnReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView orderContentList, TextView orderGotoDetailBt, TextView orderGotoReviewBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderContentList = orderContentList;
    this.orderGotoDetailBt = orderGotoDetailBt;
    this.orderGotoReviewBt = orderGotoReviewBt;
  }

  public static OrderUnReviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderUnReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderUnReviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OrderUnReviewItemBinding)bind(component, view, R.layout.order_un_review_item);
  }

  @Deprecated
  @NonNull
  public static OrderUnReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderUnReviewItemBinding)inflateInternal(inflater, R.layout.order_un_review_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderUnReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderUnReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view stays detached.
    return (OrderUnReviewItemBinding)inflateInternal(inflater, R.layout.order_un_review_item, null, false, component);
  }
}

/*
 * Gives typed access to the four views of order_good_item: count, image, price and title. It also
 * offers static ways to inflate the layout or bind an existing view. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the overloads without a component pass
 * DataBindingUtil's default. OrderGoodItemBindingImpl fills the fields from its lookup by id.
 */
package com.heytap.store.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.order.R;

/**
 * Binding for R.layout.order_good_item.
 */
public abstract class OrderGoodItemBinding extends ViewDataBinding {
  /**
   * The fields are final and assigned only in the constructor, so they point at the same views for
   * the binding's whole life.
   */
  @NonNull
  public final TextView orderGoodCount;

  @NonNull
  public final ImageView orderGoodIv;

  @NonNull
  public final TextView orderGoodPrice;

  @NonNull
  public final TextView orderGoodTitle;

  /**
   * The view parameters come in alphabetical order of field name, not layout order. The Impl casts
   * its id slots into this order.
   */
  protected OrderGoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView orderGoodCount, ImageView orderGoodIv, TextView orderGoodPrice, TextView orderGoodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderGoodCount = orderGoodCount;
    this.orderGoodIv = orderGoodIv;
    this.orderGoodPrice = orderGoodPrice;
    this.orderGoodTitle = orderGoodTitle;
  }

  /**
   * When attachToRoot is true, the inflated root is added to root. When it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static OrderGoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here or in the component variant below.
   */
  @NonNull
  @Deprecated
  public static OrderGoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderGoodItemBinding>inflateInternal(inflater, R.layout.order_good_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the view to a parent.
   */
  @NonNull
  public static OrderGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderGoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrderGoodItemBinding>inflateInternal(inflater, R.layout.order_good_item, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated order_good_item. The base result is cast to
   * this type.
   */
  public static OrderGoodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderGoodItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderGoodItemBinding)bind(component, view, R.layout.order_good_item);
  }
}

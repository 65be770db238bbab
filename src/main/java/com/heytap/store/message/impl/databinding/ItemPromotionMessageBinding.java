/*
 * Declares the binding for item_promotion_message, whose single exposed view is a
 * PromotionItemView. It has no bindable variables, so callers reach the view through promotionView
 * and fill it themselves. The static inflate overloads create the layout, detached or under a
 * given parent, and the bind overloads wrap an existing view. All of them route to ViewDataBinding
 * with this layout id, using DataBindingUtil's default component when none is passed.
 */
package com.heytap.store.message.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.message.component.message.PromotionItemView;
import com.heytap.store.message.impl.R;

public abstract class ItemPromotionMessageBinding extends ViewDataBinding {
  /**
   * This is also the layout's root, which the subclass maps from slot 0.
   */
  @NonNull
  public final PromotionItemView promotionView;

  protected ItemPromotionMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PromotionItemView promotionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promotionView = promotionView;
  }

  @NonNull
  public static ItemPromotionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached item view that the caller must add to
    // its container.
    return ViewDataBinding.<ItemPromotionMessageBinding>inflateInternal(inflater, R.layout.item_promotion_message, null, false, component);
  }

  @NonNull
  public static ItemPromotionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and root also supplies the
    // layout params.
    return ViewDataBinding.<ItemPromotionMessageBinding>inflateInternal(inflater, R.layout.item_promotion_message, root, attachToRoot, component);
  }

  public static ItemPromotionMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPromotionMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_promotion_message.
    return (ItemPromotionMessageBinding)bind(component, view, R.layout.item_promotion_message);
  }
}

/*
 * Declares the typed view holder for the trade_in_item layout: ten final view fields, a bindable
 * TradeInVModule held in mData, and static factories. The inflate overloads without a component
 * resolve DataBindingUtil's default component and pass it to the overloads that take one, which
 * call inflateInternal. bind does the same for a view that is already inflated. setData is left
 * abstract, so the implementing subclass decides how a new model is recorded and when views are
 * redrawn.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.view.OppoShadowCardView;
import com.heytap.store.home.R;
import com.heytap.store.home.component.tradeIn.TradeInVModule;
import com.heytap.store.home.view.InterceptRecyclerView;

/**
 * Holds view references and the model only; no view is updated here, so any change to what the
 * views show belongs in the subclass's binding pass.
 */
public abstract class TradeInItemBinding extends ViewDataBinding {
  @NonNull
  public final OppoShadowCardView cvCoupon;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivImageRight;

  @NonNull
  public final ConstraintLayout llModule;

  @NonNull
  public final InterceptRecyclerView rcTradeInProduct;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTradeInDes;

  @NonNull
  public final AppCompatTextView tvTradeInModule;

  @NonNull
  public final AppCompatTextView tvTradeInPrice;

  /**
   * Written by the subclass's setData and read by getData, the click handlers and the binding
   * pass; null means no model is bound.
   */
  @Bindable
  protected TradeInVModule mData;

  /**
   * Receives views the caller has already located, in the order the subclass casts them;
   * _localFieldCount is handed straight to the superclass as the number of observable listener
   * slots to reserve.
   */
  protected TradeInItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OppoShadowCardView cvCoupon, AppCompatImageView ivImage, AppCompatImageView ivImageRight,
      ConstraintLayout llModule, InterceptRecyclerView rcTradeInProduct, AppCompatTextView tvDesc,
      AppCompatTextView tvTitle, AppCompatTextView tvTradeInDes,
      AppCompatTextView tvTradeInModule, AppCompatTextView tvTradeInPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCoupon = cvCoupon;
    this.ivImage = ivImage;
    this.ivImageRight = ivImageRight;
    this.llModule = llModule;
    this.rcTradeInProduct = rcTradeInProduct;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTradeInDes = tvTradeInDes;
    this.tvTradeInModule = tvTradeInModule;
    this.tvTradeInPrice = tvTradeInPrice;
  }

  /**
   * Convenience overload: resolves the default component and delegates to the four-argument form.
   */
  @NonNull
  public static TradeInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TradeInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the trade_in_item resource through inflateInternal; with attachToRoot true the new
   * view is added to root.
   */
  @Deprecated
  @NonNull
  public static TradeInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeInItemBinding>inflateInternal(inflater, R.layout.trade_in_item, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the view comes back detached and the caller must add it to
   * a hierarchy.
   */
  @Deprecated
  @NonNull
  public static TradeInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TradeInItemBinding>inflateInternal(inflater, R.layout.trade_in_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from trade_in_item, using the default component.
   */
  public static TradeInItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having come from trade_in_item, since the superclass bind is given
   * that resource id.
   */
  @Deprecated
  public static TradeInItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TradeInItemBinding)bind(component, view, R.layout.trade_in_item);
  }

  /**
   * Implementations must store the model and request a rebind; passing null makes the next pass
   * find no fields to read.
   */
  public abstract void setData(@Nullable TradeInVModule data);

  @Nullable
  public TradeInVModule getData() {
    return mData;
  }
}

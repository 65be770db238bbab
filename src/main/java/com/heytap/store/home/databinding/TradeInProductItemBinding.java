/*
 * Declares the typed binding for the trade-in product item layout. It holds the six views found in
 * that layout plus the bound TradeInProductModel. Its static factories either inflate the layout
 * or attach to an already inflated view. Every factory ends in a ViewDataBinding call keyed by
 * R.layout.trade_in_product_item, which builds the concrete subclass. Callers then pass a model to
 * setData, which the subclass implements to schedule the view updates.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;
import com.heytap.store.home.component.tradeIn.TradeInProductModel;

public abstract class TradeInProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOriginPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Only the subclass's setData writes this, so getData returns null until a model has been set.
   */
  @Bindable
  protected TradeInProductModel mData;

  protected TradeInProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, CardView cvCover, AppCompatImageView ivCover, AppCompatTextView tvName,
      AppCompatTextView tvOriginPrice, AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and requests a rebind, so the
   * views change on the next binding pass rather than at once.
   */
  public abstract void setData(@Nullable TradeInProductModel data);

  @Nullable
  public TradeInProductModel getData() {
    return mData;
  }

  @NonNull
  public static TradeInProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TradeInProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeInProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeInProductItemBinding>inflateInternal(inflater, R.layout.trade_in_product_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TradeInProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view stays detached and gets no parent-based layout
    // parameters.
    return ViewDataBinding.<TradeInProductItemBinding>inflateInternal(inflater, R.layout.trade_in_product_item, null, false, component);
  }

  public static TradeInProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeInProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, and the result is cast to
    // this type.
    return (TradeInProductItemBinding)bind(component, view, R.layout.trade_in_product_item);
  }
}

/*
 * Abstract binding for the limited_time_offer_item layout, exposing its title row, four countdown
 * text views, title text, more button and product RecyclerView, plus a bindable
 * LimitedTimeOfferModule. The static methods inflate the layout or bind an existing view, each
 * ending in inflateInternal or bind with R.layout.limited_time_offer_item and DataBindingUtil's
 * default component unless one is passed in. A concrete subclass supplies the mapped views through
 * the constructor and implements setData, the only way the module reaches mData.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.home.R;
import com.heytap.store.home.component.limitedTimeOffer.LimitedTimeOfferModule;

public abstract class LimitedTimeOfferItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView rcProduct;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected LimitedTimeOfferModule mData;

  /**
   * The views must arrive in this order; each is stored unchanged in the final field of the same
   * name, and _localFieldCount goes to ViewDataBinding.
   */
  protected LimitedTimeOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnMore, ConstraintLayout clTitle, RecyclerView rcProduct,
      AppCompatTextView tvDay, AppCompatTextView tvHour, AppCompatTextView tvMinute,
      AppCompatTextView tvSecond, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.clTitle = clTitle;
    this.rcProduct = rcProduct;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LimitedTimeOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LimitedTimeOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LimitedTimeOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LimitedTimeOfferItemBinding>inflateInternal(inflater, R.layout.limited_time_offer_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LimitedTimeOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<LimitedTimeOfferItemBinding>inflateInternal(inflater, R.layout.limited_time_offer_item, null, false, component);
  }

  /**
   * Binds a view already inflated from limited_time_offer_item, using the default component.
   */
  public static LimitedTimeOfferItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LimitedTimeOfferItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type.
    return (LimitedTimeOfferItemBinding)bind(component, view, R.layout.limited_time_offer_item);
  }

  @Nullable
  public LimitedTimeOfferModule getData() {
    // Returns null until a module has been set.
    return mData;
  }

  /**
   * Each concrete binding decides how the module is stored and when views are refreshed; getData
   * only reads mData.
   */
  public abstract void setData(@Nullable LimitedTimeOfferModule data);
}

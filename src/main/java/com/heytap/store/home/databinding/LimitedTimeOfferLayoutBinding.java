/*
 * Typed handle for the limited_time_offer_layout resource that exposes its LimitedTimeOfferView as
 * limitedTimeOffer. Its static factories inflate the layout or attach to an existing view. The
 * overloads without a component pass DataBindingUtil's default component on to the
 * component-taking versions, which call ViewDataBinding to inflate or bind.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

public abstract class LimitedTimeOfferLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.heytap.store.home.component.limitedTimeOffer.LimitedTimeOfferView limitedTimeOffer;

  /**
   * The offer view arrives already located in the inflated tree. The field is final, so it stays
   * the same view for the life of the binding.
   */
  protected LimitedTimeOfferLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.heytap.store.home.component.limitedTimeOffer.LimitedTimeOfferView limitedTimeOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limitedTimeOffer = limitedTimeOffer;
  }

  @NonNull
  public static LimitedTimeOfferLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LimitedTimeOfferLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to the inflater, so a false flag yields a root that is
    // not yet in the parent.
    return ViewDataBinding.<LimitedTimeOfferLayoutBinding>inflateInternal(inflater, R.layout.limited_time_offer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LimitedTimeOfferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LimitedTimeOfferLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LimitedTimeOfferLayoutBinding>inflateInternal(inflater, R.layout.limited_time_offer_layout, null, false, component);
  }

  public static LimitedTimeOfferLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LimitedTimeOfferLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is limited_time_offer_layout.
    return (LimitedTimeOfferLayoutBinding)bind(component, view, R.layout.limited_time_offer_layout);
  }
}

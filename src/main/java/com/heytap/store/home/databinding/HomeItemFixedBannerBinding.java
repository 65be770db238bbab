/*
 * Typed holder for the home_item_fixed_banner layout: a background image, a title, a description
 * and an action button, driven by one HomeFixedBannerVModule variable. Callers inflate or bind
 * through the static methods, then call setData; the concrete subclass stores the model in mData,
 * marks the binding dirty and refreshes the views from the model's observable fields. getData
 * returns whatever was last set, or null before any setData.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.heytap.store.home.R;
import com.heytap.store.home.viewmodels.HomeFixedBannerVModule;

public abstract class HomeItemFixedBannerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The model for this row; in the shown code only setData writes it, and click handling reads it
   * at click time, so a null value turns clicks into no-ops.
   */
  @Bindable
  protected HomeFixedBannerVModule mData;

  protected HomeItemFixedBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionBtn, AppCompatImageView ivBg, AppCompatTextView tvDesc,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.ivBg = ivBg;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeItemFixedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemFixedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemFixedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemFixedBannerBinding>inflateInternal(inflater, R.layout.home_item_fixed_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemFixedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemFixedBannerBinding>inflateInternal(inflater, R.layout.home_item_fixed_banner, null, false, component);
  }

  /**
   * Attaches to a view already inflated from home_item_fixed_banner, using the default component;
   * the view must be that layout's root, since the binding is looked up by that layout id.
   */
  public static HomeItemFixedBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemFixedBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemFixedBannerBinding)bind(component, view, R.layout.home_item_fixed_banner);
  }

  /**
   * The subclass stores the model and schedules a rebind; with null, every read in the next pass
   * yields null, 0 or false, and clicks do nothing.
   */
  public abstract void setData(@Nullable HomeFixedBannerVModule data);

  @Nullable
  public HomeFixedBannerVModule getData() {
    return mData;
  }
}

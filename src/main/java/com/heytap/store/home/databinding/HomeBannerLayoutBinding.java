/*
 * Gives typed access to the home banner layout, whose single BannerView is exposed as banner.
 * Every inflate overload ends in inflateInternal with R.layout.home_banner_layout, and the bind
 * overloads attach to a view that is already inflated. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;
import com.heytap.store.home.component.banner.BannerView;

public abstract class HomeBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BannerView banner;

  /**
   * Subclasses pass in the view found in the layout, so banner stays fixed for the lifetime of the
   * binding.
   */
  protected HomeBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and attachToRoot false, the inflated view is returned detached, and the caller
    // must add it to a parent.
    return ViewDataBinding.<HomeBannerLayoutBinding>inflateInternal(inflater, R.layout.home_banner_layout, null, false, component);
  }

  @NonNull
  public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBannerLayoutBinding>inflateInternal(inflater, R.layout.home_banner_layout, root, attachToRoot, component);
  }

  public static HomeBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from home_banner_layout, and the cast assumes that layout.
    return (HomeBannerLayoutBinding)bind(component, view, R.layout.home_banner_layout);
  }
}

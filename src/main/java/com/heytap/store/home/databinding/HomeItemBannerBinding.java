/*
 * Gives typed access to the home_item_banner layout: it holds the Banner view found in that layout
 * and offers static entry points that either inflate the layout or attach to a view already
 * inflated from it. The short forms fill in DataBindingUtil's default component and delegate to
 * the deprecated forms, which pass the layout id to the library. The concrete subclass does the
 * view lookup and rebinding.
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
import com.youth.banner.Banner;

public abstract class HomeItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * Called by the subclass once it has mapped the view tree; banner is the Banner taken from that
   * layout.
   */
  protected HomeItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemBannerBinding>inflateInternal(inflater, R.layout.home_item_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemBannerBinding>inflateInternal(inflater, R.layout.home_item_banner, null, false, component);
  }

  /**
   * The view must be the root of a home_item_banner layout, because the library looks the binding
   * up by that layout id and the result is cast to this type.
   */
  public static HomeItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemBannerBinding)bind(component, view, R.layout.home_item_banner);
  }
}

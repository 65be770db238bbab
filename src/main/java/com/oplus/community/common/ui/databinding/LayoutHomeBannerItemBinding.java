/*
 * Declares the binding type for the home banner item layout. It exposes public final references to
 * a page indicator, the banner frame layout and a view pager, plus bindable slots for the banner
 * list data and a threads action handler. Subclasses implement the setters, which store those
 * values and schedule a rebind; the getters here only read the protected fields. The static
 * inflate and bind overloads pass the default binding component, or the given one, to the
 * library's inflateInternal or bind for the same layout resource and return the result as this
 * type.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.data.BannerListBean;
import com.oplus.community.common.ui.widget.ExploreBannerFrameLayout;

public abstract class LayoutHomeBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final COUIPageIndicator bannerIndicator;

  @NonNull
  public final ExploreBannerFrameLayout ebLayout;

  @NonNull
  public final ViewPager2 vpBanner;

  @Bindable
  protected BannerListBean mData;

  @Bindable
  protected IThreadsActionHandler mHandler;

  /**
   * The subclass has already resolved the views before passing them in; _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  protected LayoutHomeBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      COUIPageIndicator bannerIndicator, ExploreBannerFrameLayout ebLayout, ViewPager2 vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicator = bannerIndicator;
    this.ebLayout = ebLayout;
    this.vpBanner = vpBanner;
  }

  /**
   * Implementations store the value and mark it changed, so the view is refreshed on the next
   * binding pass rather than inside this call.
   */
  public abstract void setData(@Nullable BannerListBean data);

  @Nullable
  public BannerListBean getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable IThreadsActionHandler handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static LayoutHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeBannerItemBinding>inflateInternal(inflater, R.layout.layout_home_banner_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @Deprecated
  @NonNull
  public static LayoutHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeBannerItemBinding>inflateInternal(inflater, R.layout.layout_home_banner_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from layout_home_banner_item instead of inflating a new
   * one.
   */
  public static LayoutHomeBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeBannerItemBinding)bind(component, view, R.layout.layout_home_banner_item);
  }
}

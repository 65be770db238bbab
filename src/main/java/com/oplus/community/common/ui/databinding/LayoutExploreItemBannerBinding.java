/*
 * Abstract binding for layout_explore_item_banner. It exposes the banner image view and three
 * bindable variables: banner data, a click handler and the item position. Instances come from
 * inflate or bind, which pass this layout resource and, unless a component is given,
 * DataBindingUtil's default component to ViewDataBinding. The subclass implements the three
 * setters. Each getter returns the protected field its setter writes, and all three are null until
 * set.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.view.IExploreBannerItemHandler;
import com.oplus.community.model.entity.ExploreBannerData;

public abstract class LayoutExploreItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ifvImage;

  @Bindable
  protected ExploreBannerData mData;

  @Bindable
  protected IExploreBannerItemHandler mHandler;

  /**
   * Boxed Integer, so it may be null; the subclass passes it to the handler unchanged on click.
   */
  @Bindable
  protected Integer mPosition;

  protected LayoutExploreItemBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageFilterView ifvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ifvImage = ifvImage;
  }

  public abstract void setData(@Nullable ExploreBannerData data);

  @Nullable
  public ExploreBannerData getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable IExploreBannerItemHandler handler);

  @Nullable
  public IExploreBannerItemHandler getHandler() {
    return mHandler;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static LayoutExploreItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and ends in inflateInternal through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExploreItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExploreItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExploreItemBannerBinding>inflateInternal(inflater, R.layout.layout_explore_item_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutExploreItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view that the caller must add to a
    // parent.
    return ViewDataBinding.<LayoutExploreItemBannerBinding>inflateInternal(inflater, R.layout.layout_explore_item_banner, null, false, component);
  }

  public static LayoutExploreItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExploreItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a layout_explore_item_banner instance.
    return (LayoutExploreItemBannerBinding)bind(component, view, R.layout.layout_explore_item_banner);
  }
}

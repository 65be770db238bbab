/*
 * Abstract binding for layout_explore_item_popular, the card for a popular user. It exposes the
 * card's child views and three bindable variables: the popular entry, a click handler shared with
 * the banner item, and the item position. Instances come from inflate or bind, which pass this
 * layout resource and, unless a component is given, DataBindingUtil's default component to
 * ViewDataBinding. The subclass implements the setters and fills the text and avatar views from
 * the data. Each getter returns its protected field, which is null until set.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.button.COUILoadingButton;
import com.oplus.community.common.entity.ExplorePopularDTO;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.view.IExploreBannerItemHandler;
import com.oplus.community.common.ui.widget.AvatarLayout;

public abstract class LayoutExploreItemPopularBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  /**
   * The follow and unfollow buttons are only exposed here; the subclass sets no text or listener
   * on either, so callers must wire them.
   */
  @NonNull
  public final COUILoadingButton btnFollow;

  @NonNull
  public final COUILoadingButton btnUnfollow;

  @NonNull
  public final TextView tvPopularContent;

  /**
   * Filled from the whole data object by a rank-sort binding adapter.
   */
  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvUserName;

  /**
   * Receives the slim user info converted from the data, which also drives the name click.
   */
  @NonNull
  public final AvatarLayout vUserAvatar;

  /**
   * Source of the name, signature and user info shown on the card.
   */
  @Bindable
  protected ExplorePopularDTO mData;

  @Bindable
  protected IExploreBannerItemHandler mHandler;

  /**
   * Boxed Integer, so it may be null; it is passed to handlePopular unchanged.
   */
  @Bindable
  protected Integer mPosition;

  protected LayoutExploreItemPopularBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, COUILoadingButton btnFollow,
      COUILoadingButton btnUnfollow, TextView tvPopularContent, TextView tvSort, TextView tvUserName,
      AvatarLayout vUserAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnFollow = btnFollow;
    this.btnUnfollow = btnUnfollow;
    this.tvPopularContent = tvPopularContent;
    this.tvSort = tvSort;
    this.tvUserName = tvUserName;
    this.vUserAvatar = vUserAvatar;
  }

  public abstract void setData(@Nullable ExplorePopularDTO data);

  @Nullable
  public ExplorePopularDTO getData() {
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
  public static LayoutExploreItemPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and ends in inflateInternal through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExploreItemPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExploreItemPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExploreItemPopularBinding>inflateInternal(inflater, R.layout.layout_explore_item_popular, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutExploreItemPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view that the caller must add to a
    // parent.
    return ViewDataBinding.<LayoutExploreItemPopularBinding>inflateInternal(inflater, R.layout.layout_explore_item_popular, null, false, component);
  }

  public static LayoutExploreItemPopularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExploreItemPopularBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a layout_explore_item_popular instance.
    return (LayoutExploreItemPopularBinding)bind(component, view, R.layout.layout_explore_item_popular);
  }
}

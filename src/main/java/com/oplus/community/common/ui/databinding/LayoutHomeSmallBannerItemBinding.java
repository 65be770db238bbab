/*
 * Declares the binding type for the home small-banner item layout. It exposes a RecyclerView for
 * the small banners and a text view, along with bindable slots for a small-banner set and a
 * threads action handler. A subclass implements the setters, which record the change and schedule
 * a rebind, while the getters return the stored fields. Every static inflate and bind overload
 * leads to the library's inflateInternal or bind for layout_home_small_banner_item, using the
 * default binding component when none is given.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.data.ExploreSmallBannerSet;

public abstract class LayoutHomeSmallBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSmallBanner;

  @NonNull
  public final TextView tvRecommended;

  @Bindable
  protected ExploreSmallBannerSet mData;

  @Bindable
  protected IThreadsActionHandler mHandler;

  /**
   * Both views arrive already resolved from the layout by the subclass; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected LayoutHomeSmallBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSmallBanner, TextView tvRecommended) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSmallBanner = rvSmallBanner;
    this.tvRecommended = tvRecommended;
  }

  /**
   * Implementations store the set and flag it dirty, so the list is refreshed on the next binding
   * pass rather than immediately.
   */
  public abstract void setData(@Nullable ExploreSmallBannerSet data);

  @Nullable
  public ExploreSmallBannerSet getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable IThreadsActionHandler handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller adds the
   * returned root view to a parent itself.
   */
  @NonNull
  public static LayoutHomeSmallBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeSmallBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeSmallBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeSmallBannerItemBinding>inflateInternal(inflater, R.layout.layout_home_small_banner_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutHomeSmallBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new root has no container layout parameters and is
    // not attached.
    return ViewDataBinding.<LayoutHomeSmallBannerItemBinding>inflateInternal(inflater, R.layout.layout_home_small_banner_item, null, false, component);
  }

  /**
   * Binds to a view already inflated from layout_home_small_banner_item without inflating again.
   */
  public static LayoutHomeSmallBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeSmallBannerItemBinding bind(@NonNull View view, @Nullable Object component
      ) {
    return (LayoutHomeSmallBannerItemBinding)bind(component, view, R.layout.layout_home_small_banner_item);
  }
}

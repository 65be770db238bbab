/*
 * Declares the typed handle for the small explore banner layout. It exposes the layout's seven
 * views as final fields and holds four bindable inputs: the banner entity, date formatting, a
 * click handler and the list position. The concrete subclass turns these inputs into view content.
 * Static inflate and bind methods create or attach an instance through ViewDataBinding, using the
 * default binding component unless one is passed. Setters are abstract so the subclass can mark
 * dirty state and schedule a rebind; getters return the stored field, so a value read back may not
 * be on screen yet.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.entity.ExploreSmallBannerDTO;
import com.oplus.community.common.localization.DateFormats;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.view.IExploreBannerItemHandler;
import com.oplus.community.common.ui.widget.AvatarLayout;

public abstract class LayoutExploreItemSmallBannerBinding extends ViewDataBinding {
  @NonNull
  public final AvatarLayout ifvUserAvatar;

  @NonNull
  public final ImageFilterView ivImage;

  @NonNull
  public final ConstraintLayout layout_4;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Banner entity that the views render; when null, the subclass leaves text and image inputs
   * empty and skips the circle and profile taps.
   */
  @Bindable
  protected ExploreSmallBannerDTO mData;

  @Bindable
  protected DateFormats mDateFormats;

  @Bindable
  protected IExploreBannerItemHandler mHandler;

  /**
   * Boxed list position, handed to handler callbacks on tap; no view displays it.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The view arguments arrive already resolved from the inflated hierarchy; _localFieldCount is
   * how many observable objects the subclass watches.
   */
  protected LayoutExploreItemSmallBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarLayout ifvUserAvatar, ImageFilterView ivImage,
      ConstraintLayout layout_4, TextView tvCircleName, TextView tvContent, TextView tvCreateTime,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ifvUserAvatar = ifvUserAvatar;
    this.ivImage = ivImage;
    this.layout_4 = layout_4;
    this.tvCircleName = tvCircleName;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvUserName = tvUserName;
  }

  public abstract void setData(@Nullable ExploreSmallBannerDTO data);

  @Nullable
  public ExploreSmallBannerDTO getData() {
    return mData;
  }

  public abstract void setDateFormats(@Nullable DateFormats dateFormats);

  @Nullable
  public DateFormats getDateFormats() {
    return mDateFormats;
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
  public static LayoutExploreItemSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExploreItemSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExploreItemSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExploreItemSmallBannerBinding>inflateInternal(inflater, R.layout.layout_explore_item_small_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutExploreItemSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutExploreItemSmallBannerBinding>inflateInternal(inflater, R.layout.layout_explore_item_small_banner, null, false, component);
  }

  /**
   * The view must be the root inflated from layout_explore_item_small_banner for the cast in the
   * overload below to hold.
   */
  public static LayoutExploreItemSmallBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExploreItemSmallBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutExploreItemSmallBannerBinding)bind(component, view, R.layout.layout_explore_item_small_banner);
  }
}

/*
 * Declares typed fields for the home fragment layout and holds the HomeViewModel in mData. The
 * layout has a search area with an included search bar binding, cart, gift and message views, a
 * slide notice, a skeleton frame, the main frame and a ViewPager2. The inflate and bind overloads
 * resolve home_fragment_layout. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which do the inflation or the
 * lookup. After obtaining the binding, callers supply the model through setData, which the
 * concrete binding implements.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.heytap.store.businessbase.view.MsgButtonView;
import com.heytap.store.home.R;
import com.heytap.store.home.component.slideNotice.SlideNoticeView;
import com.heytap.store.home.viewmodels.HomeViewModel;
import com.heytap.store.product.databinding.WidgetSearchLayoutBinding;

public abstract class HomeFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final FrameLayout flySkeleton;

  @NonNull
  public final SlideNoticeView homeSlideNotice;

  /**
   * Holds a binding object rather than a view because the search bar comes from an included
   * layout, whose own views are reached through this binding.
   */
  @NonNull
  public final WidgetSearchLayoutBinding includeCategorySearchBar;

  @NonNull
  public final AppCompatImageView ivCartBg;

  @NonNull
  public final AppCompatTextView ivCartDot;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final LinearLayout llyGift;

  @NonNull
  public final LinearLayout llyGiftText;

  @NonNull
  public final MsgButtonView msg;

  @NonNull
  public final AppCompatImageView statusBar;

  @NonNull
  public final AppCompatTextView tvGift;

  @NonNull
  public final ViewPager2 viewpagerHomeFragment;

  @Bindable
  protected HomeViewModel mData;

  /**
   * The arguments follow the field order. Each view is captured once here, and the final public
   * fields cannot be reassigned afterwards.
   */
  protected HomeFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, FrameLayout flMain, FrameLayout flySkeleton,
      SlideNoticeView homeSlideNotice, WidgetSearchLayoutBinding includeCategorySearchBar,
      AppCompatImageView ivCartBg, AppCompatTextView ivCartDot, ImageView ivHomeLogo,
      AppCompatImageView ivLogo, ConstraintLayout llSearch, LinearLayout llyGift,
      LinearLayout llyGiftText, MsgButtonView msg, AppCompatImageView statusBar,
      AppCompatTextView tvGift, ViewPager2 viewpagerHomeFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.flMain = flMain;
    this.flySkeleton = flySkeleton;
    this.homeSlideNotice = homeSlideNotice;
    this.includeCategorySearchBar = includeCategorySearchBar;
    this.ivCartBg = ivCartBg;
    this.ivCartDot = ivCartDot;
    this.ivHomeLogo = ivHomeLogo;
    this.ivLogo = ivLogo;
    this.llSearch = llSearch;
    this.llyGift = llyGift;
    this.llyGiftText = llyGiftText;
    this.msg = msg;
    this.statusBar = statusBar;
    this.tvGift = tvGift;
    this.viewpagerHomeFragment = viewpagerHomeFragment;
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated hierarchy is returned unattached, and
    // the caller adds it to a container.
    return ViewDataBinding.<HomeFragmentLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_layout, null, false, component);
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated layout to root at once. With false, root only
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_layout, root, attachToRoot, component);
  }

  public static HomeFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentLayoutBinding)bind(component, view, R.layout.home_fragment_layout);
  }

  /**
   * Returns the model last passed to setData, or null before the first call.
   */
  @Nullable
  public HomeViewModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable HomeViewModel data);
}

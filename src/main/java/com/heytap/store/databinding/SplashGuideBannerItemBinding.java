/*
 * Exposes the background image, title, description and action views of one splash guide page, plus
 * static methods that inflate or bind splash_guide_banner_item. No data variables exist, so
 * callers fill these views themselves. The inflate overloads converge on inflateInternal with the
 * layout id and the bind overloads on ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil's default.
 */
package com.heytap.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.R;

/**
 * Data binding base for splash_guide_banner_item; the concrete instance is built through ViewDataBinding, not by calling this constructor.
 */
public abstract class SplashGuideBannerItemBinding extends ViewDataBinding {
  /**
   * All four views are resolved once, at construction, and never reassigned.
   */
  @NonNull
  public final AppCompatImageView guideLayoutBackground;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView des;

  @NonNull
  public final AppCompatTextView actionBtn;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable registrations; the
   * subclass passes 0.
   */
  protected SplashGuideBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView guideLayoutBackground, AppCompatTextView title, AppCompatTextView des, AppCompatTextView actionBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLayoutBackground = guideLayoutBackground;
    this.title = title;
    this.des = des;
    this.actionBtn = actionBtn;
  }

  /**
   * With no parent and no attachment, the root's layout parameters stay unresolved until the
   * caller adds it to a container.
   */
  @NonNull
  public static SplashGuideBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashGuideBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashGuideBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashGuideBannerItemBinding>inflateInternal(inflater, R.layout.splash_guide_banner_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SplashGuideBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SplashGuideBannerItemBinding>inflateInternal(inflater, R.layout.splash_guide_banner_item, null, false, component);
  }

  public static SplashGuideBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from splash_guide_banner_item.
   */
  @Deprecated
  public static SplashGuideBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SplashGuideBannerItemBinding)bind(component, view, R.layout.splash_guide_banner_item);
  }
}

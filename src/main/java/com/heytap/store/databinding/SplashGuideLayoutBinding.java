/*
 * Exposes the banner, the skip row and the skip text of the splash guide screen, plus static
 * methods that inflate or bind splash_guide_layout. With no data variables, the screen's code
 * drives these views directly. Every inflate overload ends in inflateInternal with the layout id
 * and every bind overload in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil's default.
 */
package com.heytap.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.R;
import com.youth.banner.Banner;

/**
 * Data binding base for splash_guide_layout; the concrete instance is built through ViewDataBinding, not by calling this constructor.
 */
public abstract class SplashGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * Like the other view fields, this one is final and set once in the constructor from the view
   * found in the layout.
   */
  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final AppCompatTextView tvSkip;

  /**
   * Callers get instances from inflate or bind, which build the subclass; the local field count
   * the subclass passes is 0.
   */
  protected SplashGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout llSkip, AppCompatTextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llSkip = llSkip;
    this.tvSkip = tvSkip;
  }

  /**
   * Inflates detached, so the caller must add the root to a parent itself.
   */
  @NonNull
  public static SplashGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashGuideLayoutBinding>inflateInternal(inflater, R.layout.splash_guide_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SplashGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SplashGuideLayoutBinding>inflateInternal(inflater, R.layout.splash_guide_layout, null, false, component);
  }

  public static SplashGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires a view inflated from splash_guide_layout.
   */
  @Deprecated
  public static SplashGuideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SplashGuideLayoutBinding)bind(component, view, R.layout.splash_guide_layout);
  }
}

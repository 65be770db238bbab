/*
 * Typed holder for the activity_splash layout. It exposes eight views as final fields and keeps a
 * bindable SplashActivity reference in mData. Instances come from the static inflate overloads,
 * which create the views from the layout, or from bind, which wraps views that already exist.
 * Every path ends in the data binding library with R.layout.activity_splash. The abstract setData
 * leaves to the concrete subclass how a new SplashActivity is stored.
 */
package com.heytap.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.R;
import com.heytap.store.component.SplashGuideView;
import com.heytap.store.view.SplashActivity;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Set through setData, or through setVariable keyed by BR.data. The getter returns whatever was
   * stored, which may be null.
   */
  @Bindable
  protected SplashActivity mData;

  @NonNull
  public final RelativeLayout guideLayout;

  @NonNull
  public final SplashGuideView guideView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final LinearLayout llyLoading;

  @NonNull
  public final CircularProgressBar pb;

  /**
   * This is the ConstraintLayout whose id is root inside the layout, not the top-level view passed
   * in as _root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final View viewMask;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout guideLayout, SplashGuideView guideView, AppCompatImageView ivBackground,
      LinearLayout llyLoading, CircularProgressBar pb, ConstraintLayout root,
      AppCompatTextView tvSkip, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLayout = guideLayout;
    this.guideView = guideView;
    this.ivBackground = ivBackground;
    this.llyLoading = llyLoading;
    this.pb = pb;
    this.root = root;
    this.tvSkip = tvSkip;
    this.viewMask = viewMask;
  }

  @Nullable
  public SplashActivity getData() {
    return mData;
  }

  /**
   * Implemented by the concrete subclass, which decides whether assigning a new SplashActivity
   * also schedules a rebind.
   */
  public abstract void setData(@Nullable SplashActivity data);

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument lets a caller supply a binding component other than the default. The
   * shorter overloads pass DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)ViewDataBinding.bind(component, view, R.layout.activity_splash);
  }
}

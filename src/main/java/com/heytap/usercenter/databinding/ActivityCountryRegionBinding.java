/*
 * Binds the country/region screen layout, activity_country_region, to a CountryRegionActivity. It
 * holds eight views as final fields and keeps the bound activity in mView. The concrete subclass
 * implements setView and does the rebinding. Every inflate and bind factory ends at
 * ViewDataBinding.inflateInternal or the static bind with this one layout id, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.heytap.usercenter.CountryRegionActivity;
import com.heytap.usercenter.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class ActivityCountryRegionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CircularProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setView runs; ActivityCountryRegionBindingImpl reads it on each rebinding pass and
   * again when a click is dispatched.
   */
  @Bindable
  protected CountryRegionActivity mView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sizes the slots for observable fields the
   * subclass registers. The view arguments come from the subclass's already mapped view array, so
   * nothing is looked up here.
   */
  protected ActivityCountryRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBar, MaterialButton btnConfirm, FrameLayout flBack, FrameLayout flBottom,
      AppCompatImageView ivBack, CircularProgressBar pb, RecyclerView recyclerView,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnConfirm = btnConfirm;
    this.flBack = flBack;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete subclass stores the activity in mView, marks it dirty and schedules a rebind.
   */
  public abstract void setView(@Nullable CountryRegionActivity view);

  @Nullable
  public CountryRegionActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityCountryRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCountryRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is left detached, and the caller
    // must attach it, for instance with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityCountryRegionBinding>inflateInternal(inflater, R.layout.activity_country_region, null, false, component);
  }

  @NonNull
  public static ActivityCountryRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCountryRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view even when attachToRoot is false; when
    // attachToRoot is true the view is also added to root.
    return ViewDataBinding.<ActivityCountryRegionBinding>inflateInternal(inflater, R.layout.activity_country_region, root, attachToRoot, component);
  }

  public static ActivityCountryRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountryRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_country_region; the cast assumes the static bind
    // returns this layout's binding type.
    return (ActivityCountryRegionBinding)bind(component, view, R.layout.activity_country_region);
  }
}

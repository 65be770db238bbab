/*
 * Typed holder for the views of the activity_home_main layout: a ViewPager2 and a UnifiedTabLayout
 * that callers read directly once the layout is inflated or bound. Every static factory leads into
 * the data binding library. New views go through inflateInternal, and an existing view tree goes
 * through ViewDataBinding.bind. Each overload without a component argument fills in
 * DataBindingUtil's default component. The class is abstract, so the instance returned is a
 * concrete subclass built by the library.
 */
package com.heytap.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.heytap.store.R;
import com.heytap.store.base.widget.tab.UnifiedTabLayout;

public abstract class ActivityHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 mainViewPager2;

  @NonNull
  public final UnifiedTabLayout tabLayoutMain;

  /**
   * The view arguments arrive already found in the inflated tree. This constructor only stores
   * them, so the fields stay fixed for the life of the binding.
   */
  protected ActivityHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 mainViewPager2, UnifiedTabLayout tabLayoutMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainViewPager2 = mainViewPager2;
    this.tabLayoutMain = tabLayoutMain;
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeMainBinding>inflateInternal(inflater, R.layout.activity_home_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeMainBinding>inflateInternal(inflater, R.layout.activity_home_main, null, false, component);
  }

  public static ActivityHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_home_main);
  }
}

/*
 * Holds typed handles for the app bar, toolbar, ViewPager2 and StateLayout of the
 * fragment_arena_fullscreen layout, along with static factories that inflate or bind that layout.
 * Each inflate overload ends in inflateInternal with R.layout.fragment_arena_fullscreen. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * fills the protected constructor in the order of its parameters.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.oplus.community.common.ui.widget.StateLayout;
import com.oplus.community.shorts.R;

public abstract class FragmentArenaFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Each parameter has a distinct type, so reordering them here without changing the subclass's
   * call fails to compile rather than binding the wrong view.
   */
  protected FragmentArenaFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ViewPager2 pager, StateLayout stateLayout,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.pager = pager;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentArenaFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the hierarchy without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentArenaFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root no layout parameters are derived, and attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArenaFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent
      ) {
    return ViewDataBinding.<FragmentArenaFullscreenBinding>inflateInternal(inflater, R.layout.fragment_arena_fullscreen, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentArenaFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentArenaFullscreenBinding>inflateInternal(inflater, R.layout.fragment_arena_fullscreen, null, false, bindingComponent);
  }

  public static FragmentArenaFullscreenBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_arena_fullscreen. The layout id passed to bind
    // picks the binding class, so the cast depends on it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArenaFullscreenBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentArenaFullscreenBinding)bind(bindingComponent, view, R.layout.fragment_arena_fullscreen);
  }
}

/*
 * Gives typed access to the three views of the sticker_panel layout, the tab strip, the delete
 * button and the ViewPager2. The binding holds no variables, so callers attach adapters and
 * listeners to these fields themselves. Each inflate and bind overload without a component
 * argument takes DataBindingUtil's default component and forwards to the overload that has one,
 * and those pass the sticker_panel layout id on.
 */
package com.oplus.community.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.oplus.community.sticker.R;

public abstract class StickerPanelBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageButton tvDeleteSticker;

  @NonNull
  public final ViewPager2 viewPager2;

  protected StickerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ImageButton tvDeleteSticker, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tvDeleteSticker = tvDeleteSticker;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static StickerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StickerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the panel is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<StickerPanelBinding>inflateInternal(inflater, R.layout.sticker_panel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StickerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no parent layout parameters are applied.
    return ViewDataBinding.<StickerPanelBinding>inflateInternal(inflater, R.layout.sticker_panel, null, false, component);
  }

  public static StickerPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickerPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sticker_panel.
    return (StickerPanelBinding)bind(component, view, R.layout.sticker_panel);
  }
}

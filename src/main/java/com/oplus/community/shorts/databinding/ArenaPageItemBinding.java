/*
 * Typed holder for the arena_page_item layout, a video page built around a PlayerView with an
 * ArenaTimeBar, a BufferingView, play and fullscreen buttons, a gradient view and a touch area. It
 * also keeps typed handles for the button-area, comment, product-ad, video-info and seek-time
 * sections. Beside the views it carries two bindable variables, a ShortformPage and an
 * ArenaFullscreenViewModel: their setters are abstract and left to the concrete subclass, while
 * the getters return the stored fields. Instances come from the inflate overloads or from bind,
 * both routed through ViewDataBinding.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.garberex.appcompat.button.COUIButton;
import com.google.android.material.divider.MaterialDivider;
import com.oplus.community.shorts.R;
import com.oplus.community.shorts.model.ShortformPage;
import com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel;
import com.oplus.community.shorts.ui.widget.ArenaTimeBar;
import com.oplus.community.shorts.ui.widget.BufferingView;

public abstract class ArenaPageItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final BufferingView buffering;

  @NonNull
  public final LayoutButtonAreaBinding buttonAreaGroup;

  @NonNull
  public final COUIButton buttonFullscreen;

  @NonNull
  public final LayoutCommentBinding commentGroup;

  @NonNull
  public final View gradientBackboard;

  @NonNull
  public final ConstraintLayout pageRoot;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LayoutProductAdBinding productAdGroup;

  @NonNull
  public final View videoHotspot;

  @NonNull
  public final LayoutVideoInfoBinding videoInfoGroup;

  @NonNull
  public final LayoutVideoSeekTimeBinding videoSeekTime;

  @NonNull
  public final ArenaTimeBar videoTimeBar;

  @Bindable
  protected ShortformPage mShortformPage;

  @Bindable
  protected ArenaFullscreenViewModel mViewModel;

  protected ArenaPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialDivider bottomDivider, BufferingView buffering, LayoutButtonAreaBinding buttonAreaGroup,
      COUIButton buttonFullscreen, LayoutCommentBinding commentGroup, View gradientBackboard,
      ConstraintLayout pageRoot, ImageButton playButton, PlayerView playerView,
      LayoutProductAdBinding productAdGroup, View videoHotspot, LayoutVideoInfoBinding videoInfoGroup,
      LayoutVideoSeekTimeBinding videoSeekTime, ArenaTimeBar videoTimeBar) {
    // Every handle is final and assigned once here, so after construction the views a caller
    // reaches never change for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.buffering = buffering;
    this.buttonAreaGroup = buttonAreaGroup;
    this.buttonFullscreen = buttonFullscreen;
    this.commentGroup = commentGroup;
    this.gradientBackboard = gradientBackboard;
    this.pageRoot = pageRoot;
    this.playButton = playButton;
    this.playerView = playerView;
    this.productAdGroup = productAdGroup;
    this.videoHotspot = videoHotspot;
    this.videoInfoGroup = videoInfoGroup;
    this.videoSeekTime = videoSeekTime;
    this.videoTimeBar = videoTimeBar;
  }

  /**
   * Callers set the page through this method rather than the field, leaving storage and rebinding
   * to the concrete subclass.
   */
  public abstract void setShortformPage(@Nullable ShortformPage shortformPage);

  @Nullable
  public ShortformPage getShortformPage() {
    // Null until a page has been set, or after null was passed to the setter.
    return mShortformPage;
  }

  /**
   * Same pattern as the page: the subclass implements the setter, and the base class only exposes
   * the stored value.
   */
  public abstract void setViewModel(@Nullable ArenaFullscreenViewModel viewModel);

  @Nullable
  public ArenaFullscreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ArenaPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArenaPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation; with true, the page is added to root and the
    // binding is still returned.
    return ViewDataBinding.<ArenaPageItemBinding>inflateInternal(inflater, R.layout.arena_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static ArenaPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArenaPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add the returned page view to a parent itself.
    return ViewDataBinding.<ArenaPageItemBinding>inflateInternal(inflater, R.layout.arena_page_item, null, false, component);
  }

  public static ArenaPageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArenaPageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class bind creates, so the view must have been inflated
    // from arena_page_item for the cast to hold.
    return (ArenaPageItemBinding)bind(component, view, R.layout.arena_page_item);
  }
}

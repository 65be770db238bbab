/*
 * Declares the play/pause layout binding: its two ImageViews, an observable int state, a
 * PlayAndPauseView variable, and static inflate and bind entry points for
 * layout_play_and_pause_view. How state maps to button visibility is left to the subclass that
 * implements the setters. The overloads without a component argument forward DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.widget.PlayAndPauseView;

public abstract class LayoutPlayAndPauseViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playerPauseButton;

  @NonNull
  public final ImageView playerPlayButton;

  /**
   * An observable int whose value the implementation turns into button visibility.
   */
  @Bindable
  protected ObservableInt mState;

  @Bindable
  protected PlayAndPauseView mStates;

  /**
   * _localFieldCount is the number of observed fields the subclass registers. The implementation
   * passes 1, for the state.
   */
  protected LayoutPlayAndPauseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playerPauseButton, ImageView playerPlayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerPauseButton = playerPauseButton;
    this.playerPlayButton = playerPlayButton;
  }

  public abstract void setState(@Nullable ObservableInt state);

  @Nullable
  public ObservableInt getState() {
    return mState;
  }

  public abstract void setStates(@Nullable PlayAndPauseView states);

  @Nullable
  public PlayAndPauseView getStates() {
    return mStates;
  }

  @NonNull
  public static LayoutPlayAndPauseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPlayAndPauseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlayAndPauseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the view is created without a parent.
    return ViewDataBinding.<LayoutPlayAndPauseViewBinding>inflateInternal(inflater, R.layout.layout_play_and_pause_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPlayAndPauseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPlayAndPauseViewBinding>inflateInternal(inflater, R.layout.layout_play_and_pause_view, root, attachToRoot, component);
  }

  public static LayoutPlayAndPauseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlayAndPauseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout_play_and_pause_view inflation for the cast to this
    // type to succeed.
    return (LayoutPlayAndPauseViewBinding)bind(component, view, R.layout.layout_play_and_pause_view);
  }
}

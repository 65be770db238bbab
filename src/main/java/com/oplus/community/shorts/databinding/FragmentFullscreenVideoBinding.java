/*
 * Gives typed access to the fragment_fullscreen_video views: app bar, toolbar, PlayerView and a
 * nested LayoutVideoSeekTimeBinding. It also provides static factories that inflate or bind that
 * layout. Inflate overloads resolve to inflateInternal with R.layout.fragment_fullscreen_video,
 * with the component defaulting to DataBindingUtil.getDefaultComponent(). The subclass passes the
 * views and the nested binding into the protected constructor.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.oplus.community.shorts.R;

public abstract class FragmentFullscreenVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * This is a binding object, not a view, so the seek-time views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutVideoSeekTimeBinding videoSeekTime;

  /**
   * Arguments arrive in the order the subclass supplies them, so changing this order means
   * changing that call too.
   */
  protected FragmentFullscreenVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, PlayerView playerView,
      MaterialToolbar toolbar, LayoutVideoSeekTimeBinding videoSeekTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.playerView = playerView;
    this.toolbar = toolbar;
    this.videoSeekTime = videoSeekTime;
  }

  @NonNull
  public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached hierarchy, so the caller must add the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent
      ) {
    // Uses the given component. inflateInternal creates both the view tree and the binding for
    // this layout id.
    return ViewDataBinding.<FragmentFullscreenVideoBinding>inflateInternal(inflater, R.layout.fragment_fullscreen_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentFullscreenVideoBinding>inflateInternal(inflater, R.layout.fragment_fullscreen_video, null, false, bindingComponent);
  }

  public static FragmentFullscreenVideoBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_fullscreen_video. The cast relies on that layout id
    // selecting this binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFullscreenVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentFullscreenVideoBinding)bind(bindingComponent, view, R.layout.fragment_fullscreen_video);
  }
}

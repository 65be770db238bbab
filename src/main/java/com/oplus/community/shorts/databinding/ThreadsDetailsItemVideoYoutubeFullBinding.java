/*
 * Declares the typed binding for the threads_details_item_video_youtube_full layout: a
 * LiSymbolView and a YouTubePlayerView as fields, plus two bindable variables, the item's UI model
 * and a RichArticleItemHandler. The concrete subclass supplies the setters, and the getters return
 * the stored values, which are null until set. The inflate methods create and bind the layout,
 * with or without a parent, and bind wraps an existing view. The overloads without a component
 * pass the default binding component.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.oplus.community.common.ui.widget.LiSymbolView;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemVideoYoutubeFullBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped views and never replaced.
   */
  @NonNull
  public final LiSymbolView liSymbol;

  @NonNull
  public final YouTubePlayerView videoView;

  @Bindable
  protected ThreadDetailsItemUiModel mData;

  @Bindable
  protected RichArticleItemHandler mHandler;

  protected ThreadsDetailsItemVideoYoutubeFullBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LiSymbolView liSymbol, YouTubePlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liSymbol = liSymbol;
    this.videoView = videoView;
  }

  /**
   * Subclasses decide whether storing the data also schedules a rebind.
   */
  public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

  @Nullable
  public ThreadDetailsItemUiModel getData() {
    return mData;
  }

  /**
   * Same contract as setData, for the handler.
   */
  public abstract void setHandler(@Nullable RichArticleItemHandler handler);

  @Nullable
  public RichArticleItemHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ThreadsDetailsItemVideoYoutubeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreadsDetailsItemVideoYoutubeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the library build the binding registered for this layout.
    return ViewDataBinding.<ThreadsDetailsItemVideoYoutubeFullBinding>inflateInternal(inflater, R.layout.threads_details_item_video_youtube_full, root, attachToRoot, component);
  }

  @NonNull
  public static ThreadsDetailsItemVideoYoutubeFullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters on the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreadsDetailsItemVideoYoutubeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null root with attachToRoot false.
    return ViewDataBinding.<ThreadsDetailsItemVideoYoutubeFullBinding>inflateInternal(inflater, R.layout.threads_details_item_video_youtube_full, null, false, component);
  }

  public static ThreadsDetailsItemVideoYoutubeFullBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadsDetailsItemVideoYoutubeFullBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout, since the layout id selects which binding
    // is created.
    return (ThreadsDetailsItemVideoYoutubeFullBinding)bind(component, view, R.layout.threads_details_item_video_youtube_full);
  }
}

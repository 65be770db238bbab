/*
 * Declares the YouTube player view handle and the handler and data variables of the YouTube video
 * comment item layout. It also gives static methods that inflate comment_detail_item_video_youtube
 * or attach to a view already inflated from it. Both inflate paths hand the layout id to
 * ViewDataBinding, which creates the concrete binding. The overloads without a component fall back
 * to DataBindingUtil's default component.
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

import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class CommentDetailItemVideoYoutubeBinding extends ViewDataBinding {
  /**
   * The YouTubePlayerView found in the inflated layout, fixed for the life of the binding.
   */
  @NonNull
  public final YouTubePlayerView videoView;

  /**
   * Read through getHandler; only a concrete subclass's setHandler writes it.
   */
  @Bindable
  protected RichArticleItemHandler mHandler;

  @Bindable
  protected ThreadDetailsItemUiModel mData;

  /**
   * _localFieldCount tells the base class how many observable fields it must track for change
   * callbacks.
   */
  protected CommentDetailItemVideoYoutubeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YouTubePlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  public abstract void setHandler(@Nullable RichArticleItemHandler handler);

  @Nullable
  public RichArticleItemHandler getHandler() {
    return mHandler;
  }

  public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

  @Nullable
  public ThreadDetailsItemUiModel getData() {
    return mData;
  }

  @NonNull
  public static CommentDetailItemVideoYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the deprecated overload, which inflates with no parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentDetailItemVideoYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentDetailItemVideoYoutubeBinding>inflateInternal(inflater, R.layout.comment_detail_item_video_youtube, null, false, component);
  }

  @NonNull
  public static CommentDetailItemVideoYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentDetailItemVideoYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentDetailItemVideoYoutubeBinding>inflateInternal(inflater, R.layout.comment_detail_item_video_youtube, root, attachToRoot, component);
  }

  @NonNull
  public static CommentDetailItemVideoYoutubeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentDetailItemVideoYoutubeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated comment_detail_item_video_youtube layout; the
    // result is cast to this type.
    return (CommentDetailItemVideoYoutubeBinding)bind(component, view, R.layout.comment_detail_item_video_youtube);
  }
}

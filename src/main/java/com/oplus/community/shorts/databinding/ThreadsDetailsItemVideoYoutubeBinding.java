/*
 * Declares the typed binding for the threads_details_item_video_youtube layout: a
 * YouTubePlayerView field and two bindable variables, a RichArticleItemHandler and the item's UI
 * model. The subclass supplies the setters, and the getters return whatever was last stored, or
 * null. The inflate overloads create and bind the layout's views; the ones without a parent apply
 * no parent layout parameters. bind attaches a binding to a view already inflated from this
 * layout.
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

public abstract class ThreadsDetailsItemVideoYoutubeBinding extends ViewDataBinding {
  /**
   * Set once from the constructor argument.
   */
  @NonNull
  public final YouTubePlayerView videoView;

  @Bindable
  protected RichArticleItemHandler mHandler;

  @Bindable
  protected ThreadDetailsItemUiModel mData;

  protected ThreadsDetailsItemVideoYoutubeBinding(Object _bindingComponent, View _root,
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
  public static ThreadsDetailsItemVideoYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreadsDetailsItemVideoYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ThreadsDetailsItemVideoYoutubeBinding>inflateInternal(inflater, R.layout.threads_details_item_video_youtube, null, false, component);
  }

  @NonNull
  public static ThreadsDetailsItemVideoYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreadsDetailsItemVideoYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ThreadsDetailsItemVideoYoutubeBinding>inflateInternal(inflater, R.layout.threads_details_item_video_youtube, root, attachToRoot, component);
  }

  @NonNull
  public static ThreadsDetailsItemVideoYoutubeBinding bind(@NonNull View view) {
    // Binds with the default component a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemVideoYoutubeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the cast assumes view is this layout's root.
    return (ThreadsDetailsItemVideoYoutubeBinding)bind(component, view, R.layout.threads_details_item_video_youtube);
  }
}

/*
 * Declares the video player view handle and the handler and data variables of the plain video
 * comment item layout. It also gives static methods that inflate comment_detail_item_video_normal
 * or attach to a view already inflated from it. Inflating hands the layout id to ViewDataBinding,
 * which builds the concrete binding. The overloads without a component use DataBindingUtil's
 * default component.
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

import com.oplus.community.common.ui.view.VideoPlayerView;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class CommentDetailItemVideoNormalBinding extends ViewDataBinding {
  /**
   * Player view that the concrete binding feeds with the item's media and the handler's lifecycle
   * owner and video action listener.
   */
  @NonNull
  public final VideoPlayerView videoView;

  @Bindable
  protected RichArticleItemHandler mHandler;

  @Bindable
  protected ThreadDetailsItemUiModel mData;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * binding passes zero.
   */
  protected CommentDetailItemVideoNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VideoPlayerView videoView) {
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
  public static CommentDetailItemVideoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the deprecated overload, which inflates with no parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentDetailItemVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentDetailItemVideoNormalBinding>inflateInternal(inflater, R.layout.comment_detail_item_video_normal, null, false, component);
  }

  @NonNull
  public static CommentDetailItemVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentDetailItemVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentDetailItemVideoNormalBinding>inflateInternal(inflater, R.layout.comment_detail_item_video_normal, root, attachToRoot, component);
  }

  @NonNull
  public static CommentDetailItemVideoNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentDetailItemVideoNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated comment_detail_item_video_normal layout; the result
    // is cast to this type.
    return (CommentDetailItemVideoNormalBinding)bind(component, view, R.layout.comment_detail_item_video_normal);
  }
}

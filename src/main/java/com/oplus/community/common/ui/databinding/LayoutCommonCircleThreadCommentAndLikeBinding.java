/*
 * Holds the views and bindable variables for the comment-and-like row of a circle thread, and
 * offers static factories that either inflate that layout or attach to an already inflated view.
 * Each factory ends in inflateInternal or the base bind method, with the layout id fixed to
 * layout_common_circle_thread_comment_and_like. The three setters are abstract, and
 * LayoutCommonCircleThreadCommentAndLikeBindingImpl implements them by recording dirty flags and
 * requesting a rebind. Each getter returns the field the setter last assigned, or null before any
 * assignment.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.model.entity.CircleArticle;

public abstract class LayoutCommonCircleThreadCommentAndLikeBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView buttonComment;

  @NonNull
  public final ImageButton buttonLike;

  @NonNull
  public final TextView commentCount;

  /**
   * Shown in LayoutCommonCircleThreadCommentAndLikeBindingImpl only when the article is not a
   * poll.
   */
  @NonNull
  public final Group groupArticle;

  /**
   * Shown only when the article is a poll, so exactly one of groupArticle and groupPoll is visible
   * after each data bind.
   */
  @NonNull
  public final Group groupPoll;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final AppCompatTextView tvCircle;

  @NonNull
  public final TextView tvPollCount;

  @NonNull
  public final TextView tvPollTime;

  /**
   * Source for the like state, counts, poll texts, visibilities and circle name, and is passed to
   * the handler on clicks.
   */
  @Bindable
  protected CircleArticle mData;

  @Bindable
  protected IThreadsActionHandler mHandler;

  /**
   * Not drawn anywhere; it is only handed to the handler when a click is forwarded.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount is the number of observable objects the subclass watches;
   * LayoutCommonCircleThreadCommentAndLikeBindingImpl passes 1, for data.circle.
   */
  protected LayoutCommonCircleThreadCommentAndLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ImageView buttonComment, ImageButton buttonLike,
      TextView commentCount, Group groupArticle, Group groupPoll, TextView likeCount,
      AppCompatTextView tvCircle, TextView tvPollCount, TextView tvPollTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.buttonComment = buttonComment;
    this.buttonLike = buttonLike;
    this.commentCount = commentCount;
    this.groupArticle = groupArticle;
    this.groupPoll = groupPoll;
    this.likeCount = likeCount;
    this.tvCircle = tvCircle;
    this.tvPollCount = tvPollCount;
    this.tvPollTime = tvPollTime;
  }

  public abstract void setData(@Nullable CircleArticle data);

  @Nullable
  public CircleArticle getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable IThreadsActionHandler handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static LayoutCommonCircleThreadCommentAndLikeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonCircleThreadCommentAndLikeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Routes every inflate overload to inflateInternal with this layout's id, and attaches the
   * result to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static LayoutCommonCircleThreadCommentAndLikeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonCircleThreadCommentAndLikeBinding>inflateInternal(inflater, R.layout.layout_common_circle_thread_comment_and_like, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCommonCircleThreadCommentAndLikeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonCircleThreadCommentAndLikeBinding>inflateInternal(inflater, R.layout.layout_common_circle_thread_comment_and_like, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the base bind call looks it up by this
   * layout id.
   */
  public static LayoutCommonCircleThreadCommentAndLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonCircleThreadCommentAndLikeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCommonCircleThreadCommentAndLikeBinding)bind(component, view, R.layout.layout_common_circle_thread_comment_and_like);
  }
}

/*
 * Gives typed access to the circle comment-and-like layout: its buttons, counts, labels, groups
 * and barrier as final fields. Three bindable variables feed it: an action handler, the circle
 * article shown, and a flag for showing the circle entrance. Each variable has an abstract setter
 * that the subclass implements and a getter that returns the stored field. As in the other
 * layouts, overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, so every path ends in inflateInternal or the base bind with the same layout
 * resource.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.model.entity.CircleArticle;

public abstract class CircleItemCommentAndLikeBinding extends ViewDataBinding {
  /**
   * A Barrier takes the outermost edge of the views it references, so other views can be
   * constrained to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView buttonComment;

  @NonNull
  public final ImageButton buttonLike;

  @NonNull
  public final TextView circleEntrance;

  @NonNull
  public final TextView commentCount;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once.
   */
  @NonNull
  public final Group groupArticle;

  @NonNull
  public final Group groupPoll;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView tvPollCount;

  @NonNull
  public final TextView tvPollTime;

  /**
   * Null until setHandler stores a value; getHandler returns whatever was last stored.
   */
  @Bindable
  protected IThreadsActionHandler mHandler;

  @Bindable
  protected CircleArticle mItem;

  /**
   * Being a primitive, it defaults to false until setShowCircleEntrance runs, and the getter never
   * returns null.
   */
  @Bindable
  protected boolean mShowCircleEntrance;

  /**
   * The views arrive in the same order as the fields and are each stored once into a final field.
   */
  protected CircleItemCommentAndLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ImageView buttonComment, ImageButton buttonLike,
      TextView circleEntrance, TextView commentCount, Group groupArticle, Group groupPoll,
      TextView likeCount, TextView tvPollCount, TextView tvPollTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.buttonComment = buttonComment;
    this.buttonLike = buttonLike;
    this.circleEntrance = circleEntrance;
    this.commentCount = commentCount;
    this.groupArticle = groupArticle;
    this.groupPoll = groupPoll;
    this.likeCount = likeCount;
    this.tvPollCount = tvPollCount;
    this.tvPollTime = tvPollTime;
  }

  public abstract void setHandler(@Nullable IThreadsActionHandler handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  public abstract void setItem(@Nullable CircleArticle item);

  @Nullable
  public CircleArticle getItem() {
    return mItem;
  }

  /**
   * Implementations must store the value in mShowCircleEntrance, since the getter reads only that
   * field.
   */
  public abstract void setShowCircleEntrance(boolean showCircleEntrance);

  public boolean getShowCircleEntrance() {
    return mShowCircleEntrance;
  }

  @NonNull
  public static CircleItemCommentAndLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleItemCommentAndLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CircleItemCommentAndLikeBinding>inflateInternal(inflater, R.layout.circle_item_comment_and_like, null, false, component);
  }

  @NonNull
  public static CircleItemCommentAndLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleItemCommentAndLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CircleItemCommentAndLikeBinding>inflateInternal(inflater, R.layout.circle_item_comment_and_like, root, attachToRoot, component);
  }

  public static CircleItemCommentAndLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleItemCommentAndLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from the comment-and-like layout.
    return (CircleItemCommentAndLikeBinding)bind(component, view, R.layout.circle_item_comment_and_like);
  }
}

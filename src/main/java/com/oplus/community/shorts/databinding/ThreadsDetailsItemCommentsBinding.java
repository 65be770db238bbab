/*
 * Defines the typed view holder for one comment row in a thread's details list. It exposes each
 * view of the threads_details_item_comments layout and a nested quote-group binding, plus three
 * bindable variables: the comment, its content set and the item handler. The static inflate and
 * bind factories pass this layout's resource id to the data-binding runtime. The abstract setters
 * are left to a subclass that turns a variable change into a rebind of the views.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.flexbox.FlexboxLayout;
import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.common.ui.widget.EmoticonSpanTextView;
import com.oplus.community.common.ui.widget.SquareNineView;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.CommentSet;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;
import com.oplus.community.threads.details.ui.adapter.ConversationElement;

public abstract class ThreadsDetailsItemCommentsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierComment;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final EmoticonSpanTextView commentContent;

  @NonNull
  public final SquareNineView commentImage;

  @NonNull
  public final TextView deletedComment;

  @NonNull
  public final FlexboxLayout flOtherInfo;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView pubdate;

  @NonNull
  public final ImageButton pushPin;

  /**
   * Binding of an included layout rather than a plain view; the implementation feeds its variables
   * from this row's comment data and handler.
   */
  @NonNull
  public final LayoutQuoteGroupPartBinding quoteGroup;

  @NonNull
  public final FrameLayout squareNineContainer;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMerged;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final AvatarLayout userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView viewFullComment;

  /**
   * Backing fields for the three bindable variables; the getters return them as last set, and they
   * stay null until a setter runs.
   */
  @Bindable
  protected ConversationElement.Comment mComment;

  @Bindable
  protected CommentSet mCommentSet;

  @Bindable
  protected RichArticleItemHandler mHandler;

  /**
   * Takes views that the subclass has already located; _localFieldCount tells the base class how
   * many observable fields this binding watches.
   */
  protected ThreadsDetailsItemCommentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierComment, ImageView buttonLike,
      EmoticonSpanTextView commentContent, SquareNineView commentImage, TextView deletedComment,
      FlexboxLayout flOtherInfo, Group group, ImageView ivMedal, TextView likeCount, TextView pubdate,
      ImageButton pushPin, LayoutQuoteGroupPartBinding quoteGroup, FrameLayout squareNineContainer,
      TextView tvDeviceName, TextView tvMerged, TextView tvTag, AvatarLayout userAvatar,
      TextView userName, TextView viewFullComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierComment = barrierComment;
    this.buttonLike = buttonLike;
    this.commentContent = commentContent;
    this.commentImage = commentImage;
    this.deletedComment = deletedComment;
    this.flOtherInfo = flOtherInfo;
    this.group = group;
    this.ivMedal = ivMedal;
    this.likeCount = likeCount;
    this.pubdate = pubdate;
    this.pushPin = pushPin;
    this.quoteGroup = quoteGroup;
    this.squareNineContainer = squareNineContainer;
    this.tvDeviceName = tvDeviceName;
    this.tvMerged = tvMerged;
    this.tvTag = tvTag;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.viewFullComment = viewFullComment;
  }

  @Nullable
  public ConversationElement.Comment getComment() {
    return mComment;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change on the next binding
   * pass rather than inside this call.
   */
  public abstract void setComment(@Nullable ConversationElement.Comment comment);

  @Nullable
  public CommentSet getCommentSet() {
    return mCommentSet;
  }

  public abstract void setCommentSet(@Nullable CommentSet commentSet);

  @Nullable
  public RichArticleItemHandler getHandler() {
    return mHandler;
  }

  public abstract void setHandler(@Nullable RichArticleItemHandler handler);

  /**
   * Uses the default binding component from DataBindingUtil; when attachToRoot is false, root only
   * supplies layout parameters and the row comes back unattached.
   */
  @NonNull
  public static ThreadsDetailsItemCommentsBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreadsDetailsItemCommentsBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ThreadsDetailsItemCommentsBinding bind(@NonNull android.view.View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemCommentsBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the runtime which binding to build; the result is returned as this
    // abstract type.
    return androidx.databinding.ViewDataBinding.<ThreadsDetailsItemCommentsBinding>inflateInternal(inflater, R.layout.threads_details_item_comments, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemCommentsBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument form with a null root and no attachment.
    return androidx.databinding.ViewDataBinding.<ThreadsDetailsItemCommentsBinding>inflateInternal(inflater, R.layout.threads_details_item_comments, null, false, component);
  }

  @Deprecated
  public static ThreadsDetailsItemCommentsBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // Binds an existing view using this layout's id; the cast narrows the runtime's general
    // binding type to this class.
    return (ThreadsDetailsItemCommentsBinding)bind(component, view, R.layout.threads_details_item_comments);
  }
}

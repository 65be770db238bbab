/*
 * Typed access to the reply row layout. It holds the row's child views as final fields, among them
 * the like button and count, the comment text, the avatar and the user name. It also holds three
 * bindable inputs: a CommentSet, a RichArticleItemHandler and a ConversationElement.Reply. Static
 * factories inflate R.layout.threads_details_item_reply or bind an existing view, and the
 * overloads without a component argument forward with DataBindingUtil's default component. The
 * setters for the three inputs are abstract, so the concrete subclass decides how each change
 * reaches the views.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.common.ui.widget.EmoticonSpanTextView;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.CommentSet;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;
import com.oplus.community.threads.details.ui.adapter.ConversationElement;

public abstract class ThreadsDetailsItemReplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonLike;

  @NonNull
  public final EmoticonSpanTextView commentContent;

  @NonNull
  public final FlexboxLayout flOtherInfo;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView pubdate;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final AvatarLayout userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Each getter returns the value the last setter stored, or null before any set.
   */
  @Bindable
  protected CommentSet mCommentSet;

  @Bindable
  protected RichArticleItemHandler mHandler;

  @Bindable
  protected ConversationElement.Reply mReply;

  /**
   * Each view argument is assigned unchanged to its field, so the subclass must pass them in the
   * declared order. Several are TextViews, so swapping two of them would still compile but would
   * bind the wrong views.
   */
  protected ThreadsDetailsItemReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonLike, EmoticonSpanTextView commentContent,
      FlexboxLayout flOtherInfo, ImageView ivMedal, TextView likeCount, TextView pubdate,
      TextView tvDeviceName, TextView tvTag, AvatarLayout userAvatar, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLike = buttonLike;
    this.commentContent = commentContent;
    this.flOtherInfo = flOtherInfo;
    this.ivMedal = ivMedal;
    this.likeCount = likeCount;
    this.pubdate = pubdate;
    this.tvDeviceName = tvDeviceName;
    this.tvTag = tvTag;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Nullable
  public CommentSet getCommentSet() {
    return mCommentSet;
  }

  /**
   * Abstract; whether a change marks the binding dirty and schedules a rebind is up to the
   * subclass.
   */
  public abstract void setCommentSet(@Nullable CommentSet commentSet);

  @Nullable
  public RichArticleItemHandler getHandler() {
    return mHandler;
  }

  public abstract void setHandler(@Nullable RichArticleItemHandler handler);

  @Nullable
  public ConversationElement.Reply getReply() {
    return mReply;
  }

  /**
   * The reply element is kept apart from the comment set; the subclass decides how the two combine
   * on screen.
   */
  public abstract void setReply(@Nullable ConversationElement.Reply reply);

  @NonNull
  public static ThreadsDetailsItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the row to root and only borrowing root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload; component is untyped and goes straight to inflateInternal with the
    // reply layout id.
    return ViewDataBinding.<ThreadsDetailsItemReplyBinding>inflateInternal(inflater, R.layout.threads_details_item_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ThreadsDetailsItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned row must be added to a container by the caller.
    return ViewDataBinding.<ThreadsDetailsItemReplyBinding>inflateInternal(inflater, R.layout.threads_details_item_reply, null, false, component);
  }

  public static ThreadsDetailsItemReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadsDetailsItemReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated reply layout.
    return (ThreadsDetailsItemReplyBinding)bind(component, view, R.layout.threads_details_item_reply);
  }
}

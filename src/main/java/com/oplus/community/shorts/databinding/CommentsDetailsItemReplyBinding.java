/*
 * Declares the binding contract for a comment reply row. The layout's twelve views are exposed as
 * final fields. Three bindable variables (the comment set, the comment DTO and the article item
 * handler) are held in protected fields, which the subclass setters write and the getters return.
 * Every static inflate and bind method resolves to the comments_details_item_reply layout, and the
 * overloads without a component pass the default component from DataBindingUtil.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.common.ui.widget.EmoticonSpanTextView;
import com.oplus.community.common.ui.widget.SquareNineView;
import com.oplus.community.model.entity.CommentDTO;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.CommentSet;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class CommentsDetailsItemReplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonLike;

  @NonNull
  public final EmoticonSpanTextView commentContent;

  @NonNull
  public final SquareNineView commentImage;

  @NonNull
  public final TextView deletedComment;

  @NonNull
  public final FlexboxLayout flOtherInfo;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView pubdate;

  @NonNull
  public final FrameLayout squareNineContainer;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final AvatarLayout userAvatar;

  @NonNull
  public final TextView userName;

  @Bindable
  protected CommentSet mCommentSet;

  @Bindable
  protected CommentDTO mData;

  @Bindable
  protected RichArticleItemHandler mHandler;

  /**
   * Receives views that the subclass constructor has already found and cast. _localFieldCount is
   * the number of observable fields the binding tracks, and it is passed straight to
   * ViewDataBinding.
   */
  protected CommentsDetailsItemReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonLike, EmoticonSpanTextView commentContent, SquareNineView commentImage,
      TextView deletedComment, FlexboxLayout flOtherInfo, ImageView ivMedal, TextView likeCount,
      TextView pubdate, FrameLayout squareNineContainer, TextView tvDeviceName,
      AvatarLayout userAvatar, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLike = buttonLike;
    this.commentContent = commentContent;
    this.commentImage = commentImage;
    this.deletedComment = deletedComment;
    this.flOtherInfo = flOtherInfo;
    this.ivMedal = ivMedal;
    this.likeCount = likeCount;
    this.pubdate = pubdate;
    this.squareNineContainer = squareNineContainer;
    this.tvDeviceName = tvDeviceName;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  /**
   * The setters are abstract so the implementation can record which variable changed and schedule
   * a rebind. The getters only read the stored field.
   */
  public abstract void setCommentSet(@Nullable CommentSet commentSet);

  @Nullable
  public CommentSet getCommentSet() {
    return mCommentSet;
  }

  public abstract void setData(@Nullable CommentDTO data);

  @Nullable
  public CommentDTO getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable RichArticleItemHandler handler);

  @Nullable
  public RichArticleItemHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static CommentsDetailsItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentsDetailsItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentsDetailsItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding through inflateInternal. With attachToRoot
    // false, the root is used only for layout parameters.
    return ViewDataBinding.<CommentsDetailsItemReplyBinding>inflateInternal(inflater, R.layout.comments_details_item_reply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommentsDetailsItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view stays detached until the
    // caller adds it.
    return ViewDataBinding.<CommentsDetailsItemReplyBinding>inflateInternal(inflater, R.layout.comments_details_item_reply, null, false, component);
  }

  public static CommentsDetailsItemReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentsDetailsItemReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view was inflated from
    // comments_details_item_reply.
    return (CommentsDetailsItemReplyBinding)bind(component, view, R.layout.comments_details_item_reply);
  }
}

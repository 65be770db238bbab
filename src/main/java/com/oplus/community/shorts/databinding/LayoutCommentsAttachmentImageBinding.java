/*
 * Declares the typed view handles of the layout_comments_attachment_image layout and its two
 * bindable variables, an attachment model and a comment handler. It also provides static factories
 * that inflate that layout or wrap a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result to this type. The
 * concrete subclass supplies the setters, which store the variable and schedule a rebind.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.oplus.community.model.entity.AttachmentUiModel;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.ui.dialog.CommentHandler;

public abstract class LayoutCommentsAttachmentImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCommentDeleteImage;

  @NonNull
  public final ImageView flagMotionPhoto;

  @NonNull
  public final ImageView ivCommentImage;

  @NonNull
  public final ImageView ivCommentRefresh;

  @NonNull
  public final TextView tvCommentGif;

  @NonNull
  public final View vCommentBg;

  @NonNull
  public final CircularProgressIndicator vCommentLoading;

  /**
   * Holds the model whose flags decide which overlay views show; the subclass's executeBindings
   * and click handling read it.
   */
  @Bindable
  protected AttachmentUiModel mAttachmentUiModel;

  /**
   * Receives the delete, re-upload and view-image clicks; when it is null, those clicks do
   * nothing.
   */
  @Bindable
  protected CommentHandler mCommentHandler;

  protected LayoutCommentsAttachmentImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnCommentDeleteImage, ImageView flagMotionPhoto,
      ImageView ivCommentImage, ImageView ivCommentRefresh, TextView tvCommentGif, View vCommentBg,
      CircularProgressIndicator vCommentLoading) {
    // The view fields are final, so each reference passed in here stays fixed for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommentDeleteImage = btnCommentDeleteImage;
    this.flagMotionPhoto = flagMotionPhoto;
    this.ivCommentImage = ivCommentImage;
    this.ivCommentRefresh = ivCommentRefresh;
    this.tvCommentGif = tvCommentGif;
    this.vCommentBg = vCommentBg;
    this.vCommentLoading = vCommentLoading;
  }

  public abstract void setAttachmentUiModel(@Nullable AttachmentUiModel attachmentUiModel);

  @Nullable
  public AttachmentUiModel getAttachmentUiModel() {
    return mAttachmentUiModel;
  }

  public abstract void setCommentHandler(@Nullable CommentHandler commentHandler);

  @Nullable
  public CommentHandler getCommentHandler() {
    return mCommentHandler;
  }

  @NonNull
  public static LayoutCommentsAttachmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set through DataBindingUtil, and inflates the layout
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommentsAttachmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutCommentsAttachmentImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_comments_attachment_image, null, false, component);
  }

  @NonNull
  public static LayoutCommentsAttachmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommentsAttachmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutCommentsAttachmentImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_comments_attachment_image, root, attachToRoot, component);
  }

  public static LayoutCommentsAttachmentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommentsAttachmentImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over a view already inflated from this layout instead of inflating a new
    // one.
    return (LayoutCommentsAttachmentImageBinding)ViewDataBinding.bind(component, view, R.layout.layout_comments_attachment_image);
  }
}

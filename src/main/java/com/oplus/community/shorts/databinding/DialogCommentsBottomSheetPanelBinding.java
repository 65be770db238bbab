/*
 * Holds typed references to the views of the comment input panel layout and the five variables
 * that drive it, and creates the concrete binding through inflate and bind. Each variable has a
 * protected field read by a plain getter, while its setter is abstract, so storing a value and
 * scheduling the UI refresh are left to the subclass. Two of the references, flDisplayImage and
 * quoteGroup, are bindings of included layouts rather than views, so callers reach the inner views
 * through them.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garberex.appcompat.cardview.COUICardView;
import com.oplus.community.common.ui.widget.EditTextWithScrollView;
import com.oplus.community.model.entity.AttachmentUiModel;
import com.oplus.community.model.entity.Quotable;
import com.oplus.community.shorts.R;
import com.oplus.community.sticker.ui.widget.StickerPanelView;
import com.oplus.community.threads.details.ui.dialog.CommentHandler;

public abstract class DialogCommentsBottomSheetPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnInsertImage;

  @NonNull
  public final ImageButton btnInsertLink;

  @NonNull
  public final ImageButton btnSwitchSticker;

  @NonNull
  public final ImageButton buttonSend;

  /**
   * Nested binding for the included attachment image layout. Its root view is what gets shown or
   * hidden, not a view held here.
   */
  @NonNull
  public final LayoutCommentsAttachmentImageBinding flDisplayImage;

  @NonNull
  public final COUICardView inputGroup;

  @NonNull
  public final EditTextWithScrollView inputText;

  @NonNull
  public final TextView limitTips;

  @NonNull
  public final LayoutQuoteGroupPartBinding quoteGroup;

  @NonNull
  public final StickerPanelView stickerPanelView;

  @NonNull
  public final View sustain;

  @NonNull
  public final TextView tvLimit;

  /**
   * These state fields are written only by the subclass setters. The getters below return whatever
   * was last set, which is null (or false for mMatchScreen) until a setter runs.
   */
  @Bindable
  protected AttachmentUiModel mAttachmentUiModel;

  @Bindable
  protected CommentHandler mCommentHandler;

  @Bindable
  protected boolean mMatchScreen;

  @Bindable
  protected LifecycleOwner mOwner;

  @Bindable
  protected Quotable mQuotable;

  /**
   * Arguments arrive in the same order as the public fields. _localFieldCount tells the base class
   * how many observed child fields it must track; the concrete class passes 2, one for each
   * included binding.
   */
  protected DialogCommentsBottomSheetPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnInsertImage, ImageButton btnInsertLink,
      ImageButton btnSwitchSticker, ImageButton buttonSend,
      LayoutCommentsAttachmentImageBinding flDisplayImage, COUICardView inputGroup,
      EditTextWithScrollView inputText, TextView limitTips, LayoutQuoteGroupPartBinding quoteGroup,
      StickerPanelView stickerPanelView, View sustain, TextView tvLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInsertImage = btnInsertImage;
    this.btnInsertLink = btnInsertLink;
    this.btnSwitchSticker = btnSwitchSticker;
    this.buttonSend = buttonSend;
    this.flDisplayImage = flDisplayImage;
    this.inputGroup = inputGroup;
    this.inputText = inputText;
    this.limitTips = limitTips;
    this.quoteGroup = quoteGroup;
    this.stickerPanelView = stickerPanelView;
    this.sustain = sustain;
    this.tvLimit = tvLimit;
  }

  /**
   * There is no default body, so every concrete binding must store the value and request its own
   * rebind.
   */
  public abstract void setMatchScreen(boolean matchScreen);

  public boolean getMatchScreen() {
    return mMatchScreen;
  }

  public abstract void setQuotable(@Nullable Quotable quotable);

  @Nullable
  public Quotable getQuotable() {
    return mQuotable;
  }

  public abstract void setOwner(@Nullable LifecycleOwner owner);

  @Nullable
  public LifecycleOwner getOwner() {
    return mOwner;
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

  /**
   * Uses the process-wide default binding component. With attachToRoot true the inflated root is
   * also added to root.
   */
  @NonNull
  public static DialogCommentsBottomSheetPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommentsBottomSheetPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentsBottomSheetPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both deprecated overloads end in inflateInternal with the panel layout id. The component
    // argument only chooses which binding component supplies adapters.
    return ViewDataBinding.<DialogCommentsBottomSheetPanelBinding>inflateInternal(inflater, R.layout.dialog_comments_bottom_sheet_panel, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommentsBottomSheetPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommentsBottomSheetPanelBinding>inflateInternal(inflater, R.layout.dialog_comments_bottom_sheet_panel, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from the panel layout, using the default component.
   */
  public static DialogCommentsBottomSheetPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentsBottomSheetPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type.
    return (DialogCommentsBottomSheetPanelBinding)bind(component, view, R.layout.dialog_comments_bottom_sheet_panel);
  }
}

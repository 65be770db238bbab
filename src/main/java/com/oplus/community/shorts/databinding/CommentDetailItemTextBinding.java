/*
 * Declares the typed view handles and the two bindable variables of the comment text item layout.
 * It also gives the static entry points that inflate that layout or attach to a view already
 * inflated from it. Both inflate paths and bind pass R.layout.comment_detail_item_text to
 * ViewDataBinding, which returns the concrete binding. The overloads without a component fall back
 * to DataBindingUtil's default component.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.widget.EmoticonSpanTextView;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class CommentDetailItemTextBinding extends ViewDataBinding {
  @NonNull
  public final EmoticonSpanTextView commentContent;

  @NonNull
  public final AppCompatTextView deletedComment;

  /**
   * Binding of the included quote layout, nested so that its own variables are set through this
   * binding.
   */
  @NonNull
  public final LayoutQuoteGroupPartBinding quoteGroup;

  /**
   * Read by getHandler; only the subclass setters write it and schedule a rebind.
   */
  @Bindable
  protected RichArticleItemHandler mHandler;

  @Bindable
  protected ThreadDetailsItemUiModel mData;

  /**
   * The subclass passes the views it found in the inflated hierarchy; _localFieldCount is how many
   * observable fields the base class tracks.
   */
  protected CommentDetailItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmoticonSpanTextView commentContent, AppCompatTextView deletedComment,
      LayoutQuoteGroupPartBinding quoteGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContent = commentContent;
    this.deletedComment = deletedComment;
    this.quoteGroup = quoteGroup;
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
  public static CommentDetailItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the deprecated overload, which inflates with no parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentDetailItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentDetailItemTextBinding>inflateInternal(inflater, R.layout.comment_detail_item_text, null, false, component);
  }

  @NonNull
  public static CommentDetailItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentDetailItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentDetailItemTextBinding>inflateInternal(inflater, R.layout.comment_detail_item_text, root, attachToRoot, component);
  }

  @NonNull
  public static CommentDetailItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentDetailItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated comment_detail_item_text layout; the result is cast
    // to this type.
    return (CommentDetailItemTextBinding)bind(component, view, R.layout.comment_detail_item_text);
  }
}

/*
 * Declares the binding for the row that opens all replies of a comment, built from layout
 * threads_details_item_to_all_replies. It holds that layout's one TextView button and two bindable
 * variables, a RichArticleItemHandler and a ConversationElement.ShowAllButton. The inflate and
 * bind factories end in ViewDataBinding.inflateInternal or bind with that layout id, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The setters are
 * abstract so the implementing subclass can mark which bindings must rerun, while the getters
 * simply return the stored fields.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;
import com.oplus.community.threads.details.ui.adapter.ConversationElement;

public abstract class ThreadsDetailsItemToAllRepliesBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor; this is the view whose text and click listener the
   * implementation sets.
   */
  @NonNull
  public final TextView buttonViewReplies;

  @Bindable
  protected RichArticleItemHandler mHandler;

  @Bindable
  protected ConversationElement.ShowAllButton mShowAllButton;

  protected ThreadsDetailsItemToAllRepliesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonViewReplies) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonViewReplies = buttonViewReplies;
  }

  /**
   * Abstract; the implementation records the change before requesting a rebind, so callers should
   * go through this setter rather than the field.
   */
  public abstract void setHandler(@Nullable RichArticleItemHandler handler);

  @Nullable
  public RichArticleItemHandler getHandler() {
    return mHandler;
  }

  public abstract void setShowAllButton(@Nullable ConversationElement.ShowAllButton showAllButton);

  @Nullable
  public ConversationElement.ShowAllButton getShowAllButton() {
    return mShowAllButton;
  }

  @NonNull
  public static ThreadsDetailsItemToAllRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; with attachToRoot true
    // the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreadsDetailsItemToAllRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreadsDetailsItemToAllRepliesBinding>inflateInternal(inflater, R.layout.threads_details_item_to_all_replies, root, attachToRoot, component);
  }

  @NonNull
  public static ThreadsDetailsItemToAllRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the overload it reaches passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreadsDetailsItemToAllRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreadsDetailsItemToAllRepliesBinding>inflateInternal(inflater, R.layout.threads_details_item_to_all_replies, null, false, component);
  }

  public static ThreadsDetailsItemToAllRepliesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadsDetailsItemToAllRepliesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout instead of inflating one, casting the result to this
    // type.
    return (ThreadsDetailsItemToAllRepliesBinding)bind(component, view, R.layout.threads_details_item_to_all_replies);
  }
}

/*
 * Typed access to the quote author layout: it keeps the author name TextView and the AvatarLayout
 * as final fields and holds two bindable inputs, a ThreadDetailsItemUiModel and a
 * RichArticleItemHandler. Callers obtain an instance from the static factories, then pass data and
 * handler through the abstract setters that the concrete subclass implements. Factories without a
 * component argument forward with DataBindingUtil's default component to the overloads that take
 * one.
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

import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemQuoteAuthorBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorName;

  @NonNull
  public final AvatarLayout userAvatar;

  /**
   * Read during the rebind to fill the author name and avatar; when null, the nickname and the
   * author handed to the click helpers are null too.
   */
  @Bindable
  protected ThreadDetailsItemUiModel mData;

  @Bindable
  protected RichArticleItemHandler mHandler;

  /**
   * The subclass supplies authorName and userAvatar from slots 2 and 1 of its mapped view array.
   */
  protected ThreadsDetailsItemQuoteAuthorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorName, AvatarLayout userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.userAvatar = userAvatar;
  }

  /**
   * Returns whatever the last setData stored, or null before any call.
   */
  @Nullable
  public ThreadDetailsItemUiModel getData() {
    return mData;
  }

  /**
   * Abstract so the concrete binding can mark the data dirty and request a rebind when it changes.
   */
  public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

  @Nullable
  public RichArticleItemHandler getHandler() {
    return mHandler;
  }

  public abstract void setHandler(@Nullable RichArticleItemHandler handler);

  @NonNull
  public static ThreadsDetailsItemQuoteAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemQuoteAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload; component is passed untyped so callers can give null or the default
    // component.
    return ViewDataBinding.<ThreadsDetailsItemQuoteAuthorBinding>inflateInternal(inflater, R.layout.threads_details_item_quote_author, root, attachToRoot, component);
  }

  @NonNull
  public static ThreadsDetailsItemQuoteAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemQuoteAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row has no container layout parameters until it is added.
    return ViewDataBinding.<ThreadsDetailsItemQuoteAuthorBinding>inflateInternal(inflater, R.layout.threads_details_item_quote_author, null, false, component);
  }

  public static ThreadsDetailsItemQuoteAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadsDetailsItemQuoteAuthorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated quote author layout.
    return (ThreadsDetailsItemQuoteAuthorBinding)bind(component, view, R.layout.threads_details_item_quote_author);
  }
}

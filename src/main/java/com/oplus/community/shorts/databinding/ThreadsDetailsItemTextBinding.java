/*
 * Declares the binding for the threads_details_item_text layout, which holds a single
 * EmoticonSpanTextView named text. It also carries bindable handler and data fields for
 * subclasses. The inflate and bind factories all target that layout, with the default
 * DataBindingComponent unless a component is given.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.widget.EmoticonSpanTextView;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemTextBinding extends ViewDataBinding {
  @NonNull
  public final EmoticonSpanTextView text;

  /**
   * Kept for subclasses and exposed through getHandler.
   */
  @Bindable
  protected RichArticleItemHandler mHandler;

  @Bindable
  protected ThreadDetailsItemUiModel mData;

  /**
   * The subclass supplies the cast text view and the count of observable local fields.
   */
  protected ThreadsDetailsItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmoticonSpanTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setHandler(@Nullable RichArticleItemHandler handler);

  @Nullable
  public RichArticleItemHandler getHandler() {
    return mHandler;
  }

  /**
   * Implementations decide which views a new model refreshes.
   */
  public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

  @Nullable
  public ThreadDetailsItemUiModel getData() {
    return mData;
  }

  @NonNull
  public static ThreadsDetailsItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreadsDetailsItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller controls attachment through root and attachToRoot. The overload below never
    // attaches.
    return ViewDataBinding.<ThreadsDetailsItemTextBinding>inflateInternal(inflater, R.layout.threads_details_item_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreadsDetailsItemTextBinding>inflateInternal(inflater, R.layout.threads_details_item_text, null, false, component);
  }

  /**
   * Binds an existing view with the default component.
   */
  public static ThreadsDetailsItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadsDetailsItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from threads_details_item_text.
    return (ThreadsDetailsItemTextBinding)bind(component, view, R.layout.threads_details_item_text);
  }
}

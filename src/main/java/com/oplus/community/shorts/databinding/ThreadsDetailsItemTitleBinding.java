/*
 * Declares the binding for a thread-details title row, built from layout
 * threads_details_item_title. It holds the single AppCompatTextView of that layout plus two
 * bindable variables, a ThreadDetailsItemUiModel and a RichArticleItemHandler. Every inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The setters are
 * abstract, so the implementing subclass decides how a new value marks views for rebinding, while
 * the getters return the stored fields as they stand.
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

import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemTitleBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the mapped views; final, so it is the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final AppCompatTextView articleTitle;

  @Bindable
  protected ThreadDetailsItemUiModel mData;

  @Bindable
  protected RichArticleItemHandler mHandler;

  protected ThreadsDetailsItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView articleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleTitle = articleTitle;
  }

  /**
   * Abstract so the implementation can flag its pending-change bits and request a rebind; storing
   * the field alone would not refresh the view.
   */
  public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

  @Nullable
  public ThreadDetailsItemUiModel getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable RichArticleItemHandler handler);

  @Nullable
  public RichArticleItemHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ThreadsDetailsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; with attachToRoot true
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreadsDetailsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreadsDetailsItemTitleBinding>inflateInternal(inflater, R.layout.threads_details_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static ThreadsDetailsItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is inflated detached (null root, attachToRoot false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreadsDetailsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreadsDetailsItemTitleBinding>inflateInternal(inflater, R.layout.threads_details_item_title, null, false, component);
  }

  public static ThreadsDetailsItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadsDetailsItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already uses this layout instead of inflating a new one; the result is
    // cast to this type.
    return (ThreadsDetailsItemTitleBinding)bind(component, view, R.layout.threads_details_item_title);
  }
}

/*
 * Gives typed access to the divider row, a symbol view and a plain divider view. It declares two
 * variables, an item ui model and an article item handler. The static inflate and bind methods
 * create an instance from the divider layout, and the concrete subclass decides what, if anything,
 * the variables drive.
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

import com.oplus.community.common.ui.widget.LiSymbolView;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemDividerBinding extends ViewDataBinding {
  @NonNull
  public final LiSymbolView liSymbol;

  @NonNull
  public final View vDivider;

  @Bindable
  protected ThreadDetailsItemUiModel mData;

  @Bindable
  protected RichArticleItemHandler mHandler;

  /**
   * Stores the two views found in the layout; both fields are final and set only here.
   */
  protected ThreadsDetailsItemDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LiSymbolView liSymbol, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liSymbol = liSymbol;
    this.vDivider = vDivider;
  }

  /**
   * Abstract so the concrete binding chooses how a new item model is applied.
   */
  public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

  @Nullable
  public ThreadDetailsItemUiModel getData() {
    // Null until setData has been called with a model.
    return mData;
  }

  public abstract void setHandler(@Nullable RichArticleItemHandler handler);

  @Nullable
  public RichArticleItemHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ThreadsDetailsItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreadsDetailsItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout parameters from a container
    // until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ThreadsDetailsItemDividerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_divider, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the variant above, and both read the divider layout
    // resource through the given component.
    return (ThreadsDetailsItemDividerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_divider, root, attachToRoot, component);
  }

  /**
   * Binds to a view that already holds the divider layout, using the default binding component.
   */
  public static ThreadsDetailsItemDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadsDetailsItemDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ThreadsDetailsItemDividerBinding)ViewDataBinding.bind(component, view, R.layout.threads_details_item_divider);
  }
}

/*
 * Declares the binding for the threads_details_item_square_nine layout: one SquareNineView plus
 * bindable handler and data fields that subclasses fill in. The static inflate and bind factories
 * all resolve to that layout resource. The overloads without a component use the default
 * DataBindingComponent, and the deprecated ones accept an explicit component.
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

import com.oplus.community.common.ui.widget.SquareNineView;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemSquareNineBinding extends ViewDataBinding {
  @NonNull
  public final SquareNineView squareNineView;

  /**
   * Held here for subclasses and read back through getHandler.
   */
  @Bindable
  protected RichArticleItemHandler mHandler;

  @Bindable
  protected ThreadDetailsItemUiModel mData;

  /**
   * Subclasses pass the root view and the already cast SquareNineView. _localFieldCount tells the
   * base class how many observable fields it may track.
   */
  protected ThreadsDetailsItemSquareNineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SquareNineView squareNineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.squareNineView = squareNineView;
  }

  /**
   * Implementations decide whether setting the handler schedules a rebind.
   */
  public abstract void setHandler(@Nullable RichArticleItemHandler handler);

  @Nullable
  public RichArticleItemHandler getHandler() {
    return mHandler;
  }

  /**
   * Implementations store the model and decide which views it refreshes.
   */
  public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

  @Nullable
  public ThreadDetailsItemUiModel getData() {
    return mData;
  }

  @NonNull
  public static ThreadsDetailsItemSquareNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreadsDetailsItemSquareNineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemSquareNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads inflate the same layout resource. With null root and
    // attachToRoot false, the caller must attach the returned root view itself.
    return ViewDataBinding.<ThreadsDetailsItemSquareNineBinding>inflateInternal(inflater, R.layout.threads_details_item_square_nine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemSquareNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreadsDetailsItemSquareNineBinding>inflateInternal(inflater, R.layout.threads_details_item_square_nine, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ThreadsDetailsItemSquareNineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadsDetailsItemSquareNineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from threads_details_item_square_nine.
    return (ThreadsDetailsItemSquareNineBinding)bind(component, view, R.layout.threads_details_item_square_nine);
  }
}

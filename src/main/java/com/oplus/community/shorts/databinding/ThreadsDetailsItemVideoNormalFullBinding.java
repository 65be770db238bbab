/*
 * Declares the typed binding for the threads_details_item_video_normal_full layout: a LiSymbolView
 * and a VideoPlayerView as fields, plus two bindable variables, the item's UI model and a
 * RichArticleItemHandler. The concrete subclass supplies the setters and turns them into view
 * updates; the getters return the stored fields. Callers create a binding with one of the inflate
 * methods or attach one to an existing view with bind. The overloads without a component use the
 * default binding component.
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

import com.oplus.community.common.ui.view.VideoPlayerView;
import com.oplus.community.common.ui.widget.LiSymbolView;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemVideoNormalFullBinding extends ViewDataBinding {
  /**
   * The views are assigned once in the constructor and never replaced.
   */
  @NonNull
  public final LiSymbolView liSymbol;

  @NonNull
  public final VideoPlayerView videoView;

  @Bindable
  protected ThreadDetailsItemUiModel mData;

  @Bindable
  protected RichArticleItemHandler mHandler;

  protected ThreadsDetailsItemVideoNormalFullBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LiSymbolView liSymbol, VideoPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liSymbol = liSymbol;
    this.videoView = videoView;
  }

  /**
   * The implementation shown stores the value, marks it dirty and schedules a rebind of the video
   * view.
   */
  public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

  /**
   * Returns the field as last assigned, and null until a value has been set.
   */
  @Nullable
  public ThreadDetailsItemUiModel getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable RichArticleItemHandler handler);

  /**
   * Returns the field as last assigned, or null before any handler has been set.
   */
  @Nullable
  public RichArticleItemHandler getHandler() {
    return mHandler;
  }

  /**
   * Uses the default binding component. root gives layout parameters and is attached to only when
   * attachToRoot is true.
   */
  @NonNull
  public static ThreadsDetailsItemVideoNormalFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreadsDetailsItemVideoNormalFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the binding through the layout id, so the object returned is the implementation for
    // this layout.
    return ViewDataBinding.<ThreadsDetailsItemVideoNormalFullBinding>inflateInternal(inflater, R.layout.threads_details_item_video_normal_full, root, attachToRoot, component);
  }

  /**
   * Without a parent, layout parameters declared on the layout root are not applied.
   */
  @NonNull
  public static ThreadsDetailsItemVideoNormalFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreadsDetailsItemVideoNormalFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ThreadsDetailsItemVideoNormalFullBinding>inflateInternal(inflater, R.layout.threads_details_item_video_normal_full, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating one.
   */
  public static ThreadsDetailsItemVideoNormalFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadsDetailsItemVideoNormalFullBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built, so the cast relies on view being the root of
    // this layout.
    return (ThreadsDetailsItemVideoNormalFullBinding)bind(component, view, R.layout.threads_details_item_video_normal_full);
  }
}

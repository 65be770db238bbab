/*
 * Holds thirteen views of the extend info layout: seven text views, four image views, a flexbox
 * container and a linear layout. It also declares an item ui model and an article item handler as
 * variables, and leaves how they reach these views to the concrete subclass. The static inflate
 * and bind methods build an instance either by inflating the extend info layout or by wrapping a
 * view that already holds it, using the default binding component unless one is given.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemExtendInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final FlexboxLayout flTime;

  @NonNull
  public final ImageView ivCommentCount;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivViewCount;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditTime;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView viewCount;

  @Bindable
  protected ThreadDetailsItemUiModel mData;

  @Bindable
  protected RichArticleItemHandler mHandler;

  /**
   * The views arrive by position, and several share a type: seven TextViews and four ImageViews.
   * Swapping two parameters of the same type still compiles but silently wires the wrong view to a
   * field, so the order here must match the order the subclass passes.
   */
  protected ThreadsDetailsItemExtendInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentCount, TextView createTime, FlexboxLayout flTime,
      ImageView ivCommentCount, ImageView ivEdit, ImageView ivFavorite, ImageView ivViewCount,
      LinearLayout llEdit, TextView tvDeviceName, TextView tvEdit, TextView tvEditTime,
      TextView tvFavoriteCount, TextView viewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.createTime = createTime;
    this.flTime = flTime;
    this.ivCommentCount = ivCommentCount;
    this.ivEdit = ivEdit;
    this.ivFavorite = ivFavorite;
    this.ivViewCount = ivViewCount;
    this.llEdit = llEdit;
    this.tvDeviceName = tvDeviceName;
    this.tvEdit = tvEdit;
    this.tvEditTime = tvEditTime;
    this.tvFavoriteCount = tvFavoriteCount;
    this.viewCount = viewCount;
  }

  /**
   * Abstract; the subclass decides whether a new model triggers a rebind.
   */
  public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

  @Nullable
  public ThreadDetailsItemUiModel getData() {
    // Null until setData is called with a model.
    return mData;
  }

  public abstract void setHandler(@Nullable RichArticleItemHandler handler);

  @Nullable
  public RichArticleItemHandler getHandler() {
    // Returns the last handler stored, or null if none was set.
    return mHandler;
  }

  @NonNull
  public static ThreadsDetailsItemExtendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, the same one bind(view) uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThreadsDetailsItemExtendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemExtendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root is returned detached from
    // any container.
    return (ThreadsDetailsItemExtendInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_extend_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemExtendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ThreadsDetailsItemExtendInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_extend_info, root, attachToRoot, component);
  }

  public static ThreadsDetailsItemExtendInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadsDetailsItemExtendInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view holding the extend info layout rather than inflating a new tree.
    return (ThreadsDetailsItemExtendInfoBinding)ViewDataBinding.bind(component, view, R.layout.threads_details_item_extend_info);
  }
}

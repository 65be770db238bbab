/*
 * Exposes the toolbar, StateLayout, SmartRefreshLayout, comment RecyclerView and CommentView of
 * the fragment_comments_details layout as final fields, along with static factories that inflate
 * or bind that layout. Every inflate path reaches inflateInternal with
 * R.layout.fragment_comments_details. Overloads lacking a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass locates the views and hands them to
 * the protected constructor.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.community.common.ui.widget.StateLayout;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.ui.widget.CommentView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCommentsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final CommentView commentView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final COUIToolbar toolbar;

  /**
   * Arguments come in the order the subclass casts them, so changing this order requires the same
   * change to those casts.
   */
  protected FragmentCommentsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commentRecyclerView, CommentView commentView,
      SmartRefreshLayout refreshLayout, StateLayout stateLayout, COUIToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecyclerView = commentRecyclerView;
    this.commentView = commentView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCommentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then no layout parameters are taken from it and attachToRoot has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent
      ) {
    return ViewDataBinding.<FragmentCommentsDetailsBinding>inflateInternal(inflater, R.layout.fragment_comments_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentCommentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentCommentsDetailsBinding>inflateInternal(inflater, R.layout.fragment_comments_details, null, false, bindingComponent);
  }

  public static FragmentCommentsDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_comments_details. The layout id passed to bind
    // decides which binding class is produced, so the cast depends on it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentsDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentCommentsDetailsBinding)bind(bindingComponent, view, R.layout.fragment_comments_details);
  }
}

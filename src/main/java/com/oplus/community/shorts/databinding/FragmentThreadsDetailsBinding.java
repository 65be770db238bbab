/*
 * Declares the typed view holder for the thread details screen: it exposes the article list,
 * comment bar, floating action button, merged-thread notice, error area, post button, refresh and
 * state layouts, toolbar and author header, plus the binding of an included reading-progress
 * layout. Two bindable variables, a thread error and a user info, are held in protected fields;
 * their setters are abstract while the getters read those fields directly. Static methods inflate
 * the details layout or bind an existing view through the data binding framework.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oplus.community.common.entity.UserInfo;
import com.oplus.community.common.net.error.SpecialErrorInfo;
import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.common.ui.widget.StateLayout;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.ui.widget.CommentView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentThreadsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView articleRecyclerView;

  @NonNull
  public final CommentView commentView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivMergedFlag;

  @NonNull
  public final LinearLayout llException;

  @NonNull
  public final COUIButton post;

  /**
   * A nested binding rather than a view: the reading-progress views are reached through this
   * object.
   */
  @NonNull
  public final LayoutThreadsDetailsReadingTaskProgressBinding readingProgress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvMergedArrow;

  @NonNull
  public final TextView tvMergedContent;

  @NonNull
  public final AvatarLayout userAvatar;

  @NonNull
  public final LinearLayout userGroup;

  @NonNull
  public final TextView userName;

  /**
   * Marked bindable so change notifications can name this property; it stays null until a setter
   * stores a value.
   */
  @Bindable
  protected SpecialErrorInfo mThreadsError;

  @Bindable
  protected UserInfo mUserInfo;

  /**
   * Assigns purely by position; the included reading-progress binding arrives among the views,
   * seventh in order, so callers pass every argument in this exact sequence.
   */
  protected FragmentThreadsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView articleRecyclerView, CommentView commentView, FloatingActionButton fab,
      ImageView ivMergedFlag, LinearLayout llException, COUIButton post,
      LayoutThreadsDetailsReadingTaskProgressBinding readingProgress,
      SmartRefreshLayout refreshLayout, StateLayout stateLayout, COUIToolbar toolbar,
      View topDivider, TextView tvMergedArrow, TextView tvMergedContent, AvatarLayout userAvatar,
      LinearLayout userGroup, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleRecyclerView = articleRecyclerView;
    this.commentView = commentView;
    this.fab = fab;
    this.ivMergedFlag = ivMergedFlag;
    this.llException = llException;
    this.post = post;
    this.readingProgress = readingProgress;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.tvMergedArrow = tvMergedArrow;
    this.tvMergedContent = tvMergedContent;
    this.userAvatar = userAvatar;
    this.userGroup = userGroup;
    this.userName = userName;
  }

  /**
   * Abstract: storing the value and refreshing views depend on the concrete binding, while the
   * getter below just returns the field.
   */
  public abstract void setThreadsError(@Nullable SpecialErrorInfo threadsError);

  @Nullable
  public SpecialErrorInfo getThreadsError() {
    // Returns the last stored value or null; reading it schedules no rebind.
    return mThreadsError;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    // Same pattern as getThreadsError: a plain read of the protected field.
    return mUserInfo;
  }

  @NonNull
  public static FragmentThreadsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes the parent, so the root's layout params come from it
    // even when not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThreadsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThreadsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThreadsDetailsBinding>inflateInternal(inflater, R.layout.fragment_threads_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentThreadsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root is returned on its own.
    return ViewDataBinding.<FragmentThreadsDetailsBinding>inflateInternal(inflater, R.layout.fragment_threads_details, null, false, component);
  }

  public static FragmentThreadsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThreadsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the framework's generic result to this type; the view should come from the details
    // layout.
    return (FragmentThreadsDetailsBinding)bind(component, view, R.layout.fragment_threads_details);
  }
}

/*
 * Declares the typed view holder for the recommend list screen, giving direct access to its
 * toolbar, divider, state layout, pull-to-refresh container and list view. Its static methods
 * inflate the list layout or bind an existing view of it, each routed through the data binding
 * framework with an optional component.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRecommendListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final COUIToolbar toolbar;

  /**
   * Typed as a plain View, so only generic view calls apply to it.
   */
  @NonNull
  public final View topDivider;

  /**
   * Assigns by position, so callers pass views in this parameter order, which differs from the
   * layout's slot order.
   */
  protected FragmentRecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvRecommendList, StateLayout stateLayout,
      COUIToolbar toolbar, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvRecommendList = rvRecommendList;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
  }

  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with no parent, so the root is inflated detached and
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path here uses the same layout resource, so the returned binding
    // always wraps that list layout.
    return ViewDataBinding.<FragmentRecommendListBinding>inflateInternal(inflater, R.layout.fragment_recommend_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      Object component) {
    return ViewDataBinding.<FragmentRecommendListBinding>inflateInternal(inflater, R.layout.fragment_recommend_list, null, false, component);
  }

  public static FragmentRecommendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the framework's generic result; bind expects a view inflated from this layout.
    return (FragmentRecommendListBinding)bind(component, view, R.layout.fragment_recommend_list);
  }
}

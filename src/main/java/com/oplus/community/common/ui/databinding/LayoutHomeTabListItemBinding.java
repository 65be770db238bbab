/*
 * Declares the binding type for the home tab list item layout. It exposes the tab RecyclerView and
 * bindable slots for a tab UI model set and a threads action handler. A subclass implements the
 * two setters, which record the change and schedule a rebind; the getters only return the stored
 * fields. The static inflate and bind overloads all go through the library's inflateInternal or
 * bind for layout_home_tab_list_item, using the default binding component when the caller supplies
 * none.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.data.ExploreTabUiModelSet;

public abstract class LayoutHomeTabListItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTab;

  @Bindable
  protected ExploreTabUiModelSet mData;

  @Bindable
  protected IThreadsActionHandler mHandler;

  /**
   * The RecyclerView is resolved by the subclass before it reaches this constructor;
   * _localFieldCount is the number of observable fields the base tracks.
   */
  protected LayoutHomeTabListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTab = rvTab;
  }

  /**
   * Implementations store the set and mark it dirty; the tabs are redrawn on the next binding
   * pass, not during this call.
   */
  public abstract void setData(@Nullable ExploreTabUiModelSet data);

  @Nullable
  public ExploreTabUiModelSet getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable IThreadsActionHandler handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller must attach
   * the returned root view.
   */
  @NonNull
  public static LayoutHomeTabListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeTabListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeTabListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeTabListItemBinding>inflateInternal(inflater, R.layout.layout_home_tab_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutHomeTabListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeTabListItemBinding>inflateInternal(inflater, R.layout.layout_home_tab_list_item, null, false, component);
  }

  /**
   * Wraps an existing view inflated from layout_home_tab_list_item rather than creating a new one.
   */
  public static LayoutHomeTabListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeTabListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeTabListItemBinding)bind(component, view, R.layout.layout_home_tab_list_item);
  }
}

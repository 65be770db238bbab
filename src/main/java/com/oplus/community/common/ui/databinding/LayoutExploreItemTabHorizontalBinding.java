/*
 * Declares the typed handle for the horizontal explore tab layout. It exposes an image view, a
 * horizontal LinearLayout and a text view, and holds a tab entity, a tab callback and a list
 * position as bindable inputs. Static inflate and bind methods build or attach an instance through
 * ViewDataBinding, using the default binding component unless one is passed. Setters are abstract
 * so a subclass decides how changes reach the views; getters return the stored field unchanged.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.entity.ExploreTabInfo;
import com.oplus.community.common.entity.IExploreTabCallback;
import com.oplus.community.common.ui.R;

public abstract class LayoutExploreItemTabHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llHorizontal;

  @NonNull
  public final TextView tvUserName;

  /**
   * Tab entity for this row; the setter contract allows null.
   */
  @Bindable
  protected ExploreTabInfo mData;

  @Bindable
  protected IExploreTabCallback mHandler;

  @Bindable
  protected Integer mPosition;

  /**
   * The views arrive already resolved from the inflated hierarchy; _localFieldCount is the count
   * of observable objects the subclass tracks.
   */
  protected LayoutExploreItemTabHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivImage, LinearLayout llHorizontal,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llHorizontal = llHorizontal;
    this.tvUserName = tvUserName;
  }

  public abstract void setData(@Nullable ExploreTabInfo data);

  @Nullable
  public ExploreTabInfo getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable IExploreTabCallback handler);

  @Nullable
  public IExploreTabCallback getHandler() {
    return mHandler;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static LayoutExploreItemTabHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExploreItemTabHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExploreItemTabHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExploreItemTabHorizontalBinding>inflateInternal(inflater, R.layout.layout_explore_item_tab_horizontal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutExploreItemTabHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return ViewDataBinding.<LayoutExploreItemTabHorizontalBinding>inflateInternal(inflater, R.layout.layout_explore_item_tab_horizontal, null, false, component);
  }

  public static LayoutExploreItemTabHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExploreItemTabHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root inflated from
    // layout_explore_item_tab_horizontal.
    return (LayoutExploreItemTabHorizontalBinding)bind(component, view, R.layout.layout_explore_item_tab_horizontal);
  }
}

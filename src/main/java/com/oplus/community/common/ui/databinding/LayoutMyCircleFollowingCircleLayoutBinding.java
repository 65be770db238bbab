/*
 * Abstract binding for the circle row layout: it holds four views found by id and three bindable
 * variables, and leaves the variable setters abstract so the concrete subclass decides how a new
 * value reaches the views. Callers get an instance through inflate or bind, which all end in the
 * library's inflateInternal or bind with this one layout id.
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

import com.oplus.community.common.ui.R;

/**
 * Binding for R.layout.layout_my_circle_following_circle_layout.
 */
public abstract class LayoutMyCircleFollowingCircleLayoutBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so for the binding's life each
   * keeps pointing at the same view; callers may change a view's content but not replace it.
   */
  @NonNull
  public final android.widget.TextView cbOwner;

  @NonNull
  public final androidx.constraintlayout.utils.widget.ImageFilterView ifvCirclePicture;

  @NonNull
  public final android.widget.TextView tvNewThreadCount;

  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * The getters below return these fields as they stand, so each reads null until its setter has
   * run.
   */
  @Bindable
  protected com.oplus.community.common.entity.CircleJoinedData mData;

  @Bindable
  protected com.oplus.community.common.ui.view.IMyCircleJoinedHandler mHandler;

  /**
   * A boxed Integer, so an unset position reads as null rather than 0.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  protected LayoutMyCircleFollowingCircleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cbOwner,
      androidx.constraintlayout.utils.widget.ImageFilterView ifvCirclePicture,
      android.widget.TextView tvNewThreadCount,
      android.widget.TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbOwner = cbOwner;
    this.ifvCirclePicture = ifvCirclePicture;
    this.tvNewThreadCount = tvNewThreadCount;
    this.tvUserName = tvUserName;
  }

  public abstract void setData(@Nullable com.oplus.community.common.entity.CircleJoinedData data);

  @Nullable
  public com.oplus.community.common.entity.CircleJoinedData getData() {
    return mData;
  }

  public abstract void setHandler(@Nullable com.oplus.community.common.ui.view.IMyCircleJoinedHandler handler);

  @Nullable
  public com.oplus.community.common.ui.view.IMyCircleJoinedHandler getHandler() {
    return mHandler;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static LayoutMyCircleFollowingCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent the top view's layout attributes are not resolved against a root, and the view
   * comes back unattached.
   */
  @NonNull
  public static LayoutMyCircleFollowingCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout for the binding to be made.
   */
  public static LayoutMyCircleFollowingCircleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take the binding component explicitly; the plain ones pass
   * DataBindingUtil.getDefaultComponent(), which is null when none was set.
   */
  @Deprecated
  @NonNull
  public static LayoutMyCircleFollowingCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyCircleFollowingCircleLayoutBinding>inflateInternal(inflater, R.layout.layout_my_circle_following_circle_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMyCircleFollowingCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMyCircleFollowingCircleLayoutBinding>inflateInternal(inflater, R.layout.layout_my_circle_following_circle_layout, null, false, component);
  }

  @Deprecated
  public static LayoutMyCircleFollowingCircleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMyCircleFollowingCircleLayoutBinding)bind(component, view, R.layout.layout_my_circle_following_circle_layout);
  }
}

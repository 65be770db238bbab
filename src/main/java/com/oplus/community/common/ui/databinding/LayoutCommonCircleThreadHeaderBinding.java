/*
 * Holds the views and bindable variables for a circle thread header: avatar, feature and pin
 * icons, creation time, tag and user name. Static factories either inflate
 * layout_common_circle_thread_header or attach to an existing view, and overloads without a
 * component pass the default component from DataBindingUtil. Setters for the four variables are
 * abstract, so a concrete subclass decides how a change reaches the views. Each getter returns the
 * value the setter last assigned, or null before any assignment.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.localization.DateFormats;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.model.entity.CircleArticle;

public abstract class LayoutCommonCircleThreadHeaderBinding extends ViewDataBinding {
  /**
   * A layout barrier that is held for positioning only; no variable in this class refers to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AvatarLayout ifvUserAvatar;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final ImageView pushPin;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUserName;

  /**
   * The article whose header is shown; a concrete subclass reads it when it rebinds.
   */
  @Bindable
  protected CircleArticle mData;

  /**
   * Kept next to the article as its own variable, so setting it is independent of setting data.
   */
  @Bindable
  protected DateFormats mDateFormats;

  @Bindable
  protected IThreadsActionHandler mHandler;

  /**
   * Index kept for the handler's use; the abstract class itself does not read it.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Stores each view reference passed in; _localFieldCount is the number of observable objects the
   * subclass watches.
   */
  protected LayoutCommonCircleThreadHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, AvatarLayout ifvUserAvatar, ImageView ivFeature,
      ImageView pushPin, TextView tvCreateTime, TextView tvTag, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.ifvUserAvatar = ifvUserAvatar;
    this.ivFeature = ivFeature;
    this.pushPin = pushPin;
    this.tvCreateTime = tvCreateTime;
    this.tvTag = tvTag;
    this.tvUserName = tvUserName;
  }

  public abstract void setData(@Nullable CircleArticle data);

  @Nullable
  public CircleArticle getData() {
    return mData;
  }

  public abstract void setDateFormats(@Nullable DateFormats dateFormats);

  @Nullable
  public DateFormats getDateFormats() {
    return mDateFormats;
  }

  public abstract void setHandler(@Nullable IThreadsActionHandler handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static LayoutCommonCircleThreadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonCircleThreadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, calling inflateInternal with this
   * layout's id; the result is attached to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static LayoutCommonCircleThreadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonCircleThreadHeaderBinding>inflateInternal(inflater, R.layout.layout_common_circle_thread_header, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the layout parameters from the XML root are not resolved
   * against any container.
   */
  @NonNull
  @Deprecated
  public static LayoutCommonCircleThreadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonCircleThreadHeaderBinding>inflateInternal(inflater, R.layout.layout_common_circle_thread_header, null, false, component);
  }

  /**
   * The view must be the root of layout_common_circle_thread_header, because the base bind call
   * matches it against that layout id.
   */
  public static LayoutCommonCircleThreadHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonCircleThreadHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCommonCircleThreadHeaderBinding)bind(component, view, R.layout.layout_common_circle_thread_header);
  }
}

/*
 * Gives typed access to the circle home header layout: its avatar image, its name and intro text,
 * and one bindable item variable holding the circle article shown. Callers inflate from the
 * layout, or bind to an existing tree, through the static overloads. These fall back to
 * DataBindingUtil's default component when none is given. Callers then supply data with setItem;
 * the subclass decides how that item reaches the views, and getItem returns the stored field.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;
import com.oplus.community.model.entity.CircleArticle;

public abstract class CircleHomeItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleAvatar;

  @NonNull
  public final TextView circleIntro;

  @NonNull
  public final TextView circleName;

  /**
   * Holds the article shown by the header and may be null; nothing in this class writes it.
   */
  @Bindable
  protected CircleArticle mItem;

  protected CircleHomeItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleAvatar, TextView circleIntro, TextView circleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleAvatar = circleAvatar;
    this.circleIntro = circleIntro;
    this.circleName = circleName;
  }

  /**
   * Implementations must store the item in mItem, since getItem reads only that field.
   */
  public abstract void setItem(@Nullable CircleArticle item);

  @Nullable
  public CircleArticle getItem() {
    return mItem;
  }

  @NonNull
  public static CircleHomeItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleHomeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CircleHomeItemHeaderBinding>inflateInternal(inflater, R.layout.circle_home_item_header, null, false, component);
  }

  @NonNull
  public static CircleHomeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircleHomeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CircleHomeItemHeaderBinding>inflateInternal(inflater, R.layout.circle_home_item_header, root, attachToRoot, component);
  }

  public static CircleHomeItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleHomeItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the tree was inflated from the circle home header layout.
    return (CircleHomeItemHeaderBinding)bind(component, view, R.layout.circle_home_item_header);
  }
}

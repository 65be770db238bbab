/*
 * Wraps the activity_recommend_list layout and exposes its single FrameLayout as container. An
 * instance comes either from inflating the layout through one of the inflate overloads or from
 * attaching to an existing view with bind. In both cases ViewDataBinding creates the concrete
 * subclass and feeds the mapped FrameLayout into the protected constructor.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;

public abstract class ActivityRecommendListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected ActivityRecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    // The local field count passed up sizes the superclass's observer table; the subclass uses
    // zero because it watches no observable objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, DataBindingUtil's default one is used; the deprecated
    // overloads exist only to pass a different component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecommendListBinding>inflateInternal(inflater, R.layout.activity_recommend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, leaving the caller to place the returned
    // root in a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecommendListBinding>inflateInternal(inflater, R.layout.activity_recommend_list, null, false, component);
  }

  public static ActivityRecommendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding class bind creates, so the cast works only
    // on a view inflated from activity_recommend_list.
    return (ActivityRecommendListBinding)bind(component, view, R.layout.activity_recommend_list);
  }
}

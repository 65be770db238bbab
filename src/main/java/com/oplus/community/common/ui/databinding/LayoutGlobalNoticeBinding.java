/*
 * Typed holder for the global-notice layout. Its only view reference is a ViewPager2 that is also
 * the layout root, and it declares no bindable variables, so any pager content is set up outside
 * this binding. Every inflate and bind overload ends in the ViewDataBinding helpers with
 * layout_global_notice.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.oplus.community.common.ui.R;

public abstract class LayoutGlobalNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 vpNotice;

  protected LayoutGlobalNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 vpNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpNotice = vpNotice;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the pager is added to root.
   */
  @NonNull
  public static LayoutGlobalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGlobalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutGlobalNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGlobalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_global_notice and returns the binding for its root, typed through the type
    // parameter.
    return ViewDataBinding.<LayoutGlobalNoticeBinding>inflateInternal(inflater, R.layout.layout_global_notice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGlobalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGlobalNoticeBinding>inflateInternal(inflater, R.layout.layout_global_notice, null, false, component);
  }

  @Deprecated
  public static LayoutGlobalNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of this layout.
    return (LayoutGlobalNoticeBinding)bind(component, view, R.layout.layout_global_notice);
  }
}

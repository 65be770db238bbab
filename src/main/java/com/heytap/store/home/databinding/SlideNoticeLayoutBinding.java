/*
 * Gives typed access to the one SlideNoticeView in the slide_notice_layout layout, created through
 * ViewDataBinding's inflate and bind paths with R.layout.slide_notice_layout. It declares no
 * bindable variables, so the binding only exposes the view and the caller drives the slide notice
 * itself. Overloads without a component argument pass DataBindingUtil's default component to the
 * ones that take it.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

public abstract class SlideNoticeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.heytap.store.home.component.slideNotice.SlideNoticeView slideNotice;

  protected SlideNoticeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.heytap.store.home.component.slideNotice.SlideNoticeView slideNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the mapped views and final thereafter.
    this.slideNotice = slideNotice;
  }

  @NonNull
  public static SlideNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlideNoticeLayoutBinding>inflateInternal(inflater, R.layout.slide_notice_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SlideNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller places the returned root.
    return ViewDataBinding.<SlideNoticeLayoutBinding>inflateInternal(inflater, R.layout.slide_notice_layout, null, false, component);
  }

  public static SlideNoticeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlideNoticeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from slide_notice_layout.
    return (SlideNoticeLayoutBinding)bind(component, view, R.layout.slide_notice_layout);
  }
}

/*
 * Gives typed access to the poll option header layout through the Android data binding library.
 * Its static factories inflate R.layout.threads_details_item_poll_option_header or attach to an
 * existing view, and each returns this abstract type. Overloads that lack a component argument ask
 * DataBindingUtil for its default component and forward to the overloads that accept one. No child
 * views or bindable variables are exposed, so callers gain only the factories and the base
 * ViewDataBinding behaviour.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;

public abstract class ThreadsDetailsItemPollOptionHeaderBinding extends ViewDataBinding {
  /**
   * The header subclass passes a local field count of zero, as nothing here is observed.
   */
  protected ThreadsDetailsItemPollOptionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ThreadsDetailsItemPollOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemPollOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload; component may be null or any object the library accepts as a binding
    // component.
    return ViewDataBinding.<ThreadsDetailsItemPollOptionHeaderBinding>inflateInternal(inflater, R.layout.threads_details_item_poll_option_header, root, attachToRoot, component);
  }

  @NonNull
  public static ThreadsDetailsItemPollOptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemPollOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ThreadsDetailsItemPollOptionHeaderBinding>inflateInternal(inflater, R.layout.threads_details_item_poll_option_header, null, false, component);
  }

  public static ThreadsDetailsItemPollOptionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadsDetailsItemPollOptionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of an inflated header layout for the cast to hold.
    return (ThreadsDetailsItemPollOptionHeaderBinding)bind(component, view, R.layout.threads_details_item_poll_option_header);
  }
}

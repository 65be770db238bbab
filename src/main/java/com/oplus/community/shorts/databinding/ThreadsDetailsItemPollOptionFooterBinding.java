/*
 * Gives typed access to the poll option footer layout through the Android data binding library.
 * Static factories either inflate R.layout.threads_details_item_poll_option_footer or attach to a
 * view that is already inflated, and each returns an instance of this abstract type. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * overloads that take one, so every path reaches the same ViewDataBinding helper. The type exposes
 * no child views and no bindable variables.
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

public abstract class ThreadsDetailsItemPollOptionFooterBinding extends ViewDataBinding {
  /**
   * Receives the local field count from its subclass; the footer subclass passes zero because it
   * observes no fields.
   */
  protected ThreadsDetailsItemPollOptionFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ThreadsDetailsItemPollOptionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemPollOptionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated in favour of the overload that picks the default component; component is
    // an Object handed straight to inflateInternal.
    return ViewDataBinding.<ThreadsDetailsItemPollOptionFooterBinding>inflateInternal(inflater, R.layout.threads_details_item_poll_option_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ThreadsDetailsItemPollOptionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadsDetailsItemPollOptionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view has no container layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ThreadsDetailsItemPollOptionFooterBinding>inflateInternal(inflater, R.layout.threads_details_item_poll_option_footer, null, false, component);
  }

  public static ThreadsDetailsItemPollOptionFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadsDetailsItemPollOptionFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an inflated footer layout.
    return (ThreadsDetailsItemPollOptionFooterBinding)bind(component, view, R.layout.threads_details_item_poll_option_footer);
  }
}

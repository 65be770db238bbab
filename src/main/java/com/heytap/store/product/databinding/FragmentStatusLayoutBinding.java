/*
 * Holds a ViewStubProxy for the network error stub in the fragment_status_layout layout, so the
 * stub's content is inflated only when needed and not together with the page. Overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. These hand
 * the layout id to ViewDataBinding either to inflate the layout or to bind an existing root view.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.heytap.store.product.R;

public abstract class FragmentStatusLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ViewStubProxy networkErrorStub;

  /**
   * Stores the proxy the subclass builds around the ViewStub; the subclass passes a local field
   * count of 0.
   */
  protected FragmentStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy networkErrorStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkErrorStub = networkErrorStub;
  }

  @NonNull
  public static FragmentStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentStatusLayoutBinding>inflateInternal(inflater, R.layout.fragment_status_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned unattached.
    return ViewDataBinding.<FragmentStatusLayoutBinding>inflateInternal(inflater, R.layout.fragment_status_layout, null, false, component);
  }

  public static FragmentStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_status_layout for the cast to hold.
    return (FragmentStatusLayoutBinding)bind(component, view, R.layout.fragment_status_layout);
  }
}

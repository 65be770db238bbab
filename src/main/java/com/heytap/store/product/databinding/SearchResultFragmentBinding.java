/*
 * Binds the search_result_fragment layout and exposes two ViewStubProxy fields, named for the
 * has-result and no-result cases, so their stubs can be reached through the binding. Only the
 * static bind and inflate overloads create instances. The overloads without a component use
 * DataBindingUtil's default component and forward to deprecated overloads that pass this layout's
 * ID to ViewDataBinding.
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

public abstract class SearchResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy hasResultViewStub;

  @NonNull
  public final ViewStubProxy noResultViewStub;

  /**
   * Stores the proxies handed in by a subclass, together with the root and local field count
   * passed to ViewDataBinding.
   */
  protected SearchResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy hasResultViewStub, ViewStubProxy noResultViewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hasResultViewStub = hasResultViewStub;
    this.noResultViewStub = noResultViewStub;
  }

  public static SearchResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this view under the
    // search_result_fragment layout ID.
    return (SearchResultFragmentBinding) bind(component, view, R.layout.search_result_fragment);
  }

  @Deprecated
  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SearchResultFragmentBinding) inflateInternal(inflater, R.layout.search_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container.
    return (SearchResultFragmentBinding) inflateInternal(inflater, R.layout.search_result_fragment, null, false, component);
  }
}

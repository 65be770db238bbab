/*
 * Gives typed access to the search_bar layout's back button, text input, clear button and search
 * button. The binding is created by inflating the layout or by attaching to a view already
 * inflated from it. The same type is also held inside the search activity binding, through an
 * include. All overloads forward to ViewDataBinding with the layout id fixed, and the ones without
 * a component use DataBindingUtil's default.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;

/**
 * Binding for R.layout.search_bar.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final ImageView searchInputClearButton;

  @NonNull
  public final EditText searchInputEd;

  /**
   * Receives the views the subclass has already resolved, in alphabetical order of field name
   * rather than their order in the layout.
   */
  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, TextView searchButton, ImageView searchInputClearButton, EditText searchInputEd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.searchInputClearButton = searchInputClearButton;
    this.searchInputEd = searchInputEd;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides the layout params, and attachToRoot decides whether the inflated bar is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchBarBinding>inflateInternal(inflater, R.layout.search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root, and the caller is responsible for adding it to a parent.
    return ViewDataBinding.<SearchBarBinding>inflateInternal(inflater, R.layout.search_bar, null, false, component);
  }

  public static SearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a search_bar root, because the base resolves the binding using this layout
    // id.
    return (SearchBarBinding)bind(component, view, R.layout.search_bar);
  }
}

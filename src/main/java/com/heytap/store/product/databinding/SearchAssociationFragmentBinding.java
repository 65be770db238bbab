/*
 * Gives typed access to the RecyclerView of the search_association_fragment layout. The binding is
 * created by inflating that layout or by binding a view already inflated from it. Each overload
 * forwards to the ViewDataBinding base with the layout id fixed, and the non-deprecated ones use
 * DataBindingUtil's default component.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.product.R;

/**
 * Binding for R.layout.search_association_fragment.
 */
public abstract class SearchAssociationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView searchAssociationRv;

  /**
   * The list is stored once, from the subclass's lookup, and _localFieldCount is passed through to
   * the base unchanged.
   */
  protected SearchAssociationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView searchAssociationRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchAssociationRv = searchAssociationRv;
  }

  @NonNull
  public static SearchAssociationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated view, and attachToRoot decides whether the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAssociationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchAssociationFragmentBinding>inflateInternal(inflater, R.layout.search_association_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchAssociationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAssociationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent and no attaching, so placing the root is left to the caller.
    return ViewDataBinding.<SearchAssociationFragmentBinding>inflateInternal(inflater, R.layout.search_association_fragment, null, false, component);
  }

  public static SearchAssociationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchAssociationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a search_association_fragment layout for the lookup by this
    // layout id to succeed.
    return (SearchAssociationFragmentBinding)bind(component, view, R.layout.search_association_fragment);
  }
}

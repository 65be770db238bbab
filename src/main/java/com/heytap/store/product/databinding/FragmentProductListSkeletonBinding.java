/*
 * Holds typed references to six plain View placeholders of the fragment_product_list_skeleton
 * layout. The layout declares no bindable variables, so instances are used only to inflate the
 * layout and reach its views. Overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, and these hand the layout id to ViewDataBinding either
 * to inflate or to bind an existing root view.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;

public abstract class FragmentProductListSkeletonBinding extends ViewDataBinding {

  @NonNull
  public final View viewFilter;

  @NonNull
  public final View viewProductFour;

  @NonNull
  public final View viewProductOne;

  @NonNull
  public final View viewProductThree;

  @NonNull
  public final View viewProductTwo;

  @NonNull
  public final View viewTitle;

  /**
   * The views are only stored; the subclass passes a local field count of 0 because nothing here
   * is observed.
   */
  protected FragmentProductListSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View viewFilter, View viewProductFour, View viewProductOne,
      View viewProductThree, View viewProductTwo, View viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewFilter = viewFilter;
    this.viewProductFour = viewProductFour;
    this.viewProductOne = viewProductOne;
    this.viewProductThree = viewProductThree;
    this.viewProductTwo = viewProductTwo;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static FragmentProductListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentProductListSkeletonBinding>inflateInternal(inflater, R.layout.fragment_product_list_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductListSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned unattached.
    return ViewDataBinding.<FragmentProductListSkeletonBinding>inflateInternal(inflater, R.layout.fragment_product_list_skeleton, null, false, component);
  }

  public static FragmentProductListSkeletonBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of fragment_product_list_skeleton for the cast to hold.
    return (FragmentProductListSkeletonBinding)bind(component, view, R.layout.fragment_product_list_skeleton);
  }
}

/*
 * Typed handle for the new_bie_adapter_item resource, exposing the single AppCompatTextView
 * newbieviewTvItemValue. Its static factories either inflate the layout, with or without a parent,
 * or wrap a view already inflated from it. The forms without a component argument fill in
 * DataBindingUtil's default component and forward to the component-taking forms.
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

public abstract class NewBieAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView newbieviewTvItemValue;

  /**
   * The subclass supplies the text view after locating it in the tree, and the final field keeps
   * it for the life of the binding.
   */
  protected NewBieAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView newbieviewTvItemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newbieviewTvItemValue = newbieviewTvItemValue;
  }

  @NonNull
  public static NewBieAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewBieAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation runs through ViewDataBinding.inflateInternal with the new_bie_adapter_item
    // resource id, passing root and attachToRoot unchanged.
    return ViewDataBinding.<NewBieAdapterItemBinding>inflateInternal(inflater, R.layout.new_bie_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static NewBieAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewBieAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewBieAdapterItemBinding>inflateInternal(inflater, R.layout.new_bie_adapter_item, null, false, component);
  }

  public static NewBieAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewBieAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view must come from new_bie_adapter_item.
    return (NewBieAdapterItemBinding)bind(component, view, R.layout.new_bie_adapter_item);
  }
}

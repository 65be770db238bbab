/*
 * Abstract binding for home_item_advantages that exposes its RecyclerView and has no variables.
 * The inflate overloads all reach inflateInternal with R.layout.home_item_advantages and use
 * DataBindingUtil's default component when none is supplied. bind casts the binding that the
 * layout id selects for an existing view.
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

public abstract class HomeItemAdvantagesBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view; no expression binds to it, so any content
   * comes from outside this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerviewItemAdvantage;

  protected HomeItemAdvantagesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerviewItemAdvantage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewItemAdvantage = recyclerviewItemAdvantage;
  }

  @NonNull
  public static HomeItemAdvantagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemAdvantagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemAdvantagesBinding>inflateInternal(inflater, R.layout.home_item_advantages, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemAdvantagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned unattached, so the caller adds it to a parent.
    return ViewDataBinding.<HomeItemAdvantagesBinding>inflateInternal(inflater, R.layout.home_item_advantages, null, false, component);
  }

  public static HomeItemAdvantagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemAdvantagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the lookup choose the binding class built for this layout.
    return (HomeItemAdvantagesBinding)bind(component, view, R.layout.home_item_advantages);
  }
}

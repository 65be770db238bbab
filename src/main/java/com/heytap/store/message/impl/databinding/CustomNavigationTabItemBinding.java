/*
 * Declares the binding for custom_navigation_tab_item: an image view and a text view whose content
 * comes from a single CategoryNavigationEntity variable. CustomNavigationTabItemBindingImpl
 * implements the abstract setEntity. It stores the entity in mEntity and schedules a rebind that
 * pushes the entity's picture URL and title into the two views. Static inflate and bind overloads
 * resolve the layout id and, where no component is given, use the default binding component.
 */
package com.heytap.store.message.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.message.component.categorynavigation.CategoryNavigationEntity;
import com.heytap.store.message.impl.R;

public abstract class CustomNavigationTabItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tabImg;

  @NonNull
  public final AppCompatTextView tabTitle;

  /**
   * Written by the subclass's setEntity, read by its executeBindings and returned by getEntity. It
   * may be null, in which case both views are bound with null values.
   */
  @Bindable
  protected CategoryNavigationEntity mEntity;

  protected CustomNavigationTabItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView tabImg, AppCompatTextView tabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabImg = tabImg;
    this.tabTitle = tabTitle;
  }

  /**
   * Implementations must store the entity and request a rebind. The views change when the pending
   * bindings run, not inside this call.
   */
  public abstract void setEntity(@Nullable CategoryNavigationEntity entity);

  @Nullable
  public CategoryNavigationEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static CustomNavigationTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNavigationTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached item root that the caller must
    // attach.
    return ViewDataBinding.<CustomNavigationTabItemBinding>inflateInternal(inflater, R.layout.custom_navigation_tab_item, null, false, component);
  }

  @NonNull
  public static CustomNavigationTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNavigationTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, that parent supplies the layout params, and the views are added to it
    // only when attachToRoot is true.
    return ViewDataBinding.<CustomNavigationTabItemBinding>inflateInternal(inflater, R.layout.custom_navigation_tab_item, root, attachToRoot, component);
  }

  public static CustomNavigationTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNavigationTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from custom_navigation_tab_item.
    return (CustomNavigationTabItemBinding)bind(component, view, R.layout.custom_navigation_tab_item);
  }
}

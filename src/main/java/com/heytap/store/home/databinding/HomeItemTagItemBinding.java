/*
 * Declares the binding for a single tag chip: a FrameLayout flMain and a text view tvTag, backed
 * by a HomeTagVModule stored in mData. The concrete subclass passes in the two views and
 * implements setData, and getData returns the stored value. Static factories use
 * R.layout.home_item_tag_item with ViewDataBinding.inflateInternal or bind to create the subclass
 * or return an existing one. Overloads without a component argument use DataBindingUtil's default
 * component.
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

public abstract class HomeItemTagItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flMain;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTag;

  /**
   * Written only by the subclass's setData and read back through getData; it is null until a value
   * is set.
   */
  @Bindable
  protected com.heytap.store.home.viewmodels.HomeTagVModule mData;

  /**
   * flMain comes first and tvTag second, matching the order in which the subclass reads its
   * bindings array.
   */
  protected HomeItemTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flMain, androidx.appcompat.widget.AppCompatTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
    this.tvTag = tvTag;
  }

  /**
   * Left to the concrete binding, which decides how a new value schedules the tag text update.
   */
  public abstract void setData(@Nullable com.heytap.store.home.viewmodels.HomeTagVModule data);

  @Nullable
  public com.heytap.store.home.viewmodels.HomeTagVModule getData() {
    // Returns the last stored value, or null before setData or after setData(null).
    return mData;
  }

  @NonNull
  public static HomeItemTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the same result as the deprecated overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only provides layout params to the inflated chip.
    return ViewDataBinding.<HomeItemTagItemBinding>inflateInternal(inflater, R.layout.home_item_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent; the caller supplies the container later.
    return ViewDataBinding.<HomeItemTagItemBinding>inflateInternal(inflater, R.layout.home_item_tag_item, null, false, component);
  }

  public static HomeItemTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because bind chooses the class by this layout id.
    return (HomeItemTagItemBinding)bind(component, view, R.layout.home_item_tag_item);
  }
}

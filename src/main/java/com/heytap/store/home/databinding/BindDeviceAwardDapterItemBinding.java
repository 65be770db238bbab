/*
 * Gives typed access to the award item layout and its tvAwardName text view. The inflate overloads
 * build the layout and return its binding, and bind wraps a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * component versions, which do the work.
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

public abstract class BindDeviceAwardDapterItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAwardName;

  /**
   * Subclasses pass the count of observable fields they watch and the text view they found in the
   * layout.
   */
  protected BindDeviceAwardDapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvAwardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAwardName = tvAwardName;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view is returned unattached.
   */
  @NonNull
  public static BindDeviceAwardDapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindDeviceAwardDapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindDeviceAwardDapterItemBinding>inflateInternal(inflater, R.layout.bind_device_award_dapter_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are dropped.
   */
  @NonNull
  public static BindDeviceAwardDapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindDeviceAwardDapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BindDeviceAwardDapterItemBinding>inflateInternal(inflater, R.layout.bind_device_award_dapter_item, null, false, component);
  }

  /**
   * The view must be the root of bind_device_award_dapter_item.
   */
  public static BindDeviceAwardDapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindDeviceAwardDapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BindDeviceAwardDapterItemBinding)bind(component, view, R.layout.bind_device_award_dapter_item);
  }
}

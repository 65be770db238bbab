/*
 * Gives typed access to the award dialog layout: its close icon, title, award list and button.
 * inflate builds the layout and returns its binding, and bind wraps an existing root view of it.
 * The overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which do the work.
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

public abstract class BindDeviceAwardDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAward;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Subclasses pass the views in this order: close icon, award list, button, title;
   * _localFieldCount is how many observable fields they watch.
   */
  protected BindDeviceAwardDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivClose, androidx.recyclerview.widget.RecyclerView rvAward, androidx.appcompat.widget.AppCompatTextView tvButton, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvAward = rvAward;
    this.tvButton = tvButton;
    this.tvTitle = tvTitle;
  }

  /**
   * root may be null; when attachToRoot is true the inflated view is added to root, and the result
   * is still this binding rather than root.
   */
  @NonNull
  public static BindDeviceAwardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindDeviceAwardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindDeviceAwardDialogLayoutBinding>inflateInternal(inflater, R.layout.bind_device_award_dialog_layout, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root's layout_ attributes from XML are ignored, so set layout params
   * when adding the view.
   */
  @NonNull
  public static BindDeviceAwardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindDeviceAwardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BindDeviceAwardDialogLayoutBinding>inflateInternal(inflater, R.layout.bind_device_award_dialog_layout, null, false, component);
  }

  public static BindDeviceAwardDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds view against bind_device_award_dialog_layout and casts the result to this type.
   */
  @Deprecated
  public static BindDeviceAwardDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BindDeviceAwardDialogLayoutBinding)bind(component, view, R.layout.bind_device_award_dialog_layout);
  }
}

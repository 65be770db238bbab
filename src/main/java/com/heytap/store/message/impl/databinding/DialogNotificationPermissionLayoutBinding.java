/*
 * Declares the binding for dialog_notification_permission_layout, exposing four views: an open
 * button, a close image, a tip image and a tip text. It has no bindable variables, so callers set
 * contents and listeners on these views directly. Static inflate overloads build the layout, and
 * bind overloads wrap a view that is already inflated. Each passes the default binding component
 * when none is given. DialogNotificationPermissionLayoutBindingImpl supplies the view lookup
 * through its id table.
 */
package com.heytap.store.message.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.message.impl.R;

public abstract class DialogNotificationPermissionLayoutBinding extends ViewDataBinding {
  /**
   * Comes from the bt_open id, mapped to slot 4 by the subclass.
   */
  @NonNull
  public final AppCompatButton btOpen;

  /**
   * Comes from the iv_close id, mapped to slot 1.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Comes from the iv_tip id, mapped to slot 2.
   */
  @NonNull
  public final AppCompatImageView ivTip;

  /**
   * Comes from the tv_tip id, mapped to slot 3.
   */
  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * The subclass passes the mapped views in this parameter order, not in slot order, so reordering
   * these parameters means changing its casts too.
   */
  protected DialogNotificationPermissionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btOpen, AppCompatImageView ivClose,
      AppCompatImageView ivTip, AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOpen = btOpen;
    this.ivClose = ivClose;
    this.ivTip = ivTip;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogNotificationPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the dialog content detached, ready for the
    // caller to place.
    return ViewDataBinding.<DialogNotificationPermissionLayoutBinding>inflateInternal(inflater, R.layout.dialog_notification_permission_layout, null, false, component);
  }

  @NonNull
  public static DialogNotificationPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNotificationPermissionLayoutBinding>inflateInternal(inflater, R.layout.dialog_notification_permission_layout, root, attachToRoot, component);
  }

  public static DialogNotificationPermissionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationPermissionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_notification_permission_layout.
    return (DialogNotificationPermissionLayoutBinding)bind(component, view, R.layout.dialog_notification_permission_layout);
  }
}

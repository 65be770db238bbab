/*
 * Declares the binding for item_notification_message, whose single exposed view is a
 * NotificationItemView. It has no bindable variables, so callers reach the view through
 * notificationView and set its data directly. The static inflate overloads create the layout,
 * either detached or under a given parent. The bind overloads wrap an existing view. All of them
 * end in ViewDataBinding with this layout id and, when no component is passed, the default binding
 * component from DataBindingUtil.
 */
package com.heytap.store.message.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.message.component.message.NotificationItemView;
import com.heytap.store.message.impl.R;

public abstract class ItemNotificationMessageBinding extends ViewDataBinding {
  /**
   * This is also the layout's root, which the subclass maps from slot 0.
   */
  @NonNull
  public final NotificationItemView notificationView;

  protected ItemNotificationMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NotificationItemView notificationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationView = notificationView;
  }

  @NonNull
  public static ItemNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached item view, as a list adapter would
    // want before adding it itself.
    return ViewDataBinding.<ItemNotificationMessageBinding>inflateInternal(inflater, R.layout.item_notification_message, null, false, component);
  }

  @NonNull
  public static ItemNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and root also supplies the
    // layout params.
    return ViewDataBinding.<ItemNotificationMessageBinding>inflateInternal(inflater, R.layout.item_notification_message, root, attachToRoot, component);
  }

  public static ItemNotificationMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_notification_message.
    return (ItemNotificationMessageBinding)bind(component, view, R.layout.item_notification_message);
  }
}

/*
 * Holds typed references to the close icon, the enable button and the text of the
 * message_notification_tip_bar layout, with static factories that inflate that layout or attach to
 * a view already built from it. The overloads without a component argument pass DataBindingUtil's
 * default component and delegate to the overloads that take one, which call ViewDataBinding with
 * the layout id. The view fields are final and assigned once in the constructor, and the class
 * declares no bindable variables, so the views are driven directly through the fields.
 */
package com.heytap.store.message.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.message.impl.R;

public abstract class MessageNotificationTipBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnEnableNow;

  @NonNull
  public final AppCompatImageView ivTipClose;

  @NonNull
  public final AppCompatTextView tvTipText;

  /**
   * Only stores the view references; the subclass passes them from its mapped array in this order,
   * so the order here must match.
   */
  protected MessageNotificationTipBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnEnableNow, AppCompatImageView ivTipClose,
      AppCompatTextView tvTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnableNow = btnEnableNow;
    this.ivTipClose = ivTipClose;
    this.tvTipText = tvTipText;
  }

  @NonNull
  public static MessageNotificationTipBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageNotificationTipBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageNotificationTipBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated bar is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MessageNotificationTipBarBinding>inflateInternal(inflater, R.layout.message_notification_tip_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageNotificationTipBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the bar is returned detached.
    return ViewDataBinding.<MessageNotificationTipBarBinding>inflateInternal(inflater, R.layout.message_notification_tip_bar, null, false, component);
  }

  public static MessageNotificationTipBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageNotificationTipBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by the message_notification_tip_bar id and casts
    // the result to this type.
    return (MessageNotificationTipBarBinding)bind(component, view, R.layout.message_notification_tip_bar);
  }
}

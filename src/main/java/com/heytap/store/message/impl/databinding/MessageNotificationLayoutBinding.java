/*
 * Gives typed access to the seven views of message_notification_layout plus one bindable variable,
 * a NotificationIEntity kept in mData. Instances come from the static inflate and bind factories;
 * the overloads without a component pass DataBindingUtil's default component and delegate to the
 * overloads that take one. getData only returns the stored entity, while setData is abstract so
 * the concrete subclass can record the change and schedule a binding pass. That pass copies the
 * entity's fields into the views, so the views change only after a set followed by a rebind.
 */
package com.heytap.store.message.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.message.component.message.NotificationIEntity;
import com.heytap.store.message.impl.R;

public abstract class MessageNotificationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCover;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDot;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDec;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected NotificationIEntity mData;

  /**
   * The seven views are assigned once, in the order the subclass passes them out of its mapped
   * array; a mismatch there would put the wrong view behind a field.
   */
  protected MessageNotificationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvCover, AppCompatImageView ivCover, AppCompatImageView ivDot,
      AppCompatTextView tvCount, AppCompatTextView tvDate, AppCompatTextView tvDec,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.ivDot = ivDot;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDec = tvDec;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MessageNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<MessageNotificationLayoutBinding>inflateInternal(inflater, R.layout.message_notification_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned layout is detached.
    return ViewDataBinding.<MessageNotificationLayoutBinding>inflateInternal(inflater, R.layout.message_notification_layout, null, false, component);
  }

  public static MessageNotificationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageNotificationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by the message_notification_layout id and casts
    // the result to this type.
    return (MessageNotificationLayoutBinding)bind(component, view, R.layout.message_notification_layout);
  }

  @Nullable
  public NotificationIEntity getData() {
    // Returns the last value given to setData, or null if none has been set.
    return mData;
  }

  /**
   * The subclass stores the entity, marks it dirty and requests a rebind, so the views change on
   * the next binding pass rather than during this call.
   */
  public abstract void setData(@Nullable NotificationIEntity data);
}

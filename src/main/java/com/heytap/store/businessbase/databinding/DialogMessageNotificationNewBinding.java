/*
 * Abstract binding for the dialog_message_notification_new layout. It keeps public references to
 * the allow button, the checkbox, the card and frame backgrounds, the message image and three text
 * views. It also declares two bindable variables: a CommonNotificationGuideConfig entity and an
 * IMessageNotificationsHandler. Static inflate and bind overloads produce an instance for that
 * layout through inflateInternal or the library's bind, and they supply the default binding
 * component when the caller passes none. The setters are left to a subclass; the getters return
 * whatever it last stored, or null before any set.
 */
package com.heytap.store.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.heytap.store.businessbase.R;
import com.heytap.store.businessbase.bean.CommonNotificationGuideConfig;
import com.heytap.store.businessbase.view.messageNotifacation.IMessageNotificationsHandler;

public abstract class DialogMessageNotificationNewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAllow;
  @NonNull
  public final AppCompatCheckBox cbBtn;
  @NonNull
  public final CardView cvBg;
  @NonNull
  public final FrameLayout flBg;
  @NonNull
  public final AppCompatImageView ivMessage;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvTerms;
  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass's setEntity and returned as is by getEntity, so it stays
   * null until the first set.
   */
  @Bindable
  protected CommonNotificationGuideConfig mEntity;

  /**
   * Same storage rule as mEntity: written by setHandler and read back unchanged by getHandler.
   */
  @Bindable
  protected IMessageNotificationsHandler mHandler;

  /**
   * The eight views follow the library's three standard arguments in alphabetical field order; a
   * subclass must keep this order, because the three TextView parameters would otherwise be
   * swapped without any type error.
   */
  protected DialogMessageNotificationNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAllow, AppCompatCheckBox cbBtn, CardView cvBg,
      FrameLayout flBg, AppCompatImageView ivMessage, TextView tvContent, TextView tvTerms,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.cbBtn = cbBtn;
    this.cvBg = cvBg;
    this.flBg = flBg;
    this.ivMessage = ivMessage;
    this.tvContent = tvContent;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  public abstract void setEntity(@Nullable CommonNotificationGuideConfig entity);

  @Nullable
  public CommonNotificationGuideConfig getEntity() {
    return mEntity;
  }

  public abstract void setHandler(@Nullable IMessageNotificationsHandler handler);

  @Nullable
  public IMessageNotificationsHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogMessageNotificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates, so every inflation path ends in an overload that carries an explicit binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMessageNotificationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMessageNotificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root's layout params from a parent are not
    // applied, and the caller attaches the view itself.
    return ViewDataBinding.<DialogMessageNotificationNewBinding>inflateInternal(inflater, R.layout.dialog_message_notification_new, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogMessageNotificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMessageNotificationNewBinding>inflateInternal(inflater, R.layout.dialog_message_notification_new, root, attachToRoot, component);
  }

  public static DialogMessageNotificationNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageNotificationNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one, and casts
    // the library's result to this type.
    return (DialogMessageNotificationNewBinding)bind(component, view, R.layout.dialog_message_notification_new);
  }
}

/*
 * Declares the views and two bindable variables, a SAASCustomMessageDialog and a
 * MessageDialogEntity, for the dialog_saas_message_notifation layout. The setters are left to a
 * subclass, which must also schedule the rebind. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view already
 * inflated from that layout. Overloads without a component argument fall back to DataBindingUtil's
 * default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.heytap.store.businessbase.R;
import com.heytap.store.businessbase.view.messageNotifacation.MessageDialogEntity;
import com.heytap.store.businessbase.view.messageNotifacation.SAASCustomMessageDialog;

public abstract class DialogSaasMessageNotifationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnStayConnected;

  @NonNull
  public final AppCompatCheckBox cbBtn;

  @NonNull
  public final FrameLayout dialogParentView;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read through getDialog. It is written only by the subclass setter, which also marks the
   * binding for a rebind.
   */
  @Bindable
  protected SAASCustomMessageDialog mDialog;

  @Bindable
  protected MessageDialogEntity mEntity;

  /**
   * The subclass passes the six views already cast from its bindings array. The fields are final
   * and annotated non-null from here on.
   */
  protected DialogSaasMessageNotifationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnStayConnected, AppCompatCheckBox cbBtn, FrameLayout dialogParentView,
      AppCompatImageView ivMessage, TextView tvTerms, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStayConnected = btnStayConnected;
    this.cbBtn = cbBtn;
    this.dialogParentView = dialogParentView;
    this.ivMessage = ivMessage;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(@Nullable SAASCustomMessageDialog dialog);

  @Nullable
  public SAASCustomMessageDialog getDialog() {
    return mDialog;
  }

  public abstract void setEntity(@Nullable MessageDialogEntity entity);

  @Nullable
  public MessageDialogEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static DialogSaasMessageNotifationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSaasMessageNotifationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaasMessageNotifationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Looks the binding up by this layout id and returns it as this abstract type. The object
    // returned is the subclass instance.
    return ViewDataBinding.<DialogSaasMessageNotifationBinding>inflateInternal(inflater, R.layout.dialog_saas_message_notifation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSaasMessageNotifationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the root view
    // itself.
    return ViewDataBinding.<DialogSaasMessageNotifationBinding>inflateInternal(inflater, R.layout.dialog_saas_message_notifation, null, false, component);
  }

  public static DialogSaasMessageNotifationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaasMessageNotifationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id for the lookup, so the view must have been inflated from
    // dialog_saas_message_notifation.
    return (DialogSaasMessageNotifationBinding)bind(component, view, R.layout.dialog_saas_message_notifation);
  }
}

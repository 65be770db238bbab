/*
 * Abstract binding for the dialog_message_notifation layout. It exposes the stay-connected button,
 * the parent frame, the message image and the description text, and it holds two bindable
 * variables: the CustomMessageDialog that receives clicks and the MessageDialogEntity that
 * supplies the text. The static inflate and bind overloads route to inflateInternal, or to the
 * library's bind, with this layout id, and they fill in the default binding component when none is
 * given. A subclass implements setDialog and setEntity, which store the values that the getters
 * return.
 */
package com.heytap.store.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.heytap.store.businessbase.R;
import com.heytap.store.businessbase.view.messageNotifacation.CustomMessageDialog;
import com.heytap.store.businessbase.view.messageNotifacation.MessageDialogEntity;

public abstract class DialogMessageNotifationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnStayConnected;
  @NonNull
  public final FrameLayout dialogParentView;
  @NonNull
  public final AppCompatImageView ivMessage;
  @NonNull
  public final TextView tvDesc;

  /**
   * The subclass reads this at click time, so while it is null the clicks on the button and the
   * image view do nothing.
   */
  @Bindable
  protected CustomMessageDialog mDialog;

  /**
   * Source of the button label and the description text; a null entity hands null text to both
   * views on the next pass.
   */
  @Bindable
  protected MessageDialogEntity mEntity;

  /**
   * The four views come from the subclass, which casts them out of the mapped bindings array, and
   * are stored as public fields for direct use.
   */
  protected DialogMessageNotifationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnStayConnected, FrameLayout dialogParentView,
      AppCompatImageView ivMessage, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStayConnected = btnStayConnected;
    this.dialogParentView = dialogParentView;
    this.ivMessage = ivMessage;
    this.tvDesc = tvDesc;
  }

  public abstract void setDialog(@Nullable CustomMessageDialog dialog);

  @Nullable
  public CustomMessageDialog getDialog() {
    return mDialog;
  }

  public abstract void setEntity(@Nullable MessageDialogEntity entity);

  @Nullable
  public MessageDialogEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static DialogMessageNotifationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMessageNotifationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMessageNotifationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, which leaves the caller to place the dialog view.
    return ViewDataBinding.<DialogMessageNotifationBinding>inflateInternal(inflater, R.layout.dialog_message_notifation, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogMessageNotifationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here or in the overload above, always passing this layout id to
    // inflateInternal.
    return ViewDataBinding.<DialogMessageNotifationBinding>inflateInternal(inflater, R.layout.dialog_message_notifation, root, attachToRoot, component);
  }

  public static DialogMessageNotifationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageNotifationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout, and casts the library's result to this
    // type.
    return (DialogMessageNotifationBinding)bind(component, view, R.layout.dialog_message_notifation);
  }
}

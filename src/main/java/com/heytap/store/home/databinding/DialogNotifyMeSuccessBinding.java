/*
 * Holds the view references for the notify-me success dialog layout and a bindable
 * NotifyMeSuccessVModel. It also provides static helpers that either inflate that layout or wrap
 * an already inflated view. Each inflate overload ends in inflateInternal with the success layout
 * id, and the overloads without a component pass the default data binding component. setData is
 * left abstract, while getData returns the mData field.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;
import com.heytap.store.home.viewmodels.NotifyMeSuccessVModel;

public abstract class DialogNotifyMeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSuccess;

  @NonNull
  public final AppCompatButton tvSuccessButton;

  @NonNull
  public final AppCompatTextView tvSuccessDes;

  @NonNull
  public final AppCompatTextView tvSuccessTitle;

  @Bindable
  protected NotifyMeSuccessVModel mData;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass will register.
   */
  protected DialogNotifyMeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSuccess, AppCompatButton tvSuccessButton,
      AppCompatTextView tvSuccessDes, AppCompatTextView tvSuccessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSuccess = ivSuccess;
    this.tvSuccessButton = tvSuccessButton;
    this.tvSuccessDes = tvSuccessDes;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  public abstract void setData(@Nullable NotifyMeSuccessVModel data);

  @Nullable
  public NotifyMeSuccessVModel getData() {
    return mData;
  }

  @NonNull
  public static DialogNotifyMeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNotifyMeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached (null parent, attach false), so no parent
    // layout params are applied to its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotifyMeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNotifyMeSuccessBinding>inflateInternal(inflater, R.layout.dialog_notify_me_success, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogNotifyMeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here with the success dialog's layout id. The component argument is
    // passed through unchanged.
    return ViewDataBinding.<DialogNotifyMeSuccessBinding>inflateInternal(inflater, R.layout.dialog_notify_me_success, parent, attachToParent, component);
  }

  public static DialogNotifyMeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotifyMeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view that already holds this layout instead of inflating a new one,
    // casting the result to this type.
    return (DialogNotifyMeSuccessBinding)bind(component, view, R.layout.dialog_notify_me_success);
  }
}

/*
 * Wraps the dialog_notify_me layout in a typed holder that exposes its twelve views as final
 * fields and keeps a bindable NotifyMeVModel. The short inflate and bind overloads add
 * DataBindingUtil's default component and pass the call on to the overloads that inflate or bind
 * against R.layout.dialog_notify_me. The model is held in mData and read through getData. setData
 * is abstract, so storing a new model and rebinding the views to it is a subclass's job. The view
 * fields are assigned only in the constructor, which a subclass calls with the views it has
 * mapped.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;
import com.heytap.store.home.viewmodels.NotifyMeVModel;

/**
 * Abstract; callers obtain instances through the static factories and work with this type.
 */
public abstract class DialogNotifyMeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final LinearLayout editLinear;

  @NonNull
  public final AppCompatTextView errorTip;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView prefix;

  @NonNull
  public final AppCompatTextView protocol;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton radioEmail;

  @NonNull
  public final RadioButton radioSms;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatButton tvSureButton;

  @Bindable
  protected NotifyMeVModel mData;

  /**
   * The views arrive already looked up, so each field is assigned once in order and is never
   * replaced.
   */
  protected DialogNotifyMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editInput, LinearLayout editLinear, AppCompatTextView errorTip,
      AppCompatImageView ivClose, AppCompatTextView prefix, AppCompatTextView protocol,
      RadioGroup radio, RadioButton radioEmail, RadioButton radioSms, AppCompatTextView subTitle,
      AppCompatTextView title, AppCompatButton tvSureButton) {
    // _localFieldCount tells the superclass how many observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.editInput = editInput;
    this.editLinear = editLinear;
    this.errorTip = errorTip;
    this.ivClose = ivClose;
    this.prefix = prefix;
    this.protocol = protocol;
    this.radio = radio;
    this.radioEmail = radioEmail;
    this.radioSms = radioSms;
    this.subTitle = subTitle;
    this.title = title;
    this.tvSureButton = tvSureButton;
  }

  @NonNull
  public static DialogNotifyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNotifyMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static DialogNotifyMeBinding bind(@NonNull View view) {
    // May return null, as the @Nullable result declares.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNotifyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogNotifyMeBinding>inflateInternal(inflater, R.layout.dialog_notify_me, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNotifyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view whose placement is left to the
    // caller.
    return ViewDataBinding.<DialogNotifyMeBinding>inflateInternal(inflater, R.layout.dialog_notify_me, null, false, component);
  }

  @Deprecated
  @Nullable
  public static DialogNotifyMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was created for dialog_notify_me.
    return (DialogNotifyMeBinding)bind(component, view, R.layout.dialog_notify_me);
  }

  @Nullable
  public NotifyMeVModel getData() {
    // Returns null until a model has been set through setData.
    return mData;
  }

  /**
   * An implementation must store the model in mData and request a rebind so the views reflect it.
   */
  public abstract void setData(@Nullable NotifyMeVModel data);
}

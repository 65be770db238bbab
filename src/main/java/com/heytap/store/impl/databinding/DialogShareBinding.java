/*
 * Abstract data binding for the share dialog layout that holds the six views of that layout and a
 * bindable DialogGeneralShareVModel, with setData left to a subclass. Every inflate overload
 * reaches inflateInternal with R.layout.dialog_share. bind goes through the data binding mapper,
 * which checks the root tag and creates DialogShareBindingImpl.
 */
package com.heytap.store.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.impl.R;
import com.heytap.store.impl.viewmodels.DialogGeneralShareVModel;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final LinearLayout llWhatsapp;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * getData returns whatever was last stored here, and null before any value is stored.
   */
  @Bindable
  protected DialogGeneralShareVModel mData;

  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, LinearLayout llCopy, LinearLayout llFacebook,
      LinearLayout llTwitter, LinearLayout llWhatsapp, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llCopy = llCopy;
    this.llFacebook = llFacebook;
    this.llTwitter = llTwitter;
    this.llWhatsapp = llWhatsapp;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable DialogGeneralShareVModel data);

  @Nullable
  public DialogGeneralShareVModel getData() {
    return mData;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated with root null and attachToRoot false, so it gets no
    // layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which throws if the view's tag is missing or is not the
    // dialog_share tag instead of returning a mismatched binding.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}

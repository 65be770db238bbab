/*
 * Holds the views of the country picker dialog and its one data variable, and offers the static
 * entry points that create a binding for dialog_country_picker_layout. Every inflate overload ends
 * in inflateInternal with that layout id, and every bind overload ends in ViewDataBinding.bind.
 * The overloads without a component pass DataBindingUtil's default one. setData is left to the
 * subclass, which records the change and schedules a rebind; getData just returns what was last
 * set.
 */
package com.heytap.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.R;
import com.heytap.store.viewmodel.DialogCountryPickerVModel;

/**
 * Binding for the country picker dialog: the list of stores and the confirm button, plus a
 * DialogCountryPickerVModel data variable.
 */
public abstract class DialogCountryPickerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Last value given to setData, and null until then; while it is null the bound views fall back
   * to no text and zero bottom padding.
   */
  @Bindable
  protected DialogCountryPickerVModel mData;

  protected DialogCountryPickerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConfirm, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public DialogCountryPickerVModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable DialogCountryPickerVModel data);

  @NonNull
  public static DialogCountryPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static DialogCountryPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCountryPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCountryPickerLayoutBinding>inflateInternal(inflater, R.layout.dialog_country_picker_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCountryPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCountryPickerLayoutBinding>inflateInternal(inflater, R.layout.dialog_country_picker_layout, null, false, component);
  }

  /**
   * The cast holds only for a view that is the root of a dialog_country_picker_layout inflation.
   */
  public static DialogCountryPickerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCountryPickerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCountryPickerLayoutBinding)ViewDataBinding.bind(component, view, R.layout.dialog_country_picker_layout);
  }
}

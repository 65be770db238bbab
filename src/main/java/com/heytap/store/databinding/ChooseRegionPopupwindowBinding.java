/*
 * Typed holder for the choose_region_popupwindow layout: two AppCompatButtons, a checkbox, four
 * text views and a bindable ChooseRegionVModel held in mData. Callers get an instance through the
 * inflate overloads, which create the views from the layout, or through bind, which wraps an
 * existing view tree. Each variant without a component argument substitutes
 * DataBindingUtil.getDefaultComponent(). The view fields are fixed at construction, while mData
 * changes only through the abstract setData that a concrete subclass implements.
 */
package com.heytap.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.R;
import com.heytap.store.viewmodel.ChooseRegionVModel;

public abstract class ChooseRegionPopupwindowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatCheckBox ivCheck;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvOr;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  /**
   * Stays null until setData runs. getData returns it as is, so callers must allow for null.
   */
  @Bindable
  protected ChooseRegionVModel mData;

  /**
   * _localFieldCount goes straight to ViewDataBinding and gives the number of observable fields
   * the library tracks for this binding.
   */
  protected ChooseRegionPopupwindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatButton confirmButton,
      AppCompatTextView content, AppCompatCheckBox ivCheck, AppCompatTextView title,
      AppCompatTextView tvOr, AppCompatTextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.ivCheck = ivCheck;
    this.title = title;
    this.tvOr = tvOr;
    this.tvPrivacy = tvPrivacy;
  }

  @Nullable
  public ChooseRegionVModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable ChooseRegionVModel data);

  @NonNull
  public static ChooseRegionPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseRegionPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChooseRegionPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseRegionPopupwindowBinding>inflateInternal(inflater, R.layout.choose_region_popupwindow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChooseRegionPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attachToRoot is fixed at false, so the returned root is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ChooseRegionPopupwindowBinding>inflateInternal(inflater, R.layout.choose_region_popupwindow, null, false, component);
  }

  public static ChooseRegionPopupwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseRegionPopupwindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (ChooseRegionPopupwindowBinding)ViewDataBinding.bind(component, view, R.layout.choose_region_popupwindow);
  }
}

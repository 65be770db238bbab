/*
 * Abstract binding for the dialog_general_loading layout: it holds the inflated
 * CircularProgressBar and the bound DialogGeneralLoadingVModel. Its static inflate and bind
 * methods build an instance through the data binding library. The shorter inflate overloads pass
 * the default binding component on to the component-taking forms, which call inflateInternal with
 * the layout id. A subclass supplies setData, which stores the model that getData returns.
 */
package com.heytap.store.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.R;
import com.heytap.store.businessbase.viewmodel.DialogGeneralLoadingVModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class DialogGeneralLoadingBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar circularProgressBar;

  /**
   * Written only by the subclass's setData, so getData returns null until a model has been set.
   */
  @Bindable
  protected DialogGeneralLoadingVModel mData;

  /**
   * The progress bar is handed in by the subclass after it casts it out of the array mapped from
   * the layout.
   */
  protected DialogGeneralLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar circularProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressBar = circularProgressBar;
  }

  public abstract void setData(@Nullable DialogGeneralLoadingVModel data);

  @Nullable
  public DialogGeneralLoadingVModel getData() {
    return mData;
  }

  @NonNull
  public static DialogGeneralLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGeneralLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGeneralLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree comes back detached, and no
    // parent layout params are applied to its root.
    return ViewDataBinding.<DialogGeneralLoadingBinding>inflateInternal(inflater, R.layout.dialog_general_loading, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogGeneralLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGeneralLoadingBinding>inflateInternal(inflater, R.layout.dialog_general_loading, root, attachToRoot, component);
  }

  public static DialogGeneralLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGeneralLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout instead of inflating a new one, and casts
    // the library's result to this type.
    return (DialogGeneralLoadingBinding)bind(component, view, R.layout.dialog_general_loading);
  }
}

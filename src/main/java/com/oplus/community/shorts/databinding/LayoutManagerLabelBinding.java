/*
 * Declares the binding for a label layout that has one bindable Integer and no public view
 * handles. It also provides factories that inflate layout_manager_label or wrap a view already
 * inflated from it. The concrete subclass turns the Integer into the label text.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;

public abstract class LayoutManagerLabelBinding extends ViewDataBinding {
  /**
   * The subclass passes this value to Context.getString, so it is used as a string resource id,
   * not as a number to print.
   */
  @Bindable
  protected Integer mData;

  /**
   * No views are passed up, because the root is the only bound view and the subclass keeps it.
   */
  protected LayoutManagerLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable Integer data);

  @Nullable
  public Integer getData() {
    return mData;
  }

  @NonNull
  public static LayoutManagerLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutManagerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutManagerLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_manager_label, null, false, component);
  }

  @NonNull
  public static LayoutManagerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutManagerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutManagerLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_manager_label, root, attachToRoot, component);
  }

  public static LayoutManagerLabelBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManagerLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutManagerLabelBinding)ViewDataBinding.bind(component, view, R.layout.layout_manager_label);
  }
}

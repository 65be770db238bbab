/*
 * Gives typed access to the bottom tip layout and its content text view. inflate builds the layout
 * and returns its binding, and bind wraps an existing root view of it. The overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the deprecated versions.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

public abstract class BottomTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView content;

  /**
   * Subclasses pass the number of observable fields they watch, then the content view found in the
   * layout.
   */
  protected BottomTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static BottomTipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates bottom_tip_layout; root and attachToRoot only decide the parent and whether
   * the view joins it.
   */
  @NonNull
  @Deprecated
  public static BottomTipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomTipLayoutBinding>inflateInternal(inflater, R.layout.bottom_tip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomTipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomTipLayoutBinding>inflateInternal(inflater, R.layout.bottom_tip_layout, null, false, component);
  }

  public static BottomTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds view under bottom_tip_layout and casts the result to this type.
   */
  @Deprecated
  public static BottomTipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomTipLayoutBinding)bind(component, view, R.layout.bottom_tip_layout);
  }
}

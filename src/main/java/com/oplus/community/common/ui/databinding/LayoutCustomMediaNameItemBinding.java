/*
 * Holds a typed reference to the single TextView of the media-name item layout and supplies static
 * factories that inflate that layout or bind to an existing view inflated from it. Overloads
 * without a component argument delegate, using DataBindingUtil's default component, to deprecated
 * overloads. Those call ViewDataBinding.bind or inflateInternal with
 * R.layout.layout_custom_media_name_item and cast the result.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;

public abstract class LayoutCustomMediaNameItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMediaName;

  /**
   * tvMediaName is the only view kept. The concrete subclass takes it from slot 0 of its mapped
   * array, which is the layout's root.
   */
  protected LayoutCustomMediaNameItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMediaName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMediaName = tvMediaName;
  }

  public static LayoutCustomMediaNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCustomMediaNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root right away. With false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomMediaNameItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCustomMediaNameItemBinding)bind(component, view, R.layout.layout_custom_media_name_item);
  }

  @Deprecated
  @NonNull
  public static LayoutCustomMediaNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutCustomMediaNameItemBinding)inflateInternal(inflater, R.layout.layout_custom_media_name_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomMediaNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomMediaNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attachToRoot, so the returned view is unattached.
    return (LayoutCustomMediaNameItemBinding)inflateInternal(inflater, R.layout.layout_custom_media_name_item, null, false, component);
  }
}

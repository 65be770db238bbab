/*
 * Holds typed references to the three views of the custom button layout (an ImageView, a
 * LinearLayout and a TextView) and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Each factory without a component argument calls its
 * deprecated twin with DataBindingUtil's default component. That twin passes
 * R.layout.layout_custom_button to ViewDataBinding's bind or inflateInternal and casts the result
 * to this type.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;

public abstract class LayoutCustomButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvBtn;

  /**
   * Subclasses pass views they have already located in the inflated tree. _localFieldCount is the
   * number of observable fields the binding tracks, and the concrete subclass passes zero.
   */
  protected LayoutCustomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBtn, LinearLayout llBtn, TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBtn = ivBtn;
    this.llBtn = llBtn;
    this.tvBtn = tvBtn;
  }

  public static LayoutCustomButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is produced for the view, which is what lets the
    // result be cast to this type.
    return (LayoutCustomButtonBinding)bind(component, view, R.layout.layout_custom_button);
  }

  @Deprecated
  @NonNull
  public static LayoutCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutCustomButtonBinding)inflateInternal(inflater, R.layout.layout_custom_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root params are not resolved against a container and the view
    // comes back detached, so the caller must add it to a hierarchy.
    return (LayoutCustomButtonBinding)inflateInternal(inflater, R.layout.layout_custom_button, null, false, component);
  }
}

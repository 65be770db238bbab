/*
 * Ties the sticker_grid_label layout to a single text label. The abstract type keeps the TextView
 * and the last bound label string, and a subclass supplies setLabel and the drawing. Each inflate
 * and bind overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one, so every path reaches inflateInternal or bind with the
 * same layout id.
 */
package com.oplus.community.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.sticker.R;

public abstract class StickerGridLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  /**
   * Holds the value given to setLabel, and getLabel returns it at once, before the deferred rebind
   * has updated the view.
   */
  @Bindable
  protected String mLabel;

  protected StickerGridLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static StickerGridLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StickerGridLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerGridLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<StickerGridLabelBinding>inflateInternal(inflater, R.layout.sticker_grid_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StickerGridLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<StickerGridLabelBinding>inflateInternal(inflater, R.layout.sticker_grid_label, null, false, component);
  }

  public static StickerGridLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickerGridLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sticker_grid_label.
    return (StickerGridLabelBinding)bind(component, view, R.layout.sticker_grid_label);
  }
}

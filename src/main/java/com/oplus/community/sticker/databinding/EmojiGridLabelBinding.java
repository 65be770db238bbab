/*
 * Typed handle for the emoji_grid_label layout: it exposes the layout's TextView as label and
 * holds a bindable label string. The setter is abstract so the concrete binding can track the
 * change and schedule a rebind; getLabel just returns the stored field. inflate creates the
 * binding while inflating the layout, and bind attaches one to a view already inflated from it.
 * Both go through ViewDataBinding with the layout id, and the overloads without a component fall
 * back to DataBindingUtil's default component.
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

public abstract class EmojiGridLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  protected String mLabel;

  protected EmojiGridLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static EmojiGridLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmojiGridLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiGridLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmojiGridLabelBinding>inflateInternal(inflater, R.layout.emoji_grid_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmojiGridLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmojiGridLabelBinding>inflateInternal(inflater, R.layout.emoji_grid_label, null, false, component);
  }

  public static EmojiGridLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiGridLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from emoji_grid_label, because ViewDataBinding.bind
    // looks the binding up by that layout id.
    return (EmojiGridLabelBinding)bind(component, view, R.layout.emoji_grid_label);
  }
}

/*
 * Typed handle for the layout_sticker_preview layout: it exposes the layout's ImageView and holds
 * one bindable variable, sticker, which is typed as Previewable rather than Sticker. setSticker is
 * abstract so the concrete binding can mark the change and schedule a rebind; getSticker returns
 * the stored field. inflate creates the binding while inflating the layout, and bind wraps a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.oplus.community.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.oplus.community.sticker.ui.entity.Previewable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.sticker.R;

public abstract class LayoutStickerPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected Previewable mSticker;

  protected LayoutStickerPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setSticker(@Nullable Previewable sticker);

  @Nullable
  public Previewable getSticker() {
    return mSticker;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static LayoutStickerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStickerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStickerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStickerPreviewBinding>inflateInternal(inflater, R.layout.layout_sticker_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutStickerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStickerPreviewBinding>inflateInternal(inflater, R.layout.layout_sticker_preview, null, false, component);
  }

  public static LayoutStickerPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStickerPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_sticker_preview, since the binding is
    // looked up by that layout id.
    return (LayoutStickerPreviewBinding)bind(component, view, R.layout.layout_sticker_preview);
  }
}

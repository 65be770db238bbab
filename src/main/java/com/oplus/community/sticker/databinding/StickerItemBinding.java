/*
 * Binds the sticker_item layout to a sticker and a handler. It exposes the image, its container
 * and the title view, and keeps the two bound values that a subclass writes through setSticker and
 * setHandler. The subclass reads those values when drawing and when reacting to taps. The inflate
 * and bind overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the overloads that take one, which pass the sticker_item layout id on.
 */
package com.oplus.community.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.sticker.R;
import com.oplus.community.sticker.ui.StickerHandler;
import com.oplus.community.sticker.ui.entity.Previewable;

public abstract class StickerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView title;

  /**
   * The last sticker passed to setSticker; getSticker returns it directly, or null if none was
   * set.
   */
  @Bindable
  protected Previewable mSticker;

  /**
   * Receives taps and long presses on the image container.
   */
  @Bindable
  protected StickerHandler mHandler;

  protected StickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout imageContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageContainer = imageContainer;
    this.title = title;
  }

  public abstract void setSticker(@Nullable Previewable sticker);

  @Nullable
  public Previewable getSticker() {
    return mSticker;
  }

  public abstract void setHandler(@Nullable StickerHandler handler);

  @Nullable
  public StickerHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<StickerItemBinding>inflateInternal(inflater, R.layout.sticker_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no parent layout parameters are applied.
    return ViewDataBinding.<StickerItemBinding>inflateInternal(inflater, R.layout.sticker_item, null, false, component);
  }

  public static StickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sticker_item.
    return (StickerItemBinding)bind(component, view, R.layout.sticker_item);
  }
}

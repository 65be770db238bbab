/*
 * Typed handle for the emoji_item layout: it exposes the layout's TextView as emoji and holds two
 * bindable variables, the Sticker shown in the view and the StickerHandler told about taps. The
 * setters are abstract so the concrete binding can mark changes and schedule rebinds, while the
 * getters return the stored fields. inflate builds the binding while inflating emoji_item, and
 * bind wraps a view already inflated from it. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.oplus.community.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oplus.community.sticker.ui.StickerHandler;
import com.oplus.community.sticker.ui.entity.Sticker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.sticker.R;

public abstract class EmojiItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView emoji;

  @Bindable
  protected Sticker mSticker;

  @Bindable
  protected StickerHandler mHandler;

  protected EmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emoji = emoji;
  }

  public abstract void setSticker(@Nullable Sticker sticker);

  @Nullable
  public Sticker getSticker() {
    return mSticker;
  }

  public abstract void setHandler(@Nullable StickerHandler handler);

  @Nullable
  public StickerHandler getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmojiItemBinding>inflateInternal(inflater, R.layout.emoji_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmojiItemBinding>inflateInternal(inflater, R.layout.emoji_item, null, false, component);
  }

  public static EmojiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmojiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from emoji_item, since ViewDataBinding.bind picks the binding
    // by that layout id.
    return (EmojiItemBinding)bind(component, view, R.layout.emoji_item);
  }
}

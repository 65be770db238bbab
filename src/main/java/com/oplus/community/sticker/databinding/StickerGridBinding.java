/*
 * Typed handle for the sticker_grid layout, which covers three states of a sticker pack. The
 * downloading block holds a progress bar and text, the error block holds a failure message and a
 * retry button, and the RecyclerView holds the sticker grid. All seven views are exposed as public
 * final fields, and the one bindable variable is the StickerPackHandler. inflate creates the
 * binding while inflating sticker_grid, and bind wraps a view already inflated from it. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.oplus.community.sticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oplus.community.sticker.ui.StickerPackHandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.sticker.R;

public abstract class StickerGridBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final LinearLayout downloading;

  @NonNull
  public final LinearLayout downloadingError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecyclerView stickerGrid;

  @NonNull
  public final TextView textViewFailed;

  @Bindable
  protected StickerPackHandler mHandler;

  /**
   * Views arrive in alphabetical order of their field names, not in layout order, so the concrete
   * binding must pass them in exactly this sequence.
   */
  protected StickerGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonRetry,
      LinearLayout downloading,
      LinearLayout downloadingError,
      ProgressBar progressBar,
      TextView progressText,
      RecyclerView stickerGrid,
      TextView textViewFailed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRetry = buttonRetry;
    this.downloading = downloading;
    this.downloadingError = downloadingError;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.stickerGrid = stickerGrid;
    this.textViewFailed = textViewFailed;
  }

  /**
   * Abstract so the concrete binding can mark the change and schedule a rebind; getHandler returns
   * the stored field.
   */
  public abstract void setHandler(@Nullable StickerPackHandler handler);

  @Nullable
  public StickerPackHandler getHandler() {
    return mHandler;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static StickerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StickerGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StickerGridBinding>inflateInternal(inflater, R.layout.sticker_grid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StickerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StickerGridBinding>inflateInternal(inflater, R.layout.sticker_grid, null, false, component);
  }

  public static StickerGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickerGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from sticker_grid, since ViewDataBinding.bind chooses the
    // binding by that layout id.
    return (StickerGridBinding)bind(component, view, R.layout.sticker_grid);
  }
}

/*
 * Abstract binding for the comment layout. It exposes the image button, the sticker button and the
 * input text view, plus one bindable view-model variable whose setter a subclass provides. Each
 * static inflate and bind overload ends in inflateInternal or bind with the layout_comment
 * resource, and falls back to the default binding component when none is given.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;
import com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel;

public abstract class LayoutCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonImage;

  @NonNull
  public final ImageButton buttonSticker;

  @NonNull
  public final TextView inputText;

  /**
   * Written only by the subclass setter, which also marks the binding dirty, and read through
   * getViewModel.
   */
  @Bindable
  protected ArenaFullscreenViewModel mViewModel;

  /**
   * The three views come from the slots the subclass maps, and _localFieldCount is the number of
   * observable fields it watches.
   */
  protected LayoutCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonImage, ImageButton buttonSticker, TextView inputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonImage = buttonImage;
    this.buttonSticker = buttonSticker;
    this.inputText = inputText;
  }

  public abstract void setViewModel(@Nullable ArenaFullscreenViewModel viewModel);

  @Nullable
  public ArenaFullscreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommentBinding>inflateInternal(inflater, R.layout.layout_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  @Deprecated
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommentBinding>inflateInternal(inflater, R.layout.layout_comment, null, false, component);
  }

  /**
   * The cast holds only for a view that was inflated from layout_comment.
   */
  public static LayoutCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommentBinding)bind(component, view, R.layout.layout_comment);
  }
}

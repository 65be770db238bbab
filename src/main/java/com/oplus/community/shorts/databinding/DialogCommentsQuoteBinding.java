/*
 * Gives typed access to the two views of the quote dialog layout, a toolbar and a list, and
 * creates or attaches the concrete binding through inflate and bind; it declares no bound
 * variables.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.community.shorts.R;

public abstract class DialogCommentsQuoteBinding extends ViewDataBinding {
  /**
   * List view; its adapter and layout manager are set by callers, not by this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final COUIToolbar title;

  /**
   * The local field count is passed through to the base class; the concrete class passes 0 because
   * nothing in this layout is observed.
   */
  protected DialogCommentsQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, COUIToolbar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Attaching to root is left to the caller, and the default component is used.
   */
  @NonNull
  public static DialogCommentsQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommentsQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentsQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The deprecated paths let a caller pass a specific binding component. Both end in
    // inflateInternal with the quote layout id.
    return ViewDataBinding.<DialogCommentsQuoteBinding>inflateInternal(inflater, R.layout.dialog_comments_quote, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommentsQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentsQuoteBinding>inflateInternal(inflater, R.layout.dialog_comments_quote, root, attachToRoot, component);
  }

  /**
   * For a view that was already inflated from the quote layout.
   */
  public static DialogCommentsQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentsQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommentsQuoteBinding)bind(component, view, R.layout.dialog_comments_quote);
  }
}

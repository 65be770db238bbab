/*
 * Declares the data-binding class for webview_dialog_layout, exposing its ConstraintLayout, close
 * button, web container FrameLayout and progress bar as final fields. The inflate and bind
 * overloads only differ in which arguments they default. Those that take no binding component fill
 * it in from DataBindingUtil.getDefaultComponent. They all end in the ViewDataBinding library
 * helpers, which choose the concrete subclass registered for this layout id. The class is
 * abstract; the concrete work of rebinding is done in a subclass.
 */
package com.heytap.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class WebviewDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWebviewMain;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final CircularProgressBar pb;

  /**
   * _localFieldCount sets how many observable fields the base class tracks for change listeners;
   * the concrete subclass passes 0.
   */
  protected WebviewDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWebviewMain, AppCompatImageView close, FrameLayout flWeb,
      CircularProgressBar pb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWebviewMain = clWebviewMain;
    this.close = close;
    this.flWeb = flWeb;
    this.pb = pb;
  }

  @NonNull
  public static WebviewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebviewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the root is attached to the given container is decided by the library helper, using
    // attachToRoot.
    return ViewDataBinding.<WebviewDialogLayoutBinding>inflateInternal(inflater, R.layout.webview_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebviewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebviewDialogLayoutBinding>inflateInternal(inflater, R.layout.webview_dialog_layout, null, false, component);
  }

  public static WebviewDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the result is cast
    // down to this type.
    return (WebviewDialogLayoutBinding)bind(component, view, R.layout.webview_dialog_layout);
  }
}

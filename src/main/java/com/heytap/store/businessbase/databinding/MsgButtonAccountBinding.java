/*
 * Declares the two views of the msg_button_account layout, an image view and a text view named
 * ivDot, for a binding with no bindable variables. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view already
 * inflated from that layout. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.heytap.store.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.R;

public abstract class MsgButtonAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivButton;

  @NonNull
  public final AppCompatTextView ivDot;

  /**
   * The subclass supplies both views already cast. _localFieldCount tells the base class how many
   * observable fields it must track.
   */
  protected MsgButtonAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivButton, AppCompatTextView ivDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivButton = ivButton;
    this.ivDot = ivDot;
  }

  @NonNull
  public static MsgButtonAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MsgButtonAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgButtonAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Either way, the binding's
    // getRoot gives the layout's own top view.
    return ViewDataBinding.<MsgButtonAccountBinding>inflateInternal(inflater, R.layout.msg_button_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MsgButtonAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is left unattached for the caller to place.
    return ViewDataBinding.<MsgButtonAccountBinding>inflateInternal(inflater, R.layout.msg_button_account, null, false, component);
  }

  public static MsgButtonAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgButtonAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id for the lookup, so the view must have been inflated from
    // msg_button_account.
    return (MsgButtonAccountBinding)bind(component, view, R.layout.msg_button_account);
  }
}

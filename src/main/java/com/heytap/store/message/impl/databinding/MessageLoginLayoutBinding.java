/*
 * Holds typed references to the three views of the message_login_layout layout and offers static
 * factories that either inflate that layout or attach to a view already built from it. The
 * overloads without a component argument pass DataBindingUtil's default component and delegate to
 * the overloads that take one. Those overloads call into ViewDataBinding with the layout id, which
 * decides the concrete binding returned. The view fields are final and set once in the
 * constructor, so each binding keeps the same views for its whole life.
 */
package com.heytap.store.message.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.message.impl.R;

public abstract class MessageLoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btLogin;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final AppCompatTextView tvDec;

  /**
   * Only stores the view references it is given; instances are meant to come from inflate or bind.
   */
  protected MessageLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btLogin, LinearLayout llLogin, AppCompatTextView tvDec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.llLogin = llLogin;
    this.tvDec = tvDec;
  }

  @NonNull
  public static MessageLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root is used only
    // for the layout parameters of the new view.
    return ViewDataBinding.<MessageLoginLayoutBinding>inflateInternal(inflater, R.layout.message_login_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated layout detached from any parent.
    return ViewDataBinding.<MessageLoginLayoutBinding>inflateInternal(inflater, R.layout.message_login_layout, null, false, component);
  }

  public static MessageLoginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageLoginLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by the message_login_layout id and casts the
    // result to this type.
    return (MessageLoginLayoutBinding)bind(component, view, R.layout.message_login_layout);
  }
}

/*
 * Holds typed references to the image and the tip text of the message_page_empty layout and offers
 * static factories that inflate that layout or attach to a view already built from it. The
 * overloads without a component argument pass DataBindingUtil's default component and delegate to
 * the overloads that take one, which call ViewDataBinding with the layout id. The two view fields
 * are final and set once in the constructor, and no bindable variables are declared, so callers
 * set the image and text directly through these fields.
 */
package com.heytap.store.message.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.message.impl.R;

public abstract class MessagePageEmptyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatTextView tvMessageTip;

  /**
   * Only stores the two view references; callers obtain instances through inflate or bind.
   */
  protected MessagePageEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImg, AppCompatTextView tvMessageTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvMessageTip = tvMessageTip;
  }

  @NonNull
  public static MessagePageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessagePageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessagePageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MessagePageEmptyBinding>inflateInternal(inflater, R.layout.message_page_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessagePageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout is returned detached.
    return ViewDataBinding.<MessagePageEmptyBinding>inflateInternal(inflater, R.layout.message_page_empty, null, false, component);
  }

  public static MessagePageEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessagePageEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by the message_page_empty id and casts the result
    // to this type.
    return (MessagePageEmptyBinding)bind(component, view, R.layout.message_page_empty);
  }
}

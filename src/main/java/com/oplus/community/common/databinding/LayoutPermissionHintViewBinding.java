/*
 * Gives typed access to the permission hint layout through a tvPermissionHint field that points at
 * its hint text view. The inflate overloads build the view tree from that layout. The bind
 * overloads wrap a tree that is already inflated. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one, so
 * every path ends in inflateInternal or the base bind with the same layout resource.
 */
package com.oplus.community.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.R;

public abstract class LayoutPermissionHintViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPermissionHint;

  /**
   * Subclasses pass in the text view they found in the inflated tree; it is stored once in a final
   * field and never replaced.
   */
  protected LayoutPermissionHintViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPermissionHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPermissionHint = tvPermissionHint;
  }

  @NonNull
  public static LayoutPermissionHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPermissionHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, which the caller must add to
    // a parent itself.
    return ViewDataBinding.<LayoutPermissionHintViewBinding>inflateInternal(inflater, R.layout.layout_permission_hint_view, null, false, component);
  }

  @NonNull
  public static LayoutPermissionHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPermissionHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPermissionHintViewBinding>inflateInternal(inflater, R.layout.layout_permission_hint_view, root, attachToRoot, component);
  }

  public static LayoutPermissionHintViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPermissionHintViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPermissionHintViewBinding)bind(component, view, R.layout.layout_permission_hint_view);
  }
}

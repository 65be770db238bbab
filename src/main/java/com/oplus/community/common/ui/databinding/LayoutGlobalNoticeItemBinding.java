/*
 * Typed holder for one global-notice row. It keeps final references to a close button, the row
 * container and a content text view, and holds one bindable notice. setNoticeInfo is abstract, so
 * the subclass decides how the notice reaches the views, and getNoticeInfo returns the last stored
 * value. Instances come from inflate or bind, and every overload resolves to
 * layout_global_notice_item.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.entity.GlobalNoticeInfo;
import com.oplus.community.common.ui.R;

public abstract class LayoutGlobalNoticeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivNoticeClose;

  @NonNull
  public final ConstraintLayout layoutNoticeItem;

  @NonNull
  public final TextView tvNoticeContent;

  @Bindable
  protected GlobalNoticeInfo mNoticeInfo;

  /**
   * The subclass passes the views in the order its bindings array resolves them.
   */
  protected LayoutGlobalNoticeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ivNoticeClose, ConstraintLayout layoutNoticeItem,
      TextView tvNoticeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoticeClose = ivNoticeClose;
    this.layoutNoticeItem = layoutNoticeItem;
    this.tvNoticeContent = tvNoticeContent;
  }

  /**
   * An implementation must store the value in mNoticeInfo so that getNoticeInfo reflects it. Null
   * is accepted.
   */
  public abstract void setNoticeInfo(@Nullable GlobalNoticeInfo noticeInfo);

  @Nullable
  public GlobalNoticeInfo getNoticeInfo() {
    return mNoticeInfo;
  }

  @NonNull
  public static LayoutGlobalNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. With attachToRoot true, the row is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGlobalNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutGlobalNoticeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGlobalNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_global_notice_item and returns the binding for its root, typed through the
    // type parameter.
    return ViewDataBinding.<LayoutGlobalNoticeItemBinding>inflateInternal(inflater, R.layout.layout_global_notice_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGlobalNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGlobalNoticeItemBinding>inflateInternal(inflater, R.layout.layout_global_notice_item, null, false, component);
  }

  @Deprecated
  public static LayoutGlobalNoticeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of this row layout.
    return (LayoutGlobalNoticeItemBinding)bind(component, view, R.layout.layout_global_notice_item);
  }
}

/*
 * Wraps the coupon_tag_item layout in a typed holder that exposes its single tag text view. The
 * short inflate and bind overloads add DataBindingUtil's default component and pass the call on to
 * the overloads that take a component. Those overloads call ViewDataBinding with
 * R.layout.coupon_tag_item, so the layout id is fixed in this class.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

/**
 * Abstract, so instances come only from the static factories; a subclass supplies the actual
 * binding behaviour.
 */
public abstract class CouponTagItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTag;

  protected CouponTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view reference is final and set once, so callers can read tvTag without a null check.
    this.tvTag = tvTag;
  }

  @NonNull
  public static CouponTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this overload equivalent to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static CouponTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponTagItemBinding>inflateInternal(inflater, R.layout.coupon_tag_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CouponTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view, and the caller decides where it
    // goes.
    return ViewDataBinding.<CouponTagItemBinding>inflateInternal(inflater, R.layout.coupon_tag_item, null, false, component);
  }

  @Deprecated
  @Nullable
  public static CouponTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's binding having been created for coupon_tag_item.
    return (CouponTagItemBinding)bind(component, view, R.layout.coupon_tag_item);
  }
}

/*
 * Declares the view references and the bindable ItemOderVModel for the order item layout, plus
 * static factories that create a binding for it. The inflate overloads all reach inflateInternal
 * with R.layout.item_order, supplying the default component or a null parent when omitted. The
 * bind overloads reach the base bind with the same layout id and cast the result. setData is left
 * to a subclass, which is expected to store the model in mData and request a rebind.
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.R;
import com.heytap.usercenter.viewmodel.ItemOderVModel;

public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivGoods;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvOptions;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Returned by getData; null until setData has stored a model.
   */
  @Bindable
  protected ItemOderVModel mData;

  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivGoods, AppCompatTextView tvName, AppCompatTextView tvNum,
      AppCompatTextView tvOptions, AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOptions = tvOptions;
    this.tvPrice = tvPrice;
  }

  public abstract void setData(@Nullable ItemOderVModel data);

  @Nullable
  public ItemOderVModel getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_order, which the base bind looks up by this
    // layout id.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}

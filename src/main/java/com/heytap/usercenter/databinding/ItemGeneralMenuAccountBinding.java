/*
 * Declares the view references and the bindable MenuEntity for the general menu row layout, plus
 * static factories that create a binding for it. Each inflate overload funnels into
 * inflateInternal with R.layout.item_general_menu_account, filling in the default binding
 * component or a null parent when the caller leaves them out. Each bind overload funnels into the
 * base bind with the same layout id and casts the result. Subclasses supply setData, which stores
 * the entity in mData and schedules the rebind.
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.R;
import com.heytap.usercenter.data.enetity.MenuEntity;

public abstract class ItemGeneralMenuAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView tvAllDot;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvNumDot;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vAccountMenuBottomDivider;

  /**
   * Holds the last entity given to setData; it stays null until setData runs.
   */
  @Bindable
  protected MenuEntity mData;

  protected ItemGeneralMenuAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivArrow, ConstraintLayout titleLayout, AppCompatTextView tvAllDot,
      AppCompatTextView tvInfo, AppCompatTextView tvNumDot, AppCompatTextView tvTitle,
      View vAccountMenuBottomDivider) {
    // _localFieldCount is the number of observable slots the subclass watches, passed straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.titleLayout = titleLayout;
    this.tvAllDot = tvAllDot;
    this.tvInfo = tvInfo;
    this.tvNumDot = tvNumDot;
    this.tvTitle = tvTitle;
    this.vAccountMenuBottomDivider = vAccountMenuBottomDivider;
  }

  public abstract void setData(@Nullable MenuEntity data);

  @Nullable
  public MenuEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemGeneralMenuAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGeneralMenuAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the created view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGeneralMenuAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; callers pass a component explicitly here instead of using the default.
    return ViewDataBinding.<ItemGeneralMenuAccountBinding>inflateInternal(inflater, R.layout.item_general_menu_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGeneralMenuAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemGeneralMenuAccountBinding>inflateInternal(inflater, R.layout.item_general_menu_account, null, false, component);
  }

  public static ItemGeneralMenuAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGeneralMenuAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_general_menu_account; the lookup is by that
    // layout id.
    return (ItemGeneralMenuAccountBinding)bind(component, view, R.layout.item_general_menu_account);
  }
}

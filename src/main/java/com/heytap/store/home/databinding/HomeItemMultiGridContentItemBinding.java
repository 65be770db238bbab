/*
 * Declares the binding for one multi-grid cell: a ConstraintLayout clMain, a background image
 * ivBg, and title and subtitle text views. It also holds a HomeMultiGridVModule as the bindable
 * data. The concrete subclass receives the views through the constructor and implements setData,
 * while getData returns whatever that implementation stored in mData. Static factories pass
 * R.layout.home_item_multi_grid_content_item to ViewDataBinding.inflateInternal or bind to build
 * or find that subclass. Overloads without a component use DataBindingUtil's default one.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

public abstract class HomeItemMultiGridContentItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMain;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Readable only through getData and written by the subclass's setData; it is null until data is
   * set.
   */
  @Bindable
  protected com.heytap.store.home.viewmodels.HomeMultiGridVModule mData;

  /**
   * Views arrive in the constructor's parameter order: clMain, ivBg, tvSubTitle, then tvTitle.
   * Swapping the two text views here would bind each one to the other's field.
   */
  protected HomeItemMultiGridContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clMain, androidx.appcompat.widget.AppCompatImageView ivBg, androidx.appcompat.widget.AppCompatTextView tvSubTitle, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivBg = ivBg;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the concrete binding decides how storing a new value marks views for the next
   * pass.
   */
  public abstract void setData(@Nullable com.heytap.store.home.viewmodels.HomeMultiGridVModule data);

  @Nullable
  public com.heytap.store.home.viewmodels.HomeMultiGridVModule getData() {
    // Returns the stored reference as it is, or null if setData has not run or was called with
    // null.
    return mData;
  }

  @NonNull
  public static HomeItemMultiGridContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the same result as the deprecated overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemMultiGridContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends its layout params to the inflated view.
    return ViewDataBinding.<HomeItemMultiGridContentItemBinding>inflateInternal(inflater, R.layout.home_item_multi_grid_content_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemMultiGridContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemMultiGridContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the cell gets its layout params from whatever container the
    // caller adds it to.
    return ViewDataBinding.<HomeItemMultiGridContentItemBinding>inflateInternal(inflater, R.layout.home_item_multi_grid_content_item, null, false, component);
  }

  public static HomeItemMultiGridContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemMultiGridContentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the layout id passed to bind decides which class comes
    // back.
    return (HomeItemMultiGridContentItemBinding)bind(component, view, R.layout.home_item_multi_grid_content_item);
  }
}

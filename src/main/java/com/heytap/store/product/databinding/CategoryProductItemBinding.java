/*
 * Declares typed references to the eleven views of the category_product_item layout, which are a
 * ConstraintLayout, a LinearLayout, two image views and seven text views, and holds one bindable
 * ItemProductModel. Instances come from the static inflate and bind methods, which select this
 * layout id. A concrete subclass fills the fields through the constructor and implements setData
 * to pass the model to the views.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;
import com.heytap.store.product.viewmodels.category.ItemProductModel;

public abstract class CategoryProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final AppCompatTextView tvComingSoon;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNewTag;

  @NonNull
  public final AppCompatTextView tvOriginPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTag;

  @Bindable
  protected ItemProductModel mData;

  /**
   * Parameters follow the alphabetical order of the view names, matching the assignments below;
   * _localFieldCount is how many observable fields the subclass may register.
   */
  protected CategoryProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, AppCompatImageView ivBg, AppCompatImageView ivCover,
      LinearLayout llPrice, AppCompatTextView tvComingSoon, AppCompatTextView tvDesc,
      AppCompatTextView tvName, AppCompatTextView tvNewTag, AppCompatTextView tvOriginPrice,
      AppCompatTextView tvPrice, AppCompatTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.llPrice = llPrice;
    this.tvComingSoon = tvComingSoon;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNewTag = tvNewTag;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @NonNull
  public static CategoryProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands this layout's id to the base class, which inflates it and returns the binding class
    // registered for that layout.
    return ViewDataBinding.<CategoryProductItemBinding>inflateInternal(inflater, R.layout.category_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false leaves adding the returned root to a
    // container up to the caller.
    return ViewDataBinding.<CategoryProductItemBinding>inflateInternal(inflater, R.layout.category_product_item, null, false, component);
  }

  public static CategoryProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class finds or creates for this view; the view must have been
    // inflated from category_product_item.
    return (CategoryProductItemBinding)bind(component, view, R.layout.category_product_item);
  }

  @Nullable
  public ItemProductModel getData() {
    // Returns null before setData is first called.
    return mData;
  }

  /**
   * The annotation allows null; what the views then show depends on the subclass's binding code.
   */
  public abstract void setData(@Nullable ItemProductModel ItemProductModel);
}

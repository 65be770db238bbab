/*
 * Declares typed references to the ten views of the category_popwindow_more_filter layout,
 * including two MeasureRecyclerView lists, a ScrollView, an image view and several text views, and
 * holds one bindable CategoryMoreFilterWindowVModel. The static inflate and bind methods create
 * the binding from the layout id. A concrete subclass fills the view fields through the
 * constructor and implements setData. Callers use setData to supply the model that drives the
 * title and sort title text.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;
import com.heytap.store.product.viewmodels.category.CategoryMoreFilterWindowVModel;
import com.heytap.store.product.views.coustom.view.MeasureRecyclerView;

public abstract class CategoryPopwindowMoreFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final MeasureRecyclerView includeRecycler;

  @NonNull
  public final MeasureRecyclerView includeSortOption;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final ScrollView llyContent;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvSortTitle;

  @Bindable
  protected CategoryMoreFilterWindowVModel mData;

  /**
   * Parameters follow the alphabetical order of the view names, not the order of the field
   * declarations, so a subclass must pass each view in the right position; _localFieldCount tells
   * the base class how many observable fields it may register.
   */
  protected CategoryPopwindowMoreFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMain, AppCompatImageView close,
      MeasureRecyclerView includeRecycler, MeasureRecyclerView includeSortOption,
      LinearLayout llButton, ScrollView llyContent, AppCompatTextView title,
      AppCompatTextView tvConfirm, AppCompatTextView tvReset, AppCompatTextView tvSortTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.close = close;
    this.includeRecycler = includeRecycler;
    this.includeSortOption = includeSortOption;
    this.llButton = llButton;
    this.llyContent = llyContent;
    this.title = title;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvSortTitle = tvSortTitle;
  }

  @NonNull
  public static CategoryPopwindowMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryPopwindowMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands this layout id and the given component to the base class, which inflates the layout
    // and returns the binding registered for it.
    return ViewDataBinding.<CategoryPopwindowMoreFilterBinding>inflateInternal(inflater, R.layout.category_popwindow_more_filter, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryPopwindowMoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryPopwindowMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<CategoryPopwindowMoreFilterBinding>inflateInternal(inflater, R.layout.category_popwindow_more_filter, null, false, component);
  }

  public static CategoryPopwindowMoreFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryPopwindowMoreFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must have been inflated from category_popwindow_more_filter for this cast
    // to hold.
    return (CategoryPopwindowMoreFilterBinding)bind(component, view, R.layout.category_popwindow_more_filter);
  }

  @Nullable
  public CategoryMoreFilterWindowVModel getData() {
    // Returns null until setData is called, and again after setData(null).
    return mData;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; passing null leaves both
   * bound text views empty after the next binding.
   */
  public abstract void setData(@Nullable CategoryMoreFilterWindowVModel CategoryMoreFilterWindowVModel);
}

/*
 * Holds typed references to the views of the new_bie layout and two bindable variables: a
 * NewBieEntity that supplies the displayed values and a NewBieView that receives button clicks.
 * The static inflate and bind methods create an instance for that layout, or attach one to an
 * existing view, through ViewDataBinding. NewBieBindingImpl implements the two setters. Callers
 * inflate or bind first, then call setData and setView; getData and getView hand back whatever was
 * last set, or null before that.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;
import com.heytap.store.home.component.newbie.NewBieEntity;
import com.heytap.store.home.component.newbie.NewBieView;
import com.heytap.store.home.view.InterceptRecyclerView;

/**
 * 新人有礼
 */
public abstract class NewBieBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout forOne;

  @NonNull
  public final LinearLayout forOnePad;

  @NonNull
  public final LinearLayout forTwo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNewBieViewTvTouse2;

  @NonNull
  public final LinearLayout llNewBieViewTvTouse2Pad;

  @NonNull
  public final LinearLayout llTwoLeft;

  @NonNull
  public final LinearLayout llTwoRight;

  @NonNull
  public final InterceptRecyclerView newBieRcy;

  @NonNull
  public final TextView newBieViewTvTotal;

  @NonNull
  public final TextView newBieViewTvTouse2;

  @NonNull
  public final TextView newBieViewTvTouse2Pad;

  @NonNull
  public final TextView newBieViewTvUseNow;

  @NonNull
  public final TextView newbieCompTvTitle;

  @NonNull
  public final TextView newbieviewTvOne;

  @NonNull
  public final TextView newbieviewTvOnePad;

  @NonNull
  public final TextView newbieviewTvTwoLeft;

  @NonNull
  public final TextView newbieviewTvTwoRight;

  /**
   * Last value given to setData; the subclass reads it when it rebinds text and visibility.
   */
  @Bindable
  protected NewBieEntity mData;

  /**
   * Last value given to setView; the subclass reads it only when a button is clicked, not while
   * binding.
   */
  @Bindable
  protected NewBieView mView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; NewBieBindingImpl
   * passes 0.
   */
  protected NewBieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout forOne, LinearLayout forOnePad, LinearLayout forTwo, LinearLayout llContent,
      LinearLayout llNewBieViewTvTouse2, LinearLayout llNewBieViewTvTouse2Pad,
      LinearLayout llTwoLeft, LinearLayout llTwoRight, InterceptRecyclerView newBieRcy,
      TextView newBieViewTvTotal, TextView newBieViewTvTouse2, TextView newBieViewTvTouse2Pad,
      TextView newBieViewTvUseNow, TextView newbieCompTvTitle, TextView newbieviewTvOne,
      TextView newbieviewTvOnePad, TextView newbieviewTvTwoLeft, TextView newbieviewTvTwoRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forOne = forOne;
    this.forOnePad = forOnePad;
    this.forTwo = forTwo;
    this.llContent = llContent;
    this.llNewBieViewTvTouse2 = llNewBieViewTvTouse2;
    this.llNewBieViewTvTouse2Pad = llNewBieViewTvTouse2Pad;
    this.llTwoLeft = llTwoLeft;
    this.llTwoRight = llTwoRight;
    this.newBieRcy = newBieRcy;
    this.newBieViewTvTotal = newBieViewTvTotal;
    this.newBieViewTvTouse2 = newBieViewTvTouse2;
    this.newBieViewTvTouse2Pad = newBieViewTvTouse2Pad;
    this.newBieViewTvUseNow = newBieViewTvUseNow;
    this.newbieCompTvTitle = newbieCompTvTitle;
    this.newbieviewTvOne = newbieviewTvOne;
    this.newbieviewTvOnePad = newbieviewTvOnePad;
    this.newbieviewTvTwoLeft = newbieviewTvTwoLeft;
    this.newbieviewTvTwoRight = newbieviewTvTwoRight;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind; null is accepted and
   * clears the data.
   */
  public abstract void setData(@Nullable NewBieEntity data);

  @Nullable
  public NewBieEntity getData() {
    return mData;
  }

  public abstract void setView(@Nullable NewBieView view);

  @Nullable
  public NewBieView getView() {
    return mView;
  }

  @NonNull
  public static NewBieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewBieBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewBieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates R.layout.new_bie with no parent and without attaching it.
    return ViewDataBinding.<NewBieBinding>inflateInternal(inflater, R.layout.new_bie, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NewBieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent, when given, supplies layout params; it receives the view only when attachToRoot
    // is true.
    return ViewDataBinding.<NewBieBinding>inflateInternal(inflater, R.layout.new_bie, root, attachToRoot, component);
  }

  public static NewBieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewBieBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.new_bie.
    return (NewBieBinding)bind(component, view, R.layout.new_bie);
  }
}

/*
 * Declares typed fields for the routine dialog layout and holds the RoutineDialogVModel in mData.
 * The layout has a cover image inside clCover, a title, a subtitle, an accept text view, and the
 * card and linear containers around them. Callers get an instance through inflate or bind, which
 * resolve home_dialog_routine and pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. They then give the model to setData so the concrete binding can push it into the
 * views.
 */
package com.heytap.store.home.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.heytap.store.home.R;
import com.heytap.store.home.component.routinedialog.RoutineDialogVModel;

public abstract class HomeDialogRoutineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LinearLayout layout_4;

  @NonNull
  public final MaterialCardView mainCardLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvAccept;

  @Bindable
  protected RoutineDialogVModel mData;

  /**
   * _localFieldCount is the number of observable slots the concrete binding registers listeners
   * in. The views arrive already found in the layout and stay fixed.
   */
  protected HomeDialogRoutineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCover, AppCompatImageView ivCover, LinearLayout layout_4,
      MaterialCardView mainCardLayout, LinearLayout mainLayout, AppCompatTextView subTitle,
      AppCompatTextView title, AppCompatTextView tvAccept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCover = clCover;
    this.ivCover = ivCover;
    this.layout_4 = layout_4;
    this.mainCardLayout = mainCardLayout;
    this.mainLayout = mainLayout;
    this.subTitle = subTitle;
    this.title = title;
    this.tvAccept = tvAccept;
  }

  @NonNull
  public static HomeDialogRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeDialogRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root detached, because no parent is given and attachToRoot is false.
    return ViewDataBinding.<HomeDialogRoutineBinding>inflateInternal(inflater, R.layout.home_dialog_routine, null, false, component);
  }

  @NonNull
  public static HomeDialogRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeDialogRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeDialogRoutineBinding>inflateInternal(inflater, R.layout.home_dialog_routine, root, attachToRoot, component);
  }

  public static HomeDialogRoutineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDialogRoutineBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeDialogRoutineBinding)bind(component, view, R.layout.home_dialog_routine);
  }

  /**
   * Returns the model last passed to setData, or null before the first call.
   */
  @Nullable
  public RoutineDialogVModel getData() {
    return mData;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted and leaves every
   * observable read at its null or zero default on the next pass.
   */
  public abstract void setData(@Nullable RoutineDialogVModel data);
}

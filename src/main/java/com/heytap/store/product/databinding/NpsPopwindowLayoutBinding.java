/*
 * Declares the binding for a survey pop-up layout. It holds typed references to two containers, a
 * close icon and three texts, plus an NPSVModel variable, and offers factories that inflate or
 * bind R.layout.nps_popwindow_layout through the base class. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Text and click wiring happen in the concrete class's
 * setData and bind pass.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.product.viewmodels.category.NPSVModel;

import com.heytap.store.product.R;

/**
 * Binding for R.layout.nps_popwindow_layout, with the variable data.
 */
public abstract class NpsPopwindowLayoutBinding extends ViewDataBinding {
  /**
   * clNps and clNpsPadding share a type. The concrete class passes bindings[1] for clNps and the
   * root, bindings[0], for clNpsPadding.
   */
  @NonNull
  public final ConstraintLayout clNps;

  @NonNull
  public final ConstraintLayout clNpsPadding;

  /**
   * The concrete class attaches the close listener here on each pass that has a model.
   */
  @NonNull
  public final ImageView npsClose;

  @NonNull
  public final TextView npsDesc;

  @NonNull
  public final TextView npsRateNow;

  @NonNull
  public final TextView npsTitle;

  /**
   * Null until setData; the concrete class skips all text and listener updates while it is null.
   */
  @Bindable
  protected NPSVModel mData;

  /**
   * Arguments are positional. npsDesc, npsRateNow and npsTitle are all TextViews, so a subclass
   * passing them in another order would compile and swap them silently.
   */
  protected NpsPopwindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clNps, ConstraintLayout clNpsPadding, ImageView npsClose, TextView npsDesc, TextView npsRateNow, TextView npsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNps = clNps;
    this.clNpsPadding = clNpsPadding;
    this.npsClose = npsClose;
    this.npsDesc = npsDesc;
    this.npsRateNow = npsRateNow;
    this.npsTitle = npsTitle;
  }

  public abstract void setData(@Nullable NPSVModel data);

  @Nullable
  public NPSVModel getData() {
    return mData;
  }

  @NonNull
  public static NpsPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so its binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NpsPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NpsPopwindowLayoutBinding>inflateInternal(inflater, R.layout.nps_popwindow_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NpsPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NpsPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller decides where the pop-up's view goes.
    return ViewDataBinding.<NpsPopwindowLayoutBinding>inflateInternal(inflater, R.layout.nps_popwindow_layout, null, false, component);
  }

  public static NpsPopwindowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NpsPopwindowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from nps_popwindow_layout.
    return (NpsPopwindowLayoutBinding)bind(component, view, R.layout.nps_popwindow_layout);
  }
}

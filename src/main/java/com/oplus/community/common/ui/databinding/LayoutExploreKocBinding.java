/*
 * Declares the factory methods for the layout_explore_koc layout and exposes its two
 * RecyclerViews, rvTopCreators and rvActiveRanking. The binding has no variables. The overloads
 * without a component add DataBindingUtil.getDefaultComponent() and forward to the @Deprecated
 * overloads, which give the layout id to inflateInternal or bind so that the concrete subclass is
 * built.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;

/**
 * Binding for R.layout.layout_explore_koc.
 */
public abstract class LayoutExploreKocBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and non-null afterwards. Its adapter is supplied by the code
   * that holds the binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTopCreators;

  /**
   * Also set once in the constructor and independent of rvTopCreators, so each list needs its own
   * adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvActiveRanking;

  protected LayoutExploreKocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvTopCreators,
      androidx.recyclerview.widget.RecyclerView rvActiveRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    // The two lists are assigned in the order the subclass passes them, so a swap there would swap
    // the fields.
    this.rvTopCreators = rvTopCreators;
    this.rvActiveRanking = rvActiveRanking;
  }

  @NonNull
  public static LayoutExploreKocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExploreKocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutExploreKocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExploreKocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding.
    return ViewDataBinding.<LayoutExploreKocBinding>inflateInternal(inflater, R.layout.layout_explore_koc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutExploreKocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout parameters are applied.
    return ViewDataBinding.<LayoutExploreKocBinding>inflateInternal(inflater, R.layout.layout_explore_koc, null, false, component);
  }

  @Deprecated
  public static LayoutExploreKocBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from layout_explore_koc.
    return (LayoutExploreKocBinding)bind(component, view, R.layout.layout_explore_koc);
  }
}

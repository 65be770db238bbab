/*
 * Declares the factory methods for the fragment_common_report_types layout and exposes its single
 * RecyclerView. The binding has no variables. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the @Deprecated overloads, which pass this
 * layout's id to ViewDataBinding.inflateInternal or bind.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;

/**
 * Binding for R.layout.fragment_common_report_types.
 */
public abstract class FragmentCommonReportTypesBinding extends ViewDataBinding {
  /**
   * The list is fixed in the constructor and stays non-null. Whatever code holds the binding
   * supplies its adapter and layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reportTypeRecyclerView;

  protected FragmentCommonReportTypesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView reportTypeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes this view from slot 1 of the array that mapBindings builds.
    this.reportTypeRecyclerView = reportTypeRecyclerView;
  }

  @NonNull
  public static FragmentCommonReportTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommonReportTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCommonReportTypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonReportTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the concrete binding that inflateInternal builds.
    return ViewDataBinding.<FragmentCommonReportTypesBinding>inflateInternal(inflater, R.layout.fragment_common_report_types, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommonReportTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentCommonReportTypesBinding>inflateInternal(inflater, R.layout.fragment_common_report_types, null, false, component);
  }

  @Deprecated
  public static FragmentCommonReportTypesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_common_report_types.
    return (FragmentCommonReportTypesBinding)bind(component, view, R.layout.fragment_common_report_types);
  }
}

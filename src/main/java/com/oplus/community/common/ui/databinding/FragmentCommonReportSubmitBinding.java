/*
 * Declares the view fields and factory methods for the fragment_common_report_submit layout, which
 * holds an EditText, a TextView and a Button. It also carries a CommonViewModel variable.
 * Subclasses must implement setViewModel, and getViewModel returns whatever was stored last. The
 * component-less inflate and bind overloads forward with DataBindingUtil.getDefaultComponent() to
 * the @Deprecated ones, which pass the layout id to inflateInternal or bind.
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
import com.oplus.community.data.viewmodel.CommonViewModel;

/**
 * Binding for R.layout.fragment_common_report_submit.
 */
public abstract class FragmentCommonReportSubmitBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText reportReason;

  @NonNull
  public final android.widget.TextView limitTips;

  @NonNull
  public final android.widget.Button submit;

  @Bindable
  protected CommonViewModel mViewModel;

  public abstract void setViewModel(@Nullable CommonViewModel viewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  /**
   * The views come from the subclass in the same order as its id map. They are final and non-null
   * once built.
   */
  protected FragmentCommonReportSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText reportReason,
      android.widget.TextView limitTips,
      android.widget.Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportReason = reportReason;
    this.limitTips = limitTips;
    this.submit = submit;
  }

  @NonNull
  public static FragmentCommonReportSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root supplies only the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommonReportSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCommonReportSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonReportSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal creates.
    return ViewDataBinding.<FragmentCommonReportSubmitBinding>inflateInternal(inflater, R.layout.fragment_common_report_submit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommonReportSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated view has no parent layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<FragmentCommonReportSubmitBinding>inflateInternal(inflater, R.layout.fragment_common_report_submit, null, false, component);
  }

  @Deprecated
  public static FragmentCommonReportSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_common_report_submit.
    return (FragmentCommonReportSubmitBinding)bind(component, view, R.layout.fragment_common_report_submit);
  }
}

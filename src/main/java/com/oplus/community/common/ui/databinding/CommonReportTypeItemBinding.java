/*
 * Declares the binding for the common_report_type_item layout: one text view plus two bindable
 * values, a report type and a shared view model. Subclasses implement setData and setViewModel to
 * store a value and refresh the text. The static inflate and bind helpers hand inflation or lookup
 * to ViewDataBinding with that layout id.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.entity.ReportType;
import com.oplus.community.common.ui.R;
import com.oplus.community.data.viewmodel.CommonViewModel;

public abstract class CommonReportTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView type;

  /**
   * The report type shown in this row. It is null until setData is called.
   */
  @Bindable
  protected ReportType mData;

  /**
   * The view model passed to the row. It is null until setViewModel is called.
   */
  @Bindable
  protected CommonViewModel mViewModel;

  /**
   * Only stores the single text view.
   */
  protected CommonReportTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.type = type;
  }

  /**
   * Implementations must store the value and schedule a rebind so the text reflects the new type.
   */
  public abstract void setData(@Nullable ReportType data);

  @Nullable
  public ReportType getData() {
    return mData;
  }

  public abstract void setViewModel(@Nullable CommonViewModel viewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonReportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonReportTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonReportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates common_report_type_item under the optional parent and returns its binding.
    return ViewDataBinding.<CommonReportTypeItemBinding>inflateInternal(inflater, R.layout.common_report_type_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonReportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<CommonReportTypeItemBinding>inflateInternal(inflater, R.layout.common_report_type_item, null, false, component);
  }

  public static CommonReportTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonReportTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of common_report_type_item for the cast to hold.
    return (CommonReportTypeItemBinding)bind(component, view, R.layout.common_report_type_item);
  }
}

/*
 * Data-binding base for the sort label layout. It holds the three bound views, the two bindable
 * variables (handler and sortType), and static factories that inflate or bind the
 * layout_circle_sort_label_item resource into this type. The variable setters are abstract. The
 * concrete subclass stores each value, marks it dirty and schedules a rebind. Factories that take
 * no component pass DataBindingUtil's default component.
 */
package com.oplus.community.common.ui.databinding;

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

import com.oplus.community.common.entity.ThreadsSortBean;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;

public abstract class LayoutCircleSortLabelItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final ImageView ivShowFlag;

  @NonNull
  public final TextView tvSortName;

  /**
   * Read both when computing clSort's visibility and at click time, when the label is tapped.
   */
  @Bindable
  protected IThreadsActionHandler mHandler;

  @Bindable
  protected ThreadsSortBean mSortType;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the concrete
   * subclass passes 0.
   */
  protected LayoutCircleSortLabelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSort, ImageView ivShowFlag, TextView tvSortName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSort = clSort;
    this.ivShowFlag = ivShowFlag;
    this.tvSortName = tvSortName;
  }

  /**
   * Implementations must record the change and request a rebind; assigning mHandler alone would
   * not refresh the views.
   */
  public abstract void setHandler(@Nullable IThreadsActionHandler handler);

  @Nullable
  public IThreadsActionHandler getHandler() {
    return mHandler;
  }

  public abstract void setSortType(@Nullable ThreadsSortBean sortType);

  @Nullable
  public ThreadsSortBean getSortType() {
    return mSortType;
  }

  @NonNull
  public static LayoutCircleSortLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which performs the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCircleSortLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCircleSortLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutCircleSortLabelItemBinding>inflateInternal(inflater, R.layout.layout_circle_sort_label_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCircleSortLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCircleSortLabelItemBinding>inflateInternal(inflater, R.layout.layout_circle_sort_label_item, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout, instead of inflating a new one.
   */
  public static LayoutCircleSortLabelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCircleSortLabelItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCircleSortLabelItemBinding)bind(component, view, R.layout.layout_circle_sort_label_item);
  }
}

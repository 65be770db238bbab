/*
 * Gives typed access to the two views of the category_more_filter_item layout, a RecyclerView and
 * a title text view, and creates that binding either by inflating the layout or by attaching to a
 * view that already holds it. The static methods only choose the layout id and a binding
 * component. A concrete subclass locates the views and passes them to the constructor.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.product.R;

public abstract class CategoryMoreFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView includeOption;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The view references are final and set once here, so a subclass must find every view before
   * calling this constructor; _localFieldCount is the number of observable slots that subclass
   * tracks.
   */
  protected CategoryMoreFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView includeOption, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeOption = includeOption;
    this.title = title;
  }

  @NonNull
  public static CategoryMoreFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component, which stays null unless one has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryMoreFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryMoreFilterItemBinding>inflateInternal(inflater, R.layout.category_more_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryMoreFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryMoreFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, adding the returned root to a container is left to
    // the caller.
    return ViewDataBinding.<CategoryMoreFilterItemBinding>inflateInternal(inflater, R.layout.category_more_filter_item, null, false, component);
  }

  public static CategoryMoreFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryMoreFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from category_more_filter_item.
    return (CategoryMoreFilterItemBinding)bind(component, view, R.layout.category_more_filter_item);
  }
}

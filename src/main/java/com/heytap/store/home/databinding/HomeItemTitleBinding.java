/*
 * Declares the binding for a section title row: a title text view tvTitle and a more text view
 * tvMore, backed by a TitleVModule stored in mData. The concrete subclass receives both views
 * through the constructor and implements setData, and getData returns the stored value. Static
 * factories pass R.layout.home_item_title to ViewDataBinding.inflateInternal or bind to create the
 * subclass or return an existing one. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

public abstract class HomeItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Set only by the subclass's setData and read through getData; it stays null until then.
   */
  @Bindable
  protected com.heytap.store.home.viewmodels.TitleVModule mData;

  /**
   * The order of the two text views matters: tvMore comes before tvTitle. Swapping them at a call
   * site would bind each field to the other view.
   */
  protected HomeItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvMore, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the concrete binding controls how a new value flags the views for update.
   */
  public abstract void setData(@Nullable com.heytap.store.home.viewmodels.TitleVModule data);

  @Nullable
  public com.heytap.store.home.viewmodels.TitleVModule getData() {
    // Returns the stored reference, or null when no data has been set.
    return mData;
  }

  @NonNull
  public static HomeItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the same result as the deprecated overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params to the inflated row.
    return ViewDataBinding.<HomeItemTitleBinding>inflateInternal(inflater, R.layout.home_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving placement to the caller.
    return ViewDataBinding.<HomeItemTitleBinding>inflateInternal(inflater, R.layout.home_item_title, null, false, component);
  }

  public static HomeItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast holds because bind resolves the class
    // from this layout id.
    return (HomeItemTitleBinding)bind(component, view, R.layout.home_item_title);
  }
}

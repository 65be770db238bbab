/*
 * Exposes the image, price and title views of the search_recent_seen_item layout as final fields.
 * The binding is created either by inflating that layout or by attaching to a view already
 * inflated from it. Every inflate and bind overload ends in the ViewDataBinding base with the
 * layout id fixed, so the concrete subclass that comes back is picked by the data binding
 * machinery, not here. The overloads without a component pass DataBindingUtil's default component;
 * the ones that take a component are deprecated.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;

/**
 * Binding for R.layout.search_recent_seen_item.
 */
public abstract class RecentSeenItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView recentSeenImage;

  @NonNull
  public final TextView recentSeenPrice;

  @NonNull
  public final TextView recentSeenTitle;

  /**
   * Each field is assigned once, from views the subclass has already looked up; _localFieldCount
   * goes to the base unchanged and tells it how many observable slots to reserve.
   */
  protected RecentSeenItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView recentSeenImage, TextView recentSeenPrice, TextView recentSeenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentSeenImage = recentSeenImage;
    this.recentSeenPrice = recentSeenPrice;
    this.recentSeenTitle = recentSeenTitle;
  }

  @NonNull
  public static RecentSeenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentSeenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecentSeenItemBinding>inflateInternal(inflater, R.layout.search_recent_seen_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecentSeenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentSeenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no layout
    // params from a parent, so the caller must add it to a container itself.
    return ViewDataBinding.<RecentSeenItemBinding>inflateInternal(inflater, R.layout.search_recent_seen_item, null, false, component);
  }

  public static RecentSeenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentSeenItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a search_recent_seen_item layout, because the base looks the
    // binding up using this layout id.
    return (RecentSeenItemBinding)bind(component, view, R.layout.search_recent_seen_item);
  }
}

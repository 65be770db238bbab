/*
 * Exposes the search_activity layout's bubble view, its container frame and the nested binding of
 * the included search_bar layout as fields. The binding is built by inflating the layout or by
 * attaching to an existing view of it. Every overload passes the fixed layout id to the
 * ViewDataBinding base, and the non-deprecated ones supply DataBindingUtil's default component.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.heytap.store.product.views.NssBubbleView;

import com.heytap.store.product.R;

/**
 * Binding for R.layout.search_activity.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final NssBubbleView nssBubble;

  /**
   * Held as a binding rather than a view because search_bar is included. Its back button, input
   * field and buttons are reached through this object.
   */
  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final FrameLayout searchContainer;

  /**
   * The nested binding is passed in already created, together with the two plain views.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, NssBubbleView nssBubble, SearchBarBinding searchBar, FrameLayout searchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nssBubble = nssBubble;
    this.searchBar = searchBar;
    this.searchContainer = searchContainer;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The detached form: with no parent and no attaching, the caller adds the root to a container
    // itself.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, null, false, component);
  }

  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a search_activity layout, since the base looks the binding up
    // using this layout id.
    return (SearchActivityBinding)bind(component, view, R.layout.search_activity);
  }
}

package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;
import com.heytap.store.product.component.search.SearchWordView;

/**
 * Base binding for the search bar widget: an icon, a search word view and the bar's own layout.
 */
public abstract class WidgetSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView homeSearchIv;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final SearchWordView tvSearch;

  /**
   * searchBarLayout is the root view, not a child; the subclass passes slot 0 for it.
   */
  protected WidgetSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView homeSearchIv, ConstraintLayout searchBarLayout,
      SearchWordView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeSearchIv = homeSearchIv;
    this.searchBarLayout = searchBarLayout;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static WidgetSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the bindingComponent parameter to provide custom DataBindingComponent which must extend
   * androidx.databinding.DataBindingComponent
   */
  @Deprecated
  @NonNull
  public static WidgetSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<WidgetSearchLayoutBinding>inflateInternal(inflater, R.layout.widget_search_layout, null, false, bindingComponent);
  }

  @NonNull
  public static WidgetSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default binding component is used.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the bindingComponent parameter to provide custom DataBindingComponent which must extend
   * androidx.databinding.DataBindingComponent
   */
  @Deprecated
  @NonNull
  public static WidgetSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // parent must be non-null when attachToParent is true.
    return ViewDataBinding.<WidgetSearchLayoutBinding>inflateInternal(inflater, R.layout.widget_search_layout, parent, attachToParent, bindingComponent);
  }

  /**
   * The view must be the root of the widget search layout.
   */
  public static WidgetSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the bindingComponent parameter to provide custom DataBindingComponent which must extend
   * androidx.databinding.DataBindingComponent
   */
  @Deprecated
  public static WidgetSearchLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id picks the implementation that is returned.
    return (WidgetSearchLayoutBinding)bind(bindingComponent, view, R.layout.widget_search_layout);
  }
}

/*
 * Declares the binding type for the search-result product item layout. It exposes ten views: image
 * frame and image, out-of-stock overlay and label, title, description, tag and colour rows, and
 * current and original price. The static inflate and bind methods both end in the library's
 * layout-id lookup, so the concrete subclass that is returned depends on the component and layout.
 * Overloads without a component pass DataBindingUtil's default one.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;

public abstract class SearchResultProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgOutStock;

  @NonNull
  public final FrameLayout flImge;

  @NonNull
  public final LinearLayout productColors;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productOriginPrice;

  @NonNull
  public final TextView productOutStock;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final LinearLayout productTags;

  @NonNull
  public final TextView productTitle;

  /**
   * Views arrive already cast by the subclass, in this fixed parameter order, and each one is
   * stored once in a final field.
   */
  protected SearchResultProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgOutStock, FrameLayout flImge, LinearLayout productColors,
      TextView productDesc, ImageView productImage, TextView productOriginPrice,
      TextView productOutStock, TextView productPrice, LinearLayout productTags,
      TextView productTitle) {
    // _localFieldCount is the number of observable fields the subclass watches; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgOutStock = bgOutStock;
    this.flImge = flImge;
    this.productColors = productColors;
    this.productDesc = productDesc;
    this.productImage = productImage;
    this.productOriginPrice = productOriginPrice;
    this.productOutStock = productOutStock;
    this.productPrice = productPrice;
    this.productTags = productTags;
    this.productTitle = productTitle;
  }

  /**
   * Inflates detached, with no parent, so the root gets no layout params from a container until
   * the caller adds it.
   */
  @NonNull
  public static SearchResultProductBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static SearchResultProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToParent false means the view is created but not added anywhere.
    return ViewDataBinding.<SearchResultProductBinding>inflateInternal(inflater, R.layout.search_result_product_item, null, false, bindingComponent);
  }

  @NonNull
  public static SearchResultProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the item is added to parent, which therefore must be non-null in
    // that case.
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
  public static SearchResultProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SearchResultProductBinding>inflateInternal(inflater, R.layout.search_result_product_item, parent, attachToParent, bindingComponent);
  }

  /**
   * Use this when the item view was already inflated, for example by an adapter, and only the
   * binding is needed.
   */
  public static SearchResultProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the bindingComponent parameter to provide custom DataBindingComponent which must extend
   * androidx.databinding.DataBindingComponent
   */
  @Deprecated
  public static SearchResultProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The library looks up the binding class registered for search_result_product_item, and the
    // cast assumes the view was inflated from that layout.
    return (SearchResultProductBinding)bind(bindingComponent, view, R.layout.search_result_product_item);
  }
}

/*
 * Binds the search_recommend_product_item layout to an object that holds its seven child views as
 * final fields: an image, a title, a description, current and original price texts, and two
 * LinearLayout rows named for tags and colors. The abstract class offers only static bind and
 * inflate entry points. Each overload without a component fetches DataBindingUtil's default
 * component and forwards to the overload that takes one, which calls the ViewDataBinding helpers
 * with the layout ID fixed. A concrete subclass supplies the located views to the constructor.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;

public abstract class SearchRecommendProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout productColors;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productOriginPrice;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final LinearLayout productTags;

  @NonNull
  public final TextView productTitle;

  /**
   * Receives views the subclass has already located; the int goes on to ViewDataBinding as the
   * number of observable local fields.
   */
  protected SearchRecommendProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout productColors, TextView productDesc, ImageView productImg,
      TextView productOriginPrice, TextView productPrice, LinearLayout productTags,
      TextView productTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productColors = productColors;
    this.productDesc = productDesc;
    this.productImg = productImg;
    this.productOriginPrice = productOriginPrice;
    this.productPrice = productPrice;
    this.productTags = productTags;
    this.productTitle = productTitle;
  }

  public static SearchRecommendProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchRecommendProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view under the search_recommend_product_item layout ID and
    // casts it to this type.
    return (SearchRecommendProductBinding) bind(component, view, R.layout.search_recommend_product_item);
  }

  @Deprecated
  @NonNull
  public static SearchRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SearchRecommendProductBinding) inflateInternal(inflater, R.layout.search_recommend_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return (SearchRecommendProductBinding) inflateInternal(inflater, R.layout.search_recommend_product_item, null, false, component);
  }
}

/*
 * Declares the binding for a product ad layout: four view handles (arrow button, image, price and
 * title), a bindable variable that wraps a ProductAd in an ObservableField, and factories that
 * inflate layout_product_ad or wrap a view already inflated from it.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;
import com.oplus.community.shorts.model.ProductAd;

public abstract class LayoutProductAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowButton;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  /**
   * As an ObservableField, the wrapper can report a new ProductAd through its own change
   * callbacks, separately from setProductAd replacing the wrapper.
   */
  @Bindable
  protected ObservableField<ProductAd> mProductAd;

  protected LayoutProductAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowButton, ImageFilterView image, TextView price, TextView title) {
    // The view fields are final, so each reference passed in here stays fixed for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowButton = arrowButton;
    this.image = image;
    this.price = price;
    this.title = title;
  }

  /**
   * The subclass implements this setter; the wrapper itself may be null.
   */
  public abstract void setProductAd(@Nullable ObservableField<ProductAd> productAd);

  @Nullable
  public ObservableField<ProductAd> getProductAd() {
    return mProductAd;
  }

  @NonNull
  public static LayoutProductAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProductAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached to any view group.
    return (LayoutProductAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_product_ad, null, false, component);
  }

  @NonNull
  public static LayoutProductAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProductAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return (LayoutProductAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_product_ad, root, attachToRoot, component);
  }

  public static LayoutProductAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductAdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over a view already inflated from this layout.
    return (LayoutProductAdBinding)ViewDataBinding.bind(component, view, R.layout.layout_product_ad);
  }
}

/*
 * Binds the view tree of the home_item_store_surprise_product_layout resource to typed fields and
 * one bindable data model. The static bind and inflate overloads funnel into the ViewDataBinding
 * helpers and pass this layout's resource id; those without a component argument supply
 * DataBindingUtil's default component. After construction the view fields stay fixed, and only the
 * HomeStoreSurpriseProductModule behind getData changes, through setData as implemented by a
 * subclass.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.heytap.store.home.R;
import com.heytap.store.home.viewmodels.HomeStoreSurpriseProductModule;
import com.heytap.store.home.widget.ShadowCardView;

/**
 * Declared abstract, so the object comes back from bind or inflate as a concrete subclass that
 * carries the setData logic.
 */
public abstract class HomeItemStoreSurpriseProductLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final ConstraintLayout clOperate;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShadowCardView cvHorizontalOperate;

  @NonNull
  public final CardView horizontalOperate;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final RecyclerView recyclerviewItemProduct;

  @NonNull
  public final AppCompatTextView tvDataMinute;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvHourDivider;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvMinuteDivider;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTimeTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected HomeStoreSurpriseProductModule mData;

  protected HomeItemStoreSurpriseProductLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnMore, ConstraintLayout clOperate,
      ConstraintLayout clRoot, ShadowCardView cvHorizontalOperate, CardView horizontalOperate,
      AppCompatImageView ivImage, AppCompatImageView ivProduct,
      RecyclerView recyclerviewItemProduct, AppCompatTextView tvDataMinute, AppCompatTextView tvDesc,
      AppCompatTextView tvHour, AppCompatTextView tvHourDivider, AppCompatTextView tvMinute,
      AppCompatTextView tvMinuteDivider, AppCompatTextView tvOriginalPrice,
      AppCompatTextView tvPrice, AppCompatTextView tvSecond, AppCompatTextView tvTag,
      AppCompatTextView tvTimeTip, AppCompatTextView tvTitle) {
    // The superclass takes the root view and the count of observed local fields before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.clOperate = clOperate;
    this.clRoot = clRoot;
    this.cvHorizontalOperate = cvHorizontalOperate;
    this.horizontalOperate = horizontalOperate;
    this.ivImage = ivImage;
    this.ivProduct = ivProduct;
    this.recyclerviewItemProduct = recyclerviewItemProduct;
    this.tvDataMinute = tvDataMinute;
    this.tvDesc = tvDesc;
    this.tvHour = tvHour;
    this.tvHourDivider = tvHourDivider;
    this.tvMinute = tvMinute;
    this.tvMinuteDivider = tvMinuteDivider;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSecond = tvSecond;
    this.tvTag = tvTag;
    this.tvTimeTip = tvTimeTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null, which getData then returns; what a null model does to the views depends on the
   * subclass.
   */
  public abstract void setData(@Nullable HomeStoreSurpriseProductModule data);

  @Nullable
  public HomeStoreSurpriseProductModule getData() {
    return mData;
  }

  public static HomeItemStoreSurpriseProductLayoutBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component; for this to work, the view should be the root of
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemStoreSurpriseProductLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's resource id to the superclass bind, and casts the result to this
    // binding type.
    return (HomeItemStoreSurpriseProductLayoutBinding)bind(component, view, R.layout.home_item_store_surprise_product_layout);
  }

  @NonNull
  public static HomeItemStoreSurpriseProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent, so the new root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemStoreSurpriseProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a RecyclerView or other parent passed as root and attachToRoot false, the row gets the
    // parent's layout params but is not added, which item views need before the adapter attaches
    // them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemStoreSurpriseProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and then builds
    // this binding for the resulting root.
    return (HomeItemStoreSurpriseProductLayoutBinding)inflateInternal(inflater, R.layout.home_item_store_surprise_product_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemStoreSurpriseProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so any layout params from a container are not applied to the
    // new root view.
    return (HomeItemStoreSurpriseProductLayoutBinding)inflateInternal(inflater, R.layout.home_item_store_surprise_product_layout, null, false, component);
  }
}

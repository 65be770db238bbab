/*
 * Holds typed references to the six views of category_recommend_banner_item and the bound
 * CategoryRecommendVModel. It also offers static entry points that either inflate that layout or
 * attach to a view already inflated from it. The short inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. setData is left
 * abstract, so a concrete subclass must store the model and schedule a rebind, while getData only
 * returns what was last stored.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;
import com.heytap.store.product.viewmodels.category.CategoryRecommendVModel;

public abstract class CategoryRecommendBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCategoryRecommendBanner;

  @NonNull
  public final AppCompatImageView imgCategoryBannerItem;

  @NonNull
  public final AppCompatImageView imgCategoryBannerItemArrows;

  @NonNull
  public final AppCompatImageView imgCategoryTitleBg;

  @NonNull
  public final AppCompatTextView tvCategoryBannerItemSubtitle;

  @NonNull
  public final AppCompatTextView tvCategoryBannerItemTitle;

  @Bindable
  protected CategoryRecommendVModel mData;

  /**
   * Every view field is final and set once here from views the caller has already resolved;
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected CategoryRecommendBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvCategoryRecommendBanner, AppCompatImageView imgCategoryBannerItem,
      AppCompatImageView imgCategoryBannerItemArrows, AppCompatImageView imgCategoryTitleBg,
      AppCompatTextView tvCategoryBannerItemSubtitle, AppCompatTextView tvCategoryBannerItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCategoryRecommendBanner = cvCategoryRecommendBanner;
    this.imgCategoryBannerItem = imgCategoryBannerItem;
    this.imgCategoryBannerItemArrows = imgCategoryBannerItemArrows;
    this.imgCategoryTitleBg = imgCategoryTitleBg;
    this.tvCategoryBannerItemSubtitle = tvCategoryBannerItemSubtitle;
    this.tvCategoryBannerItemTitle = tvCategoryBannerItemTitle;
  }

  public abstract void setData(@Nullable CategoryRecommendVModel data);

  @Nullable
  public CategoryRecommendVModel getData() {
    return mData;
  }

  @NonNull
  public static CategoryRecommendBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryRecommendBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryRecommendBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so no container layout params are applied and the inflated root is left
    // detached for the caller to add.
    return ViewDataBinding.<CategoryRecommendBannerItemBinding>inflateInternal(inflater, R.layout.category_recommend_banner_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CategoryRecommendBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryRecommendBannerItemBinding>inflateInternal(inflater, R.layout.category_recommend_banner_item, root, attachToRoot, component);
  }

  public static CategoryRecommendBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryRecommendBannerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from category_recommend_banner_item, because the base
    // bind picks the binding by that layout id.
    return (CategoryRecommendBannerItemBinding)bind(component, view, R.layout.category_recommend_banner_item);
  }
}

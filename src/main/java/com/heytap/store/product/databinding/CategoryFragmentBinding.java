/*
 * Gives typed access to the category screen layout: the app bar and collapsing toolbar, the search
 * bar, the cart and compare icons, the title list, the recommendation banner, the status view and
 * the category ViewPager2. It also holds a CategoryVMViewModel as a bindable variable named data.
 * Callers create the binding through inflate or bind, which run through ViewDataBinding into an
 * implementing subclass that supplies setData. After that they assign the view model with setData
 * so expressions in the layout can read it. The public view fields are final and set once in the
 * constructor, while mData can change at any time through setData.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.heytap.store.product.R;
import com.heytap.store.product.viewmodels.category.CategoryVMViewModel;
import com.heytap.store.product.views.NssBubbleView;
import com.heytap.store.product.views.widgets.FragmentStatusView;

public abstract class CategoryFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout categoryFragmentAppbar;

  @NonNull
  public final AppCompatImageView cbView;

  @NonNull
  public final ConstraintLayout clyBar;

  @NonNull
  public final ConstraintLayout cvCart;

  @NonNull
  public final TextView filter;

  @NonNull
  public final FrameLayout flCategoryTitle;

  @NonNull
  public final FrameLayout flySkeleton;

  @NonNull
  public final FragmentStatusView fragmentStatusView;

  /**
   * The search bar comes from an included layout, so this is a nested binding and its views are
   * reached through its own fields, not through views held here.
   */
  @NonNull
  public final WidgetSearchLayoutBinding includeCategorySearchBar;

  @NonNull
  public final AppCompatImageView ivCartBg;

  @NonNull
  public final AppCompatTextView ivCartDot;

  @NonNull
  public final AppCompatImageView ivCompare;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final AppCompatImageView ivShadowShade;

  /**
   * The title area is a MotionLayout, so its animated state is driven through MotionLayout's
   * transition calls rather than by setting view properties directly.
   */
  @NonNull
  public final MotionLayout mainCategoryTitle;

  @NonNull
  public final NssBubbleView nssBubble;

  @NonNull
  public final RecyclerView recyclerViewCategoryTitle;

  @NonNull
  public final FrameLayout rlCbView;

  @NonNull
  public final RecyclerView rvRecommendBanner;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager2 viewpager2Category;

  @Bindable
  protected CategoryVMViewModel mData;

  /**
   * Every view argument is stored unchanged in a final field, and the order here must match the
   * order the subclass passes them, because several have the same type and a swap would still
   * compile.
   */
  protected CategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout categoryFragmentAppbar, AppCompatImageView cbView, ConstraintLayout clyBar,
      ConstraintLayout cvCart, TextView filter, FrameLayout flCategoryTitle, FrameLayout flySkeleton,
      FragmentStatusView fragmentStatusView, WidgetSearchLayoutBinding includeCategorySearchBar,
      AppCompatImageView ivCartBg, AppCompatTextView ivCartDot, AppCompatImageView ivCompare,
      ImageView ivHomeLogo, AppCompatImageView ivShadowShade, MotionLayout mainCategoryTitle,
      NssBubbleView nssBubble, RecyclerView recyclerViewCategoryTitle, FrameLayout rlCbView,
      RecyclerView rvRecommendBanner, ImageView statusBar, CollapsingToolbarLayout toolbarLayout,
      ViewPager2 viewpager2Category) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryFragmentAppbar = categoryFragmentAppbar;
    this.cbView = cbView;
    this.clyBar = clyBar;
    this.cvCart = cvCart;
    this.filter = filter;
    this.flCategoryTitle = flCategoryTitle;
    this.flySkeleton = flySkeleton;
    this.fragmentStatusView = fragmentStatusView;
    this.includeCategorySearchBar = includeCategorySearchBar;
    this.ivCartBg = ivCartBg;
    this.ivCartDot = ivCartDot;
    this.ivCompare = ivCompare;
    this.ivHomeLogo = ivHomeLogo;
    this.ivShadowShade = ivShadowShade;
    this.mainCategoryTitle = mainCategoryTitle;
    this.nssBubble = nssBubble;
    this.recyclerViewCategoryTitle = recyclerViewCategoryTitle;
    this.rlCbView = rlCbView;
    this.rvRecommendBanner = rvRecommendBanner;
    this.statusBar = statusBar;
    this.toolbarLayout = toolbarLayout;
    this.viewpager2Category = viewpager2Category;
  }

  /**
   * Subclasses store the model in mData and request a rebind, so the layout updates after the next
   * binding pass rather than at once.
   */
  public abstract void setData(@Nullable CategoryVMViewModel data);

  /**
   * Returns null until setData has been called, and also after null has been passed to it.
   */
  @Nullable
  public CategoryVMViewModel getData() {
    return mData;
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any binding adapters registered through it
    // apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root at once, and the binding is still
    // returned for access to its views.
    return ViewDataBinding.<CategoryFragmentBinding>inflateInternal(inflater, R.layout.category_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view's layout params from XML are not applied until the caller
    // adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CategoryFragmentBinding>inflateInternal(inflater, R.layout.category_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated category_fragment layout, since binding looks up
   * views by that layout's id.
   */
  public static CategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this layout's binding type.
    return (CategoryFragmentBinding)bind(component, view, R.layout.category_fragment);
  }
}

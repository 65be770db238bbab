/*
 * Gives typed access to the search_result_filter_layout tree: a ConstraintLayout root and three
 * filter groups named custom, popular and price, each exposed as a LinearLayout, an icon and a
 * label. inflate builds the tree and calls bind. bind finds the nine children by ID in a fixed
 * order and builds the binding only if none is missing; otherwise it throws a NullPointerException
 * that names the first missing ID. Callers that already have the views can call bind directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.store.product.R;

public final class SearchResultFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customFilter;

  @NonNull
  public final ImageView customFilterIv;

  @NonNull
  public final TextView customFilterTv;

  @NonNull
  public final LinearLayout popularFilter;

  @NonNull
  public final ImageView popularFilterIv;

  @NonNull
  public final TextView popularFilterTv;

  @NonNull
  public final LinearLayout priceFilter;

  @NonNull
  public final ImageView priceFilterIv;

  @NonNull
  public final TextView priceFilterTv;

  /**
   * Private, so instances come only from bind, which supplies views it has already checked to be
   * non-null.
   */
  private SearchResultFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customFilter, @NonNull ImageView customFilterIv,
      @NonNull TextView customFilterTv, @NonNull LinearLayout popularFilter,
      @NonNull ImageView popularFilterIv, @NonNull TextView popularFilterTv,
      @NonNull LinearLayout priceFilter, @NonNull ImageView priceFilterIv,
      @NonNull TextView priceFilterTv) {
    this.rootView = rootView;
    this.customFilter = customFilter;
    this.customFilterIv = customFilterIv;
    this.customFilterTv = customFilterTv;
    this.popularFilter = popularFilter;
    this.popularFilterIv = popularFilterIv;
    this.popularFilterTv = popularFilterTv;
    this.priceFilter = priceFilter;
    this.priceFilterIv = priceFilterIv;
    this.priceFilterTv = priceFilterTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView so that bind
    // always receives the new root, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.search_result_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id on the failing view;
    // for example, if price_filter is missing, the six earlier lookups succeeded and id equals
    // R.id.price_filter.
    missingId: {
      id = R.id.custom_filter;
      LinearLayout customFilter = ViewBindings.findChildViewById(rootView, id);
      if (customFilter == null) {
        break missingId;
      }

      id = R.id.custom_filter_iv;
      ImageView customFilterIv = ViewBindings.findChildViewById(rootView, id);
      if (customFilterIv == null) {
        break missingId;
      }

      id = R.id.custom_filter_tv;
      TextView customFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (customFilterTv == null) {
        break missingId;
      }

      id = R.id.popular_filter;
      LinearLayout popularFilter = ViewBindings.findChildViewById(rootView, id);
      if (popularFilter == null) {
        break missingId;
      }

      id = R.id.popular_filter_iv;
      ImageView popularFilterIv = ViewBindings.findChildViewById(rootView, id);
      if (popularFilterIv == null) {
        break missingId;
      }

      id = R.id.popular_filter_tv;
      TextView popularFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (popularFilterTv == null) {
        break missingId;
      }

      id = R.id.price_filter;
      LinearLayout priceFilter = ViewBindings.findChildViewById(rootView, id);
      if (priceFilter == null) {
        break missingId;
      }

      id = R.id.price_filter_iv;
      ImageView priceFilterIv = ViewBindings.findChildViewById(rootView, id);
      if (priceFilterIv == null) {
        break missingId;
      }

      id = R.id.price_filter_tv;
      TextView priceFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (priceFilterTv == null) {
        break missingId;
      }

      // The root cast expects the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new SearchResultFilterLayoutBinding((ConstraintLayout) rootView, customFilter,
          customFilterIv, customFilterTv, popularFilter, popularFilterIv, popularFilterTv,
          priceFilter, priceFilterIv, priceFilterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name; for example, if custom_filter_tv is
    // absent, the message ends in that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

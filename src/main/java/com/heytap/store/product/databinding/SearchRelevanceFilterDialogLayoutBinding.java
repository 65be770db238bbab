/*
 * Wraps the search_relevance_filter_dialog_layout view tree in an object with a LinearLayout root,
 * a LinearLayout named bgLayout, and three groups of area, icon and label views for relevance,
 * discount and new. inflate creates the tree and hands it to bind. bind looks up the ten child
 * views one at a time and builds the binding only when all of them are found. A missing view ends
 * in a NullPointerException that names the resource, so a changed layout fails at bind time rather
 * than on first use.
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

public final class SearchRelevanceFilterDialogLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final ImageView ivRelevance;

  @NonNull
  public final ImageView ivSortDiscount;

  @NonNull
  public final ImageView ivSortNew;

  @NonNull
  public final ConstraintLayout relevanceArea;

  @NonNull
  public final ConstraintLayout sortDiscountArea;

  @NonNull
  public final ConstraintLayout sortNewArea;

  @NonNull
  public final TextView tvRelevance;

  @NonNull
  public final TextView tvSortDiscount;

  @NonNull
  public final TextView tvSortNew;

  private SearchRelevanceFilterDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull ImageView ivRelevance,
      @NonNull ImageView ivSortDiscount, @NonNull ImageView ivSortNew,
      @NonNull ConstraintLayout relevanceArea, @NonNull ConstraintLayout sortDiscountArea,
      @NonNull ConstraintLayout sortNewArea, @NonNull TextView tvRelevance,
      @NonNull TextView tvSortDiscount, @NonNull TextView tvSortNew) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.ivRelevance = ivRelevance;
    this.ivSortDiscount = ivSortDiscount;
    this.ivSortNew = ivSortNew;
    this.relevanceArea = relevanceArea;
    this.sortDiscountArea = sortDiscountArea;
    this.sortNewArea = sortNewArea;
    this.tvRelevance = tvRelevance;
    this.tvSortDiscount = tvSortDiscount;
    this.tvSortNew = tvSortNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRelevanceFilterDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRelevanceFilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the root takes layout params from
    // parent and is added below by addView; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_relevance_filter_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRelevanceFilterDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup break out on the first null while id still holds the ID
    // that failed; for example, if iv_sort_new is absent, id is R.id.iv_sort_new when the block
    // exits.
    missingId: {
      id = R.id.bg_layout;
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.iv_relevance;
      ImageView ivRelevance = ViewBindings.findChildViewById(rootView, id);
      if (ivRelevance == null) {
        break missingId;
      }

      id = R.id.iv_sort_discount;
      ImageView ivSortDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDiscount == null) {
        break missingId;
      }

      id = R.id.iv_sort_new;
      ImageView ivSortNew = ViewBindings.findChildViewById(rootView, id);
      if (ivSortNew == null) {
        break missingId;
      }

      id = R.id.relevance_area;
      ConstraintLayout relevanceArea = ViewBindings.findChildViewById(rootView, id);
      if (relevanceArea == null) {
        break missingId;
      }

      id = R.id.sort_discount_area;
      ConstraintLayout sortDiscountArea = ViewBindings.findChildViewById(rootView, id);
      if (sortDiscountArea == null) {
        break missingId;
      }

      id = R.id.sort_new_area;
      ConstraintLayout sortNewArea = ViewBindings.findChildViewById(rootView, id);
      if (sortNewArea == null) {
        break missingId;
      }

      id = R.id.tv_relevance;
      TextView tvRelevance = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevance == null) {
        break missingId;
      }

      id = R.id.tv_sort_discount;
      TextView tvSortDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSortDiscount == null) {
        break missingId;
      }

      id = R.id.tv_sort_new;
      TextView tvSortNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNew == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new SearchRelevanceFilterDialogLayoutBinding((LinearLayout) rootView, bgLayout,
          ivRelevance, ivSortDiscount, ivSortNew, relevanceArea, sortDiscountArea, sortNewArea,
          tvRelevance, tvSortDiscount, tvSortNew);
    }
    // getResourceName turns the integer ID into its full resource name, so the message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

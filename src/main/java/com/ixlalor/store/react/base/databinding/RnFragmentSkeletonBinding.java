/*
 * Binds the skeleton placeholder layout to typed references for its fourteen placeholder views,
 * which sit under a ConstraintLayout root. Callers either inflate the layout through an inflate
 * overload, which always ends in bind, or pass an already inflated root straight to bind. bind
 * looks up each child by id in a fixed order and builds the object only when every one is present.
 * Otherwise it throws, naming the first id it could not find. The object holds plain View
 * references and runs no binding logic, so its only state is these final fields.
 */
package com.ixlalor.store.react.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.store.react.base.R;

public final class RnFragmentSkeletonBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the view it is given to ConstraintLayout,
   * so a layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewBannerCenter;

  @NonNull
  public final View viewGridFour;

  @NonNull
  public final View viewGridOne;

  @NonNull
  public final View viewGridThree;

  @NonNull
  public final View viewGridTitle;

  @NonNull
  public final View viewGridTwo;

  @NonNull
  public final View viewLantern;

  @NonNull
  public final View viewLanternTop;

  @NonNull
  public final View viewOfficial;

  @NonNull
  public final View viewOperate;

  @NonNull
  public final View viewSearch;

  @NonNull
  public final View viewSurpriseOperate;

  @NonNull
  public final View viewTab;

  @NonNull
  public final View viewTitle;

  /**
   * Private, so instances come only from bind, which passes this constructor only views it
   * actually found.
   */
  private RnFragmentSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewBannerCenter, @NonNull View viewGridFour, @NonNull View viewGridOne,
      @NonNull View viewGridThree, @NonNull View viewGridTitle, @NonNull View viewGridTwo,
      @NonNull View viewLantern, @NonNull View viewLanternTop, @NonNull View viewOfficial,
      @NonNull View viewOperate, @NonNull View viewSearch, @NonNull View viewSurpriseOperate,
      @NonNull View viewTab, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.viewBannerCenter = viewBannerCenter;
    this.viewGridFour = viewGridFour;
    this.viewGridOne = viewGridOne;
    this.viewGridThree = viewGridThree;
    this.viewGridTitle = viewGridTitle;
    this.viewGridTwo = viewGridTwo;
    this.viewLantern = viewLantern;
    this.viewLanternTop = viewLanternTop;
    this.viewOfficial = viewOfficial;
    this.viewOperate = viewOperate;
    this.viewSearch = viewSearch;
    this.viewSurpriseOperate = viewSurpriseOperate;
    this.viewTab = viewTab;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RnFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RnFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params for the root.
    // Attaching is done by hand below, so bind sees the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.rn_fragment_skeleton, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RnFragmentSkeletonBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the child that was missing.
    // Lookups run in field order: if both view_grid_four and view_tab are absent, the error names
    // view_grid_four, because it is checked second and view_tab is checked thirteenth.
    missingId: {
      id = R.id.view_banner_center;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none of them has the id.
      View viewBannerCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerCenter == null) {
        break missingId;
      }

      id = R.id.view_grid_four;
      View viewGridFour = ViewBindings.findChildViewById(rootView, id);
      if (viewGridFour == null) {
        break missingId;
      }

      id = R.id.view_grid_one;
      View viewGridOne = ViewBindings.findChildViewById(rootView, id);
      if (viewGridOne == null) {
        break missingId;
      }

      id = R.id.view_grid_three;
      View viewGridThree = ViewBindings.findChildViewById(rootView, id);
      if (viewGridThree == null) {
        break missingId;
      }

      id = R.id.view_grid_title;
      View viewGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewGridTitle == null) {
        break missingId;
      }

      id = R.id.view_grid_two;
      View viewGridTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewGridTwo == null) {
        break missingId;
      }

      id = R.id.view_lantern;
      View viewLantern = ViewBindings.findChildViewById(rootView, id);
      if (viewLantern == null) {
        break missingId;
      }

      id = R.id.view_lantern_top;
      View viewLanternTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLanternTop == null) {
        break missingId;
      }

      id = R.id.view_official;
      View viewOfficial = ViewBindings.findChildViewById(rootView, id);
      if (viewOfficial == null) {
        break missingId;
      }

      id = R.id.view_operate;
      View viewOperate = ViewBindings.findChildViewById(rootView, id);
      if (viewOperate == null) {
        break missingId;
      }

      id = R.id.view_search;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.view_surprise_operate;
      View viewSurpriseOperate = ViewBindings.findChildViewById(rootView, id);
      if (viewSurpriseOperate == null) {
        break missingId;
      }

      id = R.id.view_tab;
      View viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have succeeded. The cast here throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new RnFragmentSkeletonBinding((ConstraintLayout) rootView, viewBannerCenter,
          viewGridFour, viewGridOne, viewGridThree, viewGridTitle, viewGridTwo, viewLantern,
          viewLanternTop, viewOfficial, viewOperate, viewSearch, viewSurpriseOperate, viewTab,
          viewTitle);
    }
    // getResourceName returns the full name, made of package, type and entry, so the message pins
    // down the exact id. It throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

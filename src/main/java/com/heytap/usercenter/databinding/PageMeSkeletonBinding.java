/*
 * Holds typed references to the sixteen child views of the page_me_skeleton layout. inflate builds
 * the view tree and passes it to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find, so only a complete set of views reaches
 * the private constructor. Beyond these references the object keeps no state.
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.usercenter.R;

public final class PageMeSkeletonBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every child is held as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View ivAvatar;

  @NonNull
  public final View ivEmail;

  @NonNull
  public final View ivLinkEmail;

  @NonNull
  public final View ivMenuEight;

  @NonNull
  public final View ivMenuFive;

  @NonNull
  public final View ivMenuFour;

  @NonNull
  public final View ivMenuNight;

  @NonNull
  public final View ivMenuOne;

  @NonNull
  public final View ivMenuSeven;

  @NonNull
  public final View ivMenuSix;

  @NonNull
  public final View ivMenuTen;

  @NonNull
  public final View ivMenuThree;

  @NonNull
  public final View ivMenuTwo;

  @NonNull
  public final View ivMsg;

  @NonNull
  public final View ivUserInfo;

  @NonNull
  public final View ivUserName;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private PageMeSkeletonBinding(@NonNull ConstraintLayout rootView, @NonNull View ivAvatar,
      @NonNull View ivEmail, @NonNull View ivLinkEmail, @NonNull View ivMenuEight,
      @NonNull View ivMenuFive, @NonNull View ivMenuFour, @NonNull View ivMenuNight,
      @NonNull View ivMenuOne, @NonNull View ivMenuSeven, @NonNull View ivMenuSix,
      @NonNull View ivMenuTen, @NonNull View ivMenuThree, @NonNull View ivMenuTwo,
      @NonNull View ivMsg, @NonNull View ivUserInfo, @NonNull View ivUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivEmail = ivEmail;
    this.ivLinkEmail = ivLinkEmail;
    this.ivMenuEight = ivMenuEight;
    this.ivMenuFive = ivMenuFive;
    this.ivMenuFour = ivMenuFour;
    this.ivMenuNight = ivMenuNight;
    this.ivMenuOne = ivMenuOne;
    this.ivMenuSeven = ivMenuSeven;
    this.ivMenuSix = ivMenuSix;
    this.ivMenuTen = ivMenuTen;
    this.ivMenuThree = ivMenuThree;
    this.ivMenuTwo = ivMenuTwo;
    this.ivMsg = ivMsg;
    this.ivUserInfo = ivUserInfo;
    this.ivUserName = ivUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.page_me_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree still goes through the same id checks as any other view.
    return bind(root);
  }

  @NonNull
  public static PageMeSkeletonBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed.
    int id;
    // Labelled block: the first null lookup breaks out, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.iv_avatar;
      // Looks for the id beneath the root view.
      View ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_email;
      View ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_link_email;
      View ivLinkEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkEmail == null) {
        break missingId;
      }

      id = R.id.iv_menu_eight;
      View ivMenuEight = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuEight == null) {
        break missingId;
      }

      id = R.id.iv_menu_five;
      View ivMenuFive = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuFive == null) {
        break missingId;
      }

      id = R.id.iv_menu_four;
      View ivMenuFour = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuFour == null) {
        break missingId;
      }

      id = R.id.iv_menu_night;
      View ivMenuNight = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuNight == null) {
        break missingId;
      }

      id = R.id.iv_menu_one;
      View ivMenuOne = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuOne == null) {
        break missingId;
      }

      id = R.id.iv_menu_seven;
      View ivMenuSeven = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuSeven == null) {
        break missingId;
      }

      id = R.id.iv_menu_six;
      View ivMenuSix = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuSix == null) {
        break missingId;
      }

      id = R.id.iv_menu_ten;
      View ivMenuTen = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuTen == null) {
        break missingId;
      }

      id = R.id.iv_menu_three;
      View ivMenuThree = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuThree == null) {
        break missingId;
      }

      id = R.id.iv_menu_two;
      View ivMenuTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuTwo == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      View ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_user_info;
      View ivUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_user_name;
      View ivUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivUserName == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the argument order must match the constructor's parameter
      // order, because every parameter has the same type View.
      return new PageMeSkeletonBinding((ConstraintLayout) rootView, ivAvatar, ivEmail, ivLinkEmail,
          ivMenuEight, ivMenuFive, ivMenuFour, ivMenuNight, ivMenuOne, ivMenuSeven, ivMenuSix,
          ivMenuTen, ivMenuThree, ivMenuTwo, ivMsg, ivUserInfo, ivUserName);
    }
    // Turns the failed id into its resource name, of the form package:id/entry, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

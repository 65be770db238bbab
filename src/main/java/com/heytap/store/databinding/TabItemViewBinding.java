/*
 * Gives typed access to the views of the tab_item_view layout: a ConstraintLayout root holding two
 * image views, a Lottie animation view and two text views. Both inflate overloads build the view
 * tree from the layout resource, optionally add it to a parent, and pass the root to bind. bind
 * finds each child by id and throws if any is absent, so every non-null field is guaranteed once
 * construction succeeds. The fields are final, so a binding always points at the same view tree.
 */
package com.heytap.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.store.R;

public final class TabItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackTop;

  @NonNull
  public final AppCompatImageView ivDot;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView textview;

  @NonNull
  public final AppCompatTextView tvBadge;

  private TabItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackTop, @NonNull AppCompatImageView ivDot,
      @NonNull LottieAnimationView lottieView, @NonNull AppCompatTextView textview,
      @NonNull AppCompatTextView tvBadge) {
    this.rootView = rootView;
    this.ivBackTop = ivBackTop;
    this.ivDot = ivDot;
    this.lottieView = lottieView;
    this.textview = textview;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before searching, so breaking out leaves id holding the
    // first missing view. For example, if iv_back_top and iv_dot both exist but lottie_view does
    // not, the message names lottie_view.
    missingId: {
      id = R.id.iv_back_top;
      AppCompatImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      AppCompatImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.textview;
      AppCompatTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      AppCompatTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new TabItemViewBinding((ConstraintLayout) rootView, ivBackTop, ivDot, lottieView,
          textview, tvBadge);
    }
    // getResourceName turns the numeric id back into its package:type/name form, which makes the
    // error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

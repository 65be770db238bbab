/*
 * Declares typed handles for the views of the fragment_add_link layout, along with the static
 * entry points that produce them. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_add_link. The bind overloads wrap a view that is already inflated, through
 * ViewDataBinding.bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and passes them to
 * the protected constructor, which stores them as final fields, so callers read views through
 * these fields instead of looking them up.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.edittext.COUIEditText;
import com.garberex.appcompat.tablayout.COUITabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.oplus.community.shorts.R;

public abstract class FragmentAddLinkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLinkGroup;

  @NonNull
  public final ImageView icVideoOverflow;

  @NonNull
  public final COUITabLayout tabLayout;

  @NonNull
  public final TextView textVideoOverflow;

  @NonNull
  public final COUIEditText title;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final COUIEditText url;

  @NonNull
  public final TextInputLayout urlLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final LinearLayout youTubeOverflow;

  @NonNull
  public final COUIEditText youtubeAddress;

  @NonNull
  public final TextInputLayout youtubeLayout;

  /**
   * Views arrive in the order the subclass casts them. A reordering here must be matched in
   * FragmentAddLinkBindingImpl, or a field of the same type, such as one COUIEditText for another,
   * silently receives the wrong view. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected FragmentAddLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLinkGroup, ImageView icVideoOverflow, COUITabLayout tabLayout,
      TextView textVideoOverflow, COUIEditText title, TextInputLayout titleLayout,
      COUIEditText url, TextInputLayout urlLayout, ViewFlipper viewFlipper,
      LinearLayout youTubeOverflow, COUIEditText youtubeAddress, TextInputLayout youtubeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLinkGroup = addLinkGroup;
    this.icVideoOverflow = icVideoOverflow;
    this.tabLayout = tabLayout;
    this.textVideoOverflow = textVideoOverflow;
    this.title = title;
    this.titleLayout = titleLayout;
    this.url = url;
    this.urlLayout = urlLayout;
    this.viewFlipper = viewFlipper;
    this.youTubeOverflow = youTubeOverflow;
    this.youtubeAddress = youtubeAddress;
    this.youtubeLayout = youtubeLayout;
  }

  @NonNull
  public static FragmentAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the caller must add the returned
    // root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddLinkBinding>inflateInternal(inflater, R.layout.fragment_add_link, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddLinkBinding>inflateInternal(inflater, R.layout.fragment_add_link, null, false, bindingComponent);
  }

  public static FragmentAddLinkBinding bind(@NonNull View view) {
    // The view must come from fragment_add_link. The layout id passed to bind selects which
    // binding class is created, and the cast relies on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddLinkBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentAddLinkBinding)bind(bindingComponent, view, R.layout.fragment_add_link);
  }
}

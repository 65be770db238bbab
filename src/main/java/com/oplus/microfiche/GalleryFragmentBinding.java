/*
 * Declares typed view references and two binding variables for the fragment_gallery layout, and
 * leaves the variable setters to a concrete subclass. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.fragment_gallery. bind goes through the library's
 * layout-id lookup, which reaches the mapper and its tag check for this layout. The getters only
 * return the protected fields; assigning those fields is left to the subclass setters.
 */
package com.oplus.microfiche;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.garberex.appcompat.viewpager.COUIViewPager2;
import com.oplus.microfiche.ui.gallery.GalleryViewModel;
import com.oplus.microfiche.ui.selection.OriginalImageSupport;

public abstract class GalleryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView buttonReSelectMedia;

  @NonNull
  public final CheckBox checkBoxFull;

  @NonNull
  public final LinearLayout manageVisualPermission;

  @NonNull
  public final FrameLayout mediaGridFragmentContainer;

  @NonNull
  public final COUIViewPager2 mediaPager;

  @NonNull
  public final COUITabLayout mediaTypeTabs;

  @NonNull
  public final TextView selectedAlbum;

  @NonNull
  public final COUIToolbar toolbar;

  @NonNull
  public final View topDivider;

  /**
   * Marked Bindable so the library exposes it as the galleryViewModel variable, the name listed at
   * id 2 in DataBinderMapperImpl's variable-name table.
   */
  @Bindable
  protected GalleryViewModel mGalleryViewModel;

  /**
   * Exposed as the originalImageSupport variable, listed at id 7 in the same name table.
   */
  @Bindable
  protected OriginalImageSupport mOriginalImageSupport;

  /**
   * The subclass constructor supplies the views, and each one is stored once. The fields are final
   * and marked NonNull, so every view must be supplied. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected GalleryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierHeader, View bottomDivider, TextView buttonReSelectMedia,
      CheckBox checkBoxFull, LinearLayout manageVisualPermission,
      FrameLayout mediaGridFragmentContainer, COUIViewPager2 mediaPager,
      COUITabLayout mediaTypeTabs, TextView selectedAlbum, COUIToolbar toolbar,
      View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierHeader = barrierHeader;
    this.bottomDivider = bottomDivider;
    this.buttonReSelectMedia = buttonReSelectMedia;
    this.checkBoxFull = checkBoxFull;
    this.manageVisualPermission = manageVisualPermission;
    this.mediaGridFragmentContainer = mediaGridFragmentContainer;
    this.mediaPager = mediaPager;
    this.mediaTypeTabs = mediaTypeTabs;
    this.selectedAlbum = selectedAlbum;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
  }

  /**
   * Abstract, so storing the value and refreshing the views are up to the subclass;
   * getGalleryViewModel returns whatever that setter left in the field.
   */
  public abstract void setGalleryViewModel(@Nullable GalleryViewModel galleryViewModel);

  @Nullable
  public GalleryViewModel getGalleryViewModel() {
    return mGalleryViewModel;
  }

  public abstract void setOriginalImageSupport(@Nullable OriginalImageSupport originalImageSupport);

  @Nullable
  public OriginalImageSupport getOriginalImageSupport() {
    return mOriginalImageSupport;
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GalleryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly. attachToRoot true adds the inflated
    // root to root, as LayoutInflater does.
    return ViewDataBinding.<GalleryFragmentBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view comes back detached and layout params from a
    // parent are not applied.
    return ViewDataBinding.<GalleryFragmentBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  @Deprecated
  public static GalleryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a GalleryFragmentBinding for this layout id.
    // DataBinderMapperImpl throws IllegalArgumentException if the view's tag is not the
    // fragment_gallery tag.
    return (GalleryFragmentBinding)bind(component, view, R.layout.fragment_gallery);
  }
}

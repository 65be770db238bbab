/*
 * Declares the binding for the preview_item_image layout: it holds the two child views found in
 * that layout and three bindable variables, the media item, the gallery view model and a
 * no-argument immersion handler. Reads go straight to the protected fields, while every write goes
 * through an abstract setter that the concrete subclass implements to mark the value dirty and
 * schedule a rebind. The static inflate and bind methods all end in ViewDataBinding calls keyed by
 * R.layout.preview_item_image, which choose the concrete class for that layout.
 */
package com.oplus.microfiche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.motion.view.view.MotionPhotoView;
import com.oplus.microfiche.R;
import com.oplus.microfiche.internal.entity.MediaItem;
import com.oplus.microfiche.ui.CommunityBigImageView;
import com.oplus.microfiche.ui.gallery.GalleryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PreviewItemImageBinding extends ViewDataBinding {
  @NonNull
  public final CommunityBigImageView image;

  @NonNull
  public final MotionPhotoView motionPhotoImage;

  @Bindable
  protected MediaItem mMedia;

  @Bindable
  protected GalleryViewModel mGalleryViewModel;

  @Bindable
  protected Function0<Unit> mImmersionHandler;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then keeps the child views
   * that the concrete subclass has already located in its bindings array.
   */
  protected PreviewItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommunityBigImageView image, MotionPhotoView motionPhotoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.motionPhotoImage = motionPhotoImage;
  }

  public abstract void setMedia(@Nullable MediaItem media);

  @Nullable
  public MediaItem getMedia() {
    return this.mMedia;
  }

  public abstract void setGalleryViewModel(@Nullable GalleryViewModel galleryViewModel);

  @Nullable
  public GalleryViewModel getGalleryViewModel() {
    return this.mGalleryViewModel;
  }

  public abstract void setImmersionHandler(@Nullable Function0<Unit> immersionHandler);

  @Nullable
  public Function0<Unit> getImmersionHandler() {
    return this.mImmersionHandler;
  }

  /**
   * Uses the default binding component; when attachToParent is true the inflated root is added to
   * parent.
   */
  @NonNull
  public static PreviewItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PreviewItemImageBinding>inflateInternal(inflater, R.layout.preview_item_image, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view tree itself.
   */
  @NonNull
  public static PreviewItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviewItemImageBinding>inflateInternal(inflater, R.layout.preview_item_image, null, false, component);
  }

  public static PreviewItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewItemImageBinding)bind(component, view, R.layout.preview_item_image);
  }
}

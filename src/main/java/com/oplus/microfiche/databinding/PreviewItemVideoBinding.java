/*
 * Declares the binding for the preview_item_video layout, which exposes one image view and five
 * bindable variables: the media item, the gallery view model, a handler taking a media item and a
 * view holder, the view holder itself, and an immersion handler. Getters return the protected
 * fields directly; setters are abstract and left to the concrete subclass, which records each
 * change and schedules a rebind. The static inflate and bind methods resolve the binding through
 * ViewDataBinding with R.layout.preview_item_video.
 */
package com.oplus.microfiche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.microfiche.R;
import com.oplus.microfiche.internal.entity.MediaItem;
import com.oplus.microfiche.ui.gallery.GalleryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class PreviewItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected MediaItem mMedia;

  @Bindable
  protected GalleryViewModel mGalleryViewModel;

  /**
   * Receives the media item and view holder stored in this binding; the concrete subclass calls it
   * when the second image in the layout is clicked, passing whatever values are set then, nulls
   * included.
   */
  @Bindable
  protected Function2<MediaItem, RecyclerView.ViewHolder, Unit> mHandler;

  @Bindable
  protected RecyclerView.ViewHolder mViewHolder;

  @Bindable
  protected Function0<Unit> mImmersionHandler;

  /**
   * The layout's second image view is not passed here and has no public field.
   */
  protected PreviewItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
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

  public abstract void setHandler(@Nullable Function2<MediaItem, RecyclerView.ViewHolder, Unit> handler);

  @Nullable
  public Function2<MediaItem, RecyclerView.ViewHolder, Unit> getHandler() {
    return this.mHandler;
  }

  public abstract void setViewHolder(@Nullable RecyclerView.ViewHolder viewHolder);

  @Nullable
  public RecyclerView.ViewHolder getViewHolder() {
    return this.mViewHolder;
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
  public static PreviewItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PreviewItemVideoBinding>inflateInternal(inflater, R.layout.preview_item_video, parent, attachToParent, component);
  }

  @NonNull
  public static PreviewItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviewItemVideoBinding>inflateInternal(inflater, R.layout.preview_item_video, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, using the default component.
   */
  public static PreviewItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewItemVideoBinding)bind(component, view, R.layout.preview_item_video);
  }
}

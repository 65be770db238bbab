/*
 * Binds the list_item_video layout for a video cell in the gallery grid. It keeps the check button
 * and thumbnail as fields, plus a view model, media item, view holder and click handler as
 * bindable values read back through getters. The subclass implements the setters, which mark
 * values dirty and schedule a rebind. Static factories inflate the layout or attach to an existing
 * view through ViewDataBinding, using the default component unless one is given.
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
import com.oplus.microfiche.internal.widget.CheckableButton;
import com.oplus.microfiche.ui.gallery.GalleryViewModel;
import com.oplus.microfiche.ui.gallery.MediaViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ListItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final CheckableButton checkable;

  @NonNull
  public final ImageView thumbnail;

  @Bindable
  protected GalleryViewModel mGalleryViewModel;

  @Bindable
  protected MediaItem mMedia;

  @Bindable
  protected MediaViewHolder mViewHolder;

  @Bindable
  protected Function2<MediaItem, RecyclerView.ViewHolder, Unit> mHandler;

  /**
   * Views arrive already found in the inflated layout; the subclass supplies them from its mapped
   * bindings array.
   */
  protected ListItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckableButton checkable, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkable = checkable;
    this.thumbnail = thumbnail;
  }

  /**
   * Abstract setters are implemented by the subclass; each getter simply returns the last value
   * set, or null before any set.
   */
  public abstract void setGalleryViewModel(@Nullable GalleryViewModel galleryViewModel);

  @Nullable
  public GalleryViewModel getGalleryViewModel() {
    return mGalleryViewModel;
  }

  public abstract void setMedia(@Nullable MediaItem media);

  @Nullable
  public MediaItem getMedia() {
    return mMedia;
  }

  public abstract void setViewHolder(@Nullable MediaViewHolder viewHolder);

  @Nullable
  public MediaViewHolder getViewHolder() {
    return mViewHolder;
  }

  public abstract void setHandler(
      @Nullable Function2<MediaItem, RecyclerView.ViewHolder, Unit> handler);

  @Nullable
  public Function2<MediaItem, RecyclerView.ViewHolder, Unit> getHandler() {
    return mHandler;
  }

  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false the parent only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVideoBinding>inflateInternal(inflater, R.layout.list_item_video, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is unattached and has no
    // parent-derived layout parameters.
    return ViewDataBinding.<ListItemVideoBinding>inflateInternal(inflater, R.layout.list_item_video, null, false, component);
  }

  public static ListItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast expects the view to be the root of
    // list_item_video.
    return (ListItemVideoBinding)bind(component, view, R.layout.list_item_video);
  }
}

/*
 * Defines the binding contract for the candidate_media_panel layout. It holds the panel's views
 * and three bindable variables. Its static factories inflate or attach that layout through
 * ViewDataBinding, so the concrete subclass built for the inflated layout is what callers receive.
 * Setters are abstract because each subclass tracks its own dirty bits and schedules its own
 * rebind. Getters only return the stored fields.
 */
package com.oplus.microfiche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.microfiche.R;
import com.oplus.microfiche.internal.entity.MediaItem;
import com.oplus.microfiche.internal.widget.MediaCheckBox;
import com.oplus.microfiche.ui.gallery.GalleryViewModel;
import com.oplus.microfiche.ui.selection.MediaSelectionTracker;

public abstract class CandidateMediaPanelBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBoxFull;

  @NonNull
  public final MediaCheckBox checkBoxSelect;

  /**
   * Nullable because one layout variant has no divider and its binding passes null here, so check
   * before use.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final View selectedMedias;

  /**
   * These three fields are written only by the subclass setters, which also schedule a rebind;
   * assigning them directly would leave the views stale.
   */
  @Bindable
  protected GalleryViewModel mGalleryViewModel;

  @Bindable
  protected MediaItem mMedia;

  @Bindable
  protected MediaSelectionTracker mMediaSelectionTracker;

  protected CandidateMediaPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxFull, MediaCheckBox checkBoxSelect, View divider, View selectedMedias) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxFull = checkBoxFull;
    this.checkBoxSelect = checkBoxSelect;
    this.divider = divider;
    this.selectedMedias = selectedMedias;
  }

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

  public abstract void setMediaSelectionTracker(@Nullable MediaSelectionTracker mediaSelectionTracker);

  @Nullable
  public MediaSelectionTracker getMediaSelectionTracker() {
    return mMediaSelectionTracker;
  }

  @NonNull
  public static CandidateMediaPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CandidateMediaPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToParent false gives a detached view. The layout id decides which
   * binding class the DataBindingUtil registry constructs.
   */
  @Deprecated
  @NonNull
  public static CandidateMediaPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CandidateMediaPanelBinding>inflateInternal(inflater, R.layout.candidate_media_panel, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static CandidateMediaPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CandidateMediaPanelBinding>inflateInternal(inflater, R.layout.candidate_media_panel, null, false, component);
  }

  public static CandidateMediaPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CandidateMediaPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the registry creates for this layout id, so the view must have been
    // inflated from candidate_media_panel.
    return (CandidateMediaPanelBinding)bind(component, view, R.layout.candidate_media_panel);
  }
}

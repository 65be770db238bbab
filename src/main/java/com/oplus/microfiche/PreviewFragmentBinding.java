/*
 * Abstract binding for the fragment_preview layout. It holds its views, a nested binding for the
 * bottom panel, and three bindable variables: the gallery view model, the previewed media item and
 * the selection tracker. Getters return the stored fields, while the setters are abstract so a
 * concrete implementation can store the value, mark it dirty and rebind. The static inflate and
 * bind overloads all end at fragment_preview, and those without a component use the default
 * DataBindingComponent.
 */
package com.oplus.microfiche;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.oplus.microfiche.internal.entity.MediaItem;
import com.oplus.microfiche.ui.gallery.GalleryViewModel;
import com.oplus.microfiche.ui.selection.MediaSelectionTracker;

public abstract class PreviewFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final eightbitlab.com.blurview.BlurTarget blurTarget;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    /**
     * A child binding for an included layout rather than a plain view, so its own views and
     * variables are reached through it.
     */
    @NonNull
    public final com.oplus.microfiche.databinding.CandidateMediaPanelBinding bottomPanel;
    @NonNull
    public final com.garberex.appcompat.cardview.COUICardView buttonMotionPhoto;
    @NonNull
    public final com.garberex.appcompat.viewpager.COUIViewPager2 mediaPager;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout previewLayout;
    @NonNull
    public final TextView titlePreview;
    @NonNull
    public final com.garberex.appcompat.toolbar.COUIToolbar toolbar;
    @Bindable
    protected GalleryViewModel mGalleryViewModel;
    @Bindable
    protected MediaItem mMedia;
    @Bindable
    protected MediaSelectionTracker mMediaSelectionTracker;

    /**
     * _localFieldCount is forwarded to ViewDataBinding to reserve observable slots; the views are
     * stored as final fields for direct access.
     */
    protected PreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        eightbitlab.com.blurview.BlurTarget blurTarget, eightbitlab.com.blurview.BlurView blurView,
        com.oplus.microfiche.databinding.CandidateMediaPanelBinding bottomPanel,
        com.garberex.appcompat.cardview.COUICardView buttonMotionPhoto,
        com.garberex.appcompat.viewpager.COUIViewPager2 mediaPager,
        androidx.constraintlayout.widget.ConstraintLayout previewLayout, TextView titlePreview,
        com.garberex.appcompat.toolbar.COUIToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurTarget = blurTarget;
        this.blurView = blurView;
        this.bottomPanel = bottomPanel;
        this.buttonMotionPhoto = buttonMotionPhoto;
        this.mediaPager = mediaPager;
        this.previewLayout = previewLayout;
        this.titlePreview = titlePreview;
        this.toolbar = toolbar;
    }

    /**
     * Abstract so that the concrete binding can both store the value and schedule a rebind of the
     * expressions that use it.
     */
    public abstract void setGalleryViewModel(@Nullable GalleryViewModel galleryViewModel);
    @Nullable
    public GalleryViewModel getGalleryViewModel() {
        return mGalleryViewModel;
    }

    /**
     * The media item shown in this preview; a null value is accepted.
     */
    public abstract void setMedia(@Nullable MediaItem media);
    @Nullable
    public MediaItem getMedia() {
        return mMedia;
    }

    /**
     * Accepts null, in which case getMediaSelectionTracker returns null.
     */
    public abstract void setMediaSelectionTracker(@Nullable MediaSelectionTracker mediaSelectionTracker);
    @Nullable
    public MediaSelectionTracker getMediaSelectionTracker() {
        return mMediaSelectionTracker;
    }

    @NonNull
    public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_preview, adding it to root only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.fragment_preview, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return inflateInternal(inflater, R.layout.fragment_preview, null, false, bindingComponent);
    }

    public static PreviewFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreviewFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from fragment_preview, cast to this
        // type.
        return (PreviewFragmentBinding)bind(bindingComponent, view, R.layout.fragment_preview);
    }
}

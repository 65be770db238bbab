/*
 * Binds a gallery page's uiModel to its large image view. Setting uiModel, or a change of its
 * showLarger flag, sets a dirty bit and schedules a rebind. executeBindings then moves the
 * observer to the current showLarger and passes the model and the flag's value to
 * showOnlineMediaCover.
 */
package com.oplus.community.screens.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.motion.view.view.MotionPhotoView;
import com.oplus.community.screens.BR;
import com.oplus.community.screens.GalleryActivityKt;
import com.oplus.community.screens.GalleryItemUiModel;
import com.oplus.community.screens.R;
import com.oplus.microfiche.ui.CommunityBigImageView;

/**
 * Implementation for layout_gallery_image: the two views are looked up by id; the page's uiModel feeds the
 * mediaCover/showLarger adapter of bigImageView (observing showLarger), the view holder shows motion photos.
 */
public class LayoutGalleryImageBindingImpl extends LayoutGalleryImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bigImageView, 1);
        sViewsWithIds.put(R.id.motionPhotoImage, 2);
    }

    /**
     * Value 1 marks that uiModel or showLarger changed, value 2 a full invalidation;
     * executeBindings runs everything whichever bit is set.
     */
    private long mDirtyFlags;

    public LayoutGalleryImageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LayoutGalleryImageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 1 is the number of watched observables: showLarger, held in local field 0.
        super(dataBindingComponent, view, 1, (CommunityBigImageView) bindings[1], (MotionPhotoView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.uiModel is accepted; a non-null value that is not a GalleryItemUiModel throws
        // ClassCastException.
        if (BR.uiModel != variableId) {
            return false;
        }
        setUiModel((GalleryItemUiModel) variable);
        return true;
    }

    @Override
    public void setUiModel(@Nullable GalleryItemUiModel uiModel) {
        this.mUiModel = uiModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.uiModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Returning true makes the base class schedule a rebind whenever showLarger changes.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        GalleryItemUiModel uiModel = this.mUiModel;
        ObservableBoolean showLarger = uiModel != null ? uiModel.getShowLarger() : null;
        // Moves the observer on field 0 to the current model's showLarger, or drops it when there
        // is none, so only that flag can trigger onFieldChange.
        updateRegistration(0, showLarger);
        if (uiModel != null) {
            // A null showLarger counts as false; with a null uiModel nothing is called and
            // bigImageView keeps what it showed. Example: showLarger flips to true, onFieldChange
            // sets value 1, and the next rebind calls this with true.
            GalleryActivityKt.showOnlineMediaCover(this.bigImageView, uiModel, showLarger != null && showLarger.get());
        }
    }
}

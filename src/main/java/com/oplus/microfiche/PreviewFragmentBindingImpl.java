/*
 * Connects the preview fragment layout to its binding and forwards three variables (media, gallery
 * view model, selection tracker) to the included candidate media panel, exposed as bottomPanel.
 * mapBindings gathers 8 views into an array, and the private constructor hands them to the
 * superclass by index. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, forwards only the changed values
 * to the panel and then runs the panel's own bindings. Changes reported by the panel, which is
 * local field 0, only set bit 0x1.
 */
package com.oplus.microfiche;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PreviewFragmentBindingImpl extends PreviewFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 8 matches the binding array size. setIncludes says the view at index 1
        // holds the candidate_media_panel include, and that layout's binding is stored at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"candidate_media_panel"},
            new int[] {2},
            new int[] {R.layout.candidate_media_panel});
        // mapBindings uses these ids to place the toolbar, title, blur target, pager and motion
        // photo button at array indexes 3 to 7, which match the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.titlePreview, 4);
        sViewsWithIds.put(R.id.blurTarget, 5);
        sViewsWithIds.put(R.id.mediaPager, 6);
        sViewsWithIds.put(R.id.buttonMotionPhoto, 7);
    }

    public PreviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PreviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, used by the included bottom panel
        // binding as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (eightbitlab.com.blurview.BlurTarget) bindings[5]
            , (eightbitlab.com.blurview.BlurView) bindings[1]
            , (com.oplus.microfiche.databinding.CandidateMediaPanelBinding) bindings[2]
            , (com.garberex.appcompat.cardview.COUICardView) bindings[7]
            , (com.garberex.appcompat.viewpager.COUIViewPager2) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.garberex.appcompat.toolbar.COUIToolbar) bindings[3]
            );
        this.blurView.setTag(null);
        // Registers the included binding as a child so that its changes reach onFieldChange.
        setContainedBinding(this.bottomPanel);
        this.previewLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes all three variables into the
        // panel, even if none were set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR'd. Bit 0x10 is in every mask in
                // executeBindings (0x12, 0x14, 0x18), so the next pass forwards all three values
                // whatever was dirty before.
                mDirtyFlags = 0x10L;
        }
        bottomPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or if the included panel
            // still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the three known ones returns false, so the caller can tell the
        // variable is not handled here. A value of the wrong type for a known id fails at the
        // cast.
        if (BR.media == variableId) {
            setMedia((com.oplus.microfiche.internal.entity.MediaItem) variable);
        }
        else if (BR.galleryViewModel == variableId) {
            setGalleryViewModel((com.oplus.microfiche.ui.gallery.GalleryViewModel) variable);
        }
        else if (BR.mediaSelectionTracker == variableId) {
            setMediaSelectionTracker((com.oplus.microfiche.ui.selection.MediaSelectionTracker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedia(@Nullable com.oplus.microfiche.internal.entity.MediaItem Media) {
        this.mMedia = Media;
        synchronized(this) {
            // Bit 0x2 is caught by the 0x12 mask, so only the media value is forwarded on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }
    @Override
    public void setGalleryViewModel(@Nullable com.oplus.microfiche.ui.gallery.GalleryViewModel GalleryViewModel) {
        this.mGalleryViewModel = GalleryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.galleryViewModel);
        super.requestRebind();
    }
    @Override
    public void setMediaSelectionTracker(@Nullable com.oplus.microfiche.ui.selection.MediaSelectionTracker MediaSelectionTracker) {
        this.mMediaSelectionTracker = MediaSelectionTracker;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mediaSelectionTracker);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, so any other id falls through to false.
                return onChangeBottomPanel((com.oplus.microfiche.databinding.CandidateMediaPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomPanel(com.oplus.microfiche.databinding.CandidateMediaPanelBinding BottomPanel, int fieldId) {
        // Only a whole-object change (BR._all) counts. Changes to a single field of the panel
        // return false and set no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in no mask in executeBindings, so it forwards nothing. It only
                    // causes a pass that reruns executeBindingsOn for the panel.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter call made during
            // binding sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.microfiche.internal.entity.MediaItem media = mMedia;
        com.oplus.microfiche.ui.gallery.GalleryViewModel galleryViewModel = mGalleryViewModel;
        com.oplus.microfiche.ui.selection.MediaSelectionTracker mediaSelectionTracker = mMediaSelectionTracker;
        // Example: after setMedia alone, dirtyFlags is 0x2, so 0x2 & 0x12 is nonzero and media is
        // forwarded, while 0x2 & 0x14 and 0x2 & 0x18 are zero and those setters are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            this.bottomPanel.setMedia(media);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.bottomPanel.setGalleryViewModel(galleryViewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.bottomPanel.setMediaSelectionTracker(mediaSelectionTracker);
        }
        // Runs the panel's pending bindings in this same pass, so it shows the forwarded values
        // without waiting for its own rebind.
        executeBindingsOn(bottomPanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomPanel
        flag 1 (0x2L): media
        flag 2 (0x4L): galleryViewModel
        flag 3 (0x8L): mediaSelectionTracker
        flag 4 (0x10L): null
    flag mapping end*/
}

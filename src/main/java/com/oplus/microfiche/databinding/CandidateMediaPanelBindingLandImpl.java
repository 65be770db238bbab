/*
 * Binds the variant of the candidate media panel that includes a divider. It links checkBoxFull
 * both ways with the tracker's originalChecked flag and configures checkBoxSelect from the gallery
 * view model and media item. Setters and the ObservableBoolean callback record which inputs
 * changed as bits in mDirtyFlags and request a rebind. executeBindings consumes those bits,
 * recomputes only the affected values and pushes them to the views. The divider and selectedMedias
 * are captured for callers but never written by the bind pass.
 */
package com.oplus.microfiche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.oplus.microfiche.BR;
import com.oplus.microfiche.R;

public class CandidateMediaPanelBindingLandImpl extends CandidateMediaPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // selectedMedias and divider carry ids rather than binding tags, so they are mapped by id
        // into slots 3 and 4. Tagged views fill slots 0 to 2, giving 5 slots in total.
        sViewsWithIds.put(R.id.selectedMedias, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CandidateMediaPanelBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CandidateMediaPanelBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for originalChecked. Unlike the other variant,
        // a real divider view from slot 4 is handed to the base class.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (com.oplus.microfiche.internal.widget.MediaCheckBox) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clears the binding tags once the views are captured, so they are not matched again.
        this.checkBoxFull.setTag(null);
        this.checkBoxSelect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind with every view marked as needing an update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, leaving only the full-rebind bit. Each update block
                // tests a mask containing 0x10, so all views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit remains, which covers both pending setter changes and the
            // initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Lets the caller learn that this variable id is not declared for this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedia(@Nullable com.oplus.microfiche.internal.entity.MediaItem Media) {
        this.mMedia = Media;
        synchronized(this) {
            // Only the 0x16 mask contains 0x2, so a media change affects checkBoxSelect alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }
    public void setGalleryViewModel(@Nullable com.oplus.microfiche.ui.gallery.GalleryViewModel GalleryViewModel) {
        this.mGalleryViewModel = GalleryViewModel;
        synchronized(this) {
            // 0x4 also reaches only mask 0x16. Swapping the view model re-runs bindMediaCheckable
            // with the current media.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.galleryViewModel);
        super.requestRebind();
    }
    public void setMediaSelectionTracker(@Nullable com.oplus.microfiche.ui.selection.MediaSelectionTracker MediaSelectionTracker) {
        this.mMediaSelectionTracker = MediaSelectionTracker;
        synchronized(this) {
            // 0x8 matches masks 0x18 and 0x19. For example, flags 0x8 give 0x8 & 0x18 = 0x8 and
            // 0x8 & 0x19 = 0x8, but 0x8 & 0x16 = 0, so visibility and checked state update while
            // checkBoxSelect does not.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mediaSelectionTracker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, the registered originalChecked observable. Any other
                // id falls through to false.
                return onChangeMediaSelectionTrackerOriginalChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMediaSelectionTrackerOriginalChecked(androidx.databinding.ObservableBoolean MediaSelectionTrackerOriginalChecked, int fieldId) {
        // A value change on ObservableBoolean arrives with BR._all. Setting 0x1 makes the next
        // pass re-read the flag and update checkBoxFull's checked state only.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // The snapshot-and-clear happens under the same lock the setters use, so bits set
            // after this point start a new pass.
            mDirtyFlags = 0;
        }
        com.oplus.microfiche.internal.entity.MediaItem media = mMedia;
        com.oplus.microfiche.ui.gallery.GalleryViewModel galleryViewModel = mGalleryViewModel;
        com.oplus.microfiche.ui.selection.MediaSelectionTracker mediaSelectionTracker = mMediaSelectionTracker;
        java.lang.Integer mediaSelectionTrackerOriginalCheckedViewGONEViewVISIBLE = null;
        boolean mediaSelectionTrackerOriginalCheckedGet = false;
        androidx.databinding.ObservableBoolean mediaSelectionTrackerOriginalChecked = null;
        boolean mediaSelectionTrackerSelectionSpecEnableOriginal = false;
        com.oplus.microfiche.entity.SelectionSpec mediaSelectionTrackerSelectionSpec = null;

        if ((dirtyFlags & 0x18L) != 0) {



                // Without a tracker, the spec and therefore enableOriginal stay at their defaults,
                // null and false, and checkBoxFull becomes GONE.
                if (mediaSelectionTracker != null) {
                    // read MediaSelectionTracker.selectionSpec
                    mediaSelectionTrackerSelectionSpec = mediaSelectionTracker.getSelectionSpec();
                }


                // The flag is read here and negated just below, so the GONE/VISIBLE choice is made
                // on its inverse: enableOriginal true gives VISIBLE.
                if (mediaSelectionTrackerSelectionSpec != null) {
                    // read MediaSelectionTracker.selectionSpec.enableOriginal
                    mediaSelectionTrackerSelectionSpecEnableOriginal = mediaSelectionTrackerSelectionSpec.getEnableOriginal();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(mediaSelectionTrackerSelectionSpecEnableOriginal) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !MediaSelectionTracker.selectionSpec.enableOriginal
                mediaSelectionTrackerSelectionSpecEnableOriginal = !mediaSelectionTrackerSelectionSpecEnableOriginal;
                // read !MediaSelectionTracker.selectionSpec.enableOriginal ? View.GONE : View.VISIBLE
                mediaSelectionTrackerOriginalCheckedViewGONEViewVISIBLE = ((mediaSelectionTrackerSelectionSpecEnableOriginal) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x19L) != 0) {



                if (mediaSelectionTracker != null) {
                    // read MediaSelectionTracker.originalChecked
                    mediaSelectionTrackerOriginalChecked = mediaSelectionTracker.getOriginalChecked();
                }
            // Re-points observer slot 0 at the current tracker's ObservableBoolean, or unregisters
            // it when that is null, so only the live flag can trigger rebinds.
            updateRegistration(0, mediaSelectionTrackerOriginalChecked);


                // A null tracker or flag leaves the checked value false, so checkBoxFull shows
                // unchecked.
                if (mediaSelectionTrackerOriginalChecked != null) {
                    // read MediaSelectionTracker.originalChecked.get()
                    mediaSelectionTrackerOriginalCheckedGet = mediaSelectionTrackerOriginalChecked.get();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Skips the CheckBox update when the value already matches, which stops the two-way
            // link from feeding back endlessly.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxFull, mediaSelectionTrackerOriginalCheckedGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.checkBoxFull.setVisibility(mediaSelectionTrackerOriginalCheckedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached once on full rebinds. A null OnCheckedChangeListener means only the inverse
            // listener is notified of user changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxFull, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxFullandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Either argument may be null here, since the setters accept null.
            com.oplus.microfiche.ui.GalleryActivityKt.bindMediaCheckable(this.checkBoxSelect, galleryViewModel, media);
        }
    }
    /**
     * Runs after the user changes checkBoxFull. It reads isChecked and writes it into
     * mMediaSelectionTracker's originalChecked. With no tracker or flag the value is discarded,
     * and the box keeps whatever state the user gave it.
     */
    private InverseBindingListener checkBoxFullandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mediaSelectionTracker.originalChecked
            //         is mediaSelectionTracker.originalChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = checkBoxFull.isChecked();
            // mediaSelectionTracker.originalChecked
            androidx.databinding.ObservableBoolean mediaSelectionTrackerOriginalChecked = null;
            // mediaSelectionTracker != null
            boolean mediaSelectionTrackerJavaLangObjectNull = false;
            // mediaSelectionTracker
            com.oplus.microfiche.ui.selection.MediaSelectionTracker mediaSelectionTracker = mMediaSelectionTracker;



            mediaSelectionTrackerJavaLangObjectNull = (mediaSelectionTracker) != (null);
            if (mediaSelectionTrackerJavaLangObjectNull) {




                // read mediaSelectionTracker.originalChecked
                mediaSelectionTrackerOriginalChecked = mediaSelectionTracker.getOriginalChecked();


                if (mediaSelectionTrackerOriginalChecked != null) {
                    mediaSelectionTrackerOriginalChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaSelectionTracker.originalChecked
        flag 1 (0x2L): media
        flag 2 (0x4L): galleryViewModel
        flag 3 (0x8L): mediaSelectionTracker
        flag 4 (0x10L): null
        flag 5 (0x20L): !selectionSpec.enableOriginal
        flag 6 (0x40L): selectionSpec.enableOriginal
    flag mapping end*/
}

/*
 * Binds the candidate media panel in its layout without a divider. checkBoxFull shows and edits
 * the selection tracker's originalChecked flag, and checkBoxSelect is configured from the gallery
 * view model and the current media item. Setters and the observable callback OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and updates only the
 * views whose inputs changed. An inverse listener writes user toggles of checkBoxFull back into
 * originalChecked, so the link runs both ways.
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

public class CandidateMediaPanelBindingImpl extends CandidateMediaPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only selectedMedias is found by id. Slots 0 to 2 come from binding tags in the layout,
        // so mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.selectedMedias, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CandidateMediaPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CandidateMediaPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 holds the originalChecked
        // ObservableBoolean. Divider is passed as null because this layout has none.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (com.oplus.microfiche.internal.widget.MediaCheckBox) bindings[2]
            , null
            , (android.view.View) bindings[3]
            );
        // Clears the tags used to locate these views during mapping, leaving them free for other
        // use.
        this.checkBoxFull.setTag(null);
        this.checkBoxSelect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and every mask in executeBindings includes it
                // (0x18, 0x19, 0x10, 0x16). The pass after this therefore updates all views,
                // including the one-time listener setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including the all-ones starting value.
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
            // Unknown ids return false so the caller can tell the variable belongs to another
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedia(@Nullable com.oplus.microfiche.internal.entity.MediaItem Media) {
        this.mMedia = Media;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x16, so a new media item re-runs bindMediaCheckable and
            // leaves checkBoxFull alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }
    public void setGalleryViewModel(@Nullable com.oplus.microfiche.ui.gallery.GalleryViewModel GalleryViewModel) {
        this.mGalleryViewModel = GalleryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.galleryViewModel);
        super.requestRebind();
    }
    public void setMediaSelectionTracker(@Nullable com.oplus.microfiche.ui.selection.MediaSelectionTracker MediaSelectionTracker) {
        this.mMediaSelectionTracker = MediaSelectionTracker;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x18 and 0x19 but not 0x16. Replacing the tracker recomputes
            // visibility and checked state and re-registers the observer, without rebinding
            // checkBoxSelect.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mediaSelectionTracker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableBoolean registered by updateRegistration in
                // executeBindings. No other slot exists, so any other id reports no change.
                return onChangeMediaSelectionTrackerOriginalChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMediaSelectionTrackerOriginalChecked(androidx.databinding.ObservableBoolean MediaSelectionTrackerOriginalChecked, int fieldId) {
        // ObservableBoolean.set reports its change as BR._all, so only that id sets 0x1. Returning
        // true tells the base class that a rebind is needed.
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
            // Bits are copied and cleared under the lock. A setter that runs during this pass sets
            // fresh bits and triggers another pass, so its change is not lost.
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



                // A null tracker or a null selectionSpec leaves enableOriginal false, and
                // checkBoxFull is then hidden.
                if (mediaSelectionTracker != null) {
                    // read MediaSelectionTracker.selectionSpec
                    mediaSelectionTrackerSelectionSpec = mediaSelectionTracker.getSelectionSpec();
                }


                // After the negation below, enableOriginal true yields VISIBLE and false yields
                // GONE. For example, a spec with enableOriginal false gives GONE.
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
            // Moves the slot 0 observer from any previous ObservableBoolean to the current one, or
            // drops it when null. After that, changes to an old tracker's flag no longer rebind
            // this view.
            updateRegistration(0, mediaSelectionTrackerOriginalChecked);


                if (mediaSelectionTrackerOriginalChecked != null) {
                    // read MediaSelectionTracker.originalChecked.get()
                    mediaSelectionTrackerOriginalCheckedGet = mediaSelectionTrackerOriginalChecked.get();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // CompoundButtonBindingAdapter.setChecked only changes the CheckBox when the value
            // differs, so the write-back from the inverse listener does not loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxFull, mediaSelectionTrackerOriginalCheckedGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.checkBoxFull.setVisibility(mediaSelectionTrackerOriginalCheckedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full rebind, so the inverse listener is installed once and stays
            // attached through later passes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxFull, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxFullandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Receives the view model and media as they are, either of which may be null.
            com.oplus.microfiche.ui.GalleryActivityKt.bindMediaCheckable(this.checkBoxSelect, galleryViewModel, media);
        }
    }
    /**
     * Fires when checkBoxFull toggles. It copies the new checked state into the current tracker's
     * originalChecked, or drops the toggle if the tracker or its flag is null. The set then marks
     * 0x1 and re-applies the same value to the box.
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

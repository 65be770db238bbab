/*
 * Binds the gallery fragment's views to a GalleryViewModel and an OriginalImageSupport,
 * recomputing only the views whose inputs changed. Setters and observable-change callbacks set
 * bits in mDirtyFlags under this object's lock and request a rebind. executeBindings then takes a
 * snapshot of the mask, clears it, reads the needed values and applies visibility, text, checked
 * state and listeners group by group. Bit 0x1 tracks originalChecked, 0x2 manageVisualPermission,
 * 0x4 switchAlbum, 0x8 the view model, 0x10 the original-image support, and 0x20 a full
 * invalidation. The checkbox writes user toggles back through an inverse listener, and two click
 * callbacks with ids 1 and 2 reach the view model through _internalCallbackOnClick.
 */
package com.oplus.microfiche;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// binding of gallery fragment
public class GalleryFragmentBindingImpl extends GalleryFragmentBinding implements com.oplus.microfiche.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expression are located by resource id instead of by tag; the
        // numbers are their slots in the bindings array, so the toolbar lands at bindings[10] and
        // the barrier at bindings[11].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.barrierHeader, 11);
    }
    /**
     * Root ConstraintLayout taken from bindings[0]; it is held here only so its tag can be
     * cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each callback forwards its click to _internalCallbackOnClick with its own source id, 1 for
     * this one and 2 for mCallback11.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Runs when the user toggles the checkbox and copies the new checked state into
     * originalChecked. If the support object or its observable is null, the toggle is not stored
     * anywhere. Setting the observable then arrives back through onFieldChange slot 0 and triggers
     * a rebind of the checked state.
     */
    private androidx.databinding.InverseBindingListener checkBoxFullandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checkbox state back into mOriginalImageSupport.getOriginalChecked()
            boolean callbackArg_0 = checkBoxFull.isChecked();
            // mOriginalImageSupport != null
            boolean mOriginalImageSupportJavaLangObjectNull = false;
            // mOriginalImageSupport
            com.oplus.microfiche.ui.selection.OriginalImageSupport mOriginalImageSupport = GalleryFragmentBindingImpl.this.mOriginalImageSupport;
            // mOriginalImageSupport.getOriginalChecked()
            androidx.databinding.ObservableBoolean mOriginalImageSupportOriginalChecked = null;

            mOriginalImageSupportJavaLangObjectNull = (mOriginalImageSupport) != (null);
            if (mOriginalImageSupportJavaLangObjectNull) {



                mOriginalImageSupportOriginalChecked = mOriginalImageSupport.getOriginalChecked();
                if (mOriginalImageSupportOriginalChecked != null) {
                    mOriginalImageSupportOriginalChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty Flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills an array of 12 views, matched by their binding
     * tags or by the ids in sViewsWithIds.
     */
    public GalleryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GalleryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 3 reserves observable slots 0 to 2, which are the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (com.garberex.appcompat.viewpager.COUIViewPager2) bindings[7]
            , (com.garberex.appcompat.tablayout.COUITabLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.garberex.appcompat.toolbar.COUIToolbar) bindings[10]
            , (android.view.View) bindings[2]
            );
        // Clears the tags that inflation placed on the bound views, because the views are now held
        // in fields and no longer need to be located by tag.
        this.bottomDivider.setTag(null);
        this.buttonReSelectMedia.setTag(null);
        this.checkBoxFull.setTag(null);
        this.manageVisualPermission.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaGridFragmentContainer.setTag(null);
        this.mediaPager.setTag(null);
        this.mediaTypeTabs.setTag(null);
        this.selectedAlbum.setTag(null);
        this.topDivider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.oplus.microfiche.generated.callback.OnClickListener(this, 2);
        // These ids must match the case labels in _internalCallbackOnClick.
        mCallback10 = new com.oplus.microfiche.generated.callback.OnClickListener(this, 1);
        // Marks every value stale and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask rather than OR-ing into it. 0x20 is part of every group
                // mask used in executeBindings, so every view is recomputed, including the
                // one-time listener setup that checks 0x20 alone.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the generated BR id. Returning false tells the caller that this layout has no
     * such variable. An object of the wrong type fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.galleryViewModel == variableId) {
            setGalleryViewModel((com.oplus.microfiche.ui.gallery.GalleryViewModel) variable);
        }
        else if (BR.originalImageSupport == variableId) {
            setOriginalImageSupport((com.oplus.microfiche.ui.selection.OriginalImageSupport) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGalleryViewModel(@Nullable com.oplus.microfiche.ui.gallery.GalleryViewModel GalleryViewModel) {
        this.mGalleryViewModel = GalleryViewModel;
        synchronized(this) {
            // 0x8 belongs to masks 0x28, 0x2a and 0x2c, so visibility, the permission row and the
            // album title are all recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.galleryViewModel);
        super.requestRebind();
    }
    public void setOriginalImageSupport(@Nullable com.oplus.microfiche.ui.selection.OriginalImageSupport OriginalImageSupport) {
        this.mOriginalImageSupport = OriginalImageSupport;
        synchronized(this) {
            // 0x10 only belongs to mask 0x31, so only the checkbox's checked state is rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.originalImageSupport);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration or
        // updateLiveDataRegistration. A true result makes ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOriginalImageSupportOriginalChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeGalleryViewModelManageVisualPermission((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeGalleryViewModelSwitchAlbum((androidx.lifecycle.LiveData<com.oplus.microfiche.internal.entity.AlbumItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOriginalImageSupportOriginalChecked(androidx.databinding.ObservableBoolean OriginalImageSupportOriginalChecked, int fieldId) {
        // Only a whole-object change (BR._all), which is what ObservableBoolean.set reports, marks
        // the value dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGalleryViewModelManageVisualPermission(androidx.databinding.ObservableBoolean GalleryViewModelManageVisualPermission, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGalleryViewModelSwitchAlbum(androidx.lifecycle.LiveData<com.oplus.microfiche.internal.entity.AlbumItem> GalleryViewModelSwitchAlbum, int fieldId) {
        // LiveData value changes arrive through the same path as observable fields, using slot 2
        // and bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock, so a change made while
        // binding is in progress sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.microfiche.ui.gallery.GalleryViewModel galleryViewModel = mGalleryViewModel;
        com.oplus.microfiche.ui.selection.OriginalImageSupport originalImageSupport = mOriginalImageSupport;
        boolean androidCheckedOriginalImageSupportOriginalChecked = false;
        boolean galleryViewModelShowOriginalOption = false;
        boolean galleryViewModelChooseMultipleTypes = false;
        androidx.databinding.ObservableBoolean galleryViewModelManageVisualPermission = null;
        boolean galleryViewModelManageVisualPermissionGet = false;
        androidx.lifecycle.LiveData<com.oplus.microfiche.internal.entity.AlbumItem> galleryViewModelSwitchAlbum = null;
        com.oplus.microfiche.internal.entity.AlbumItem galleryViewModelSwitchAlbumGetValue = null;
        java.lang.String galleryViewModelSwitchAlbumGetValueAlbumName = null;
        androidx.databinding.ObservableBoolean originalImageSupportOriginalChecked = null;
        java.lang.String selectedAlbumResourcesGetStringNovaCommunityAlbumAll = null;
        boolean galleryViewModelSwitchAlbumGetValueNull = false;
        int galleryViewModelShowOriginalOptionViewVISIBLEViewGONE = 0;
        int galleryViewModelChooseMultipleTypesViewVISIBLEViewGONE = 0;
        int galleryViewModelChooseMultipleTypesViewGONEViewVISIBLE = 0;
        int galleryViewModelManageVisualPermissionGetViewVISIBLEViewGONE = 0;
        // 0x2e is the union of the three view-model groups below. For example, a switchAlbum
        // change alone (0x4) runs only the 0x2c group, while setGalleryViewModel (0x8) runs all
        // three.
        if ((dirtyFlags & 0x2eL) != 0) {

            if ((dirtyFlags & 0x28L) != 0) {





                        // With a null view model both flags stay false, so the original option,
                        // tabs and pager are hidden and the single grid is shown.
                        if (galleryViewModel != null) {
                            // read galleryViewModel.getShowOriginalOption()
                            galleryViewModelShowOriginalOption = galleryViewModel.getShowOriginalOption();
                            // read galleryViewModel.getChooseMultipleTypes()
                            galleryViewModelChooseMultipleTypes = galleryViewModel.getChooseMultipleTypes();
                        }
                galleryViewModelShowOriginalOptionViewVISIBLEViewGONE = galleryViewModelShowOriginalOption ? View.VISIBLE : View.GONE;
                // the tabbed pager and the single grid are shown alternatively
                galleryViewModelChooseMultipleTypesViewVISIBLEViewGONE = galleryViewModelChooseMultipleTypes ? View.VISIBLE : View.GONE;
                galleryViewModelChooseMultipleTypesViewGONEViewVISIBLE = galleryViewModelChooseMultipleTypes ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x2aL) != 0) {



                        if (galleryViewModel != null) {
                            // read galleryViewModel.getManageVisualPermission()
                            galleryViewModelManageVisualPermission = galleryViewModel.getManageVisualPermission();
                        }
                    // Re-points slot 1 to the current observable, even when it is null, so an
                    // observable from a replaced view model stops triggering rebinds.
                    updateRegistration(1, galleryViewModelManageVisualPermission);


                if (galleryViewModelManageVisualPermission != null) {
                    // read galleryViewModel.manageVisualPermission.get()
                    galleryViewModelManageVisualPermissionGet = galleryViewModelManageVisualPermission.get();
                }
                galleryViewModelManageVisualPermissionGetViewVISIBLEViewGONE = galleryViewModelManageVisualPermissionGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2cL) != 0) {



                        if (galleryViewModel != null) {
                            // read galleryViewModel.getSwitchAlbum()
                            galleryViewModelSwitchAlbum = galleryViewModel.getSwitchAlbum();
                        }
                    // Slot 2 is bound to the current LiveData in the same way as slot 1.
                    updateLiveDataRegistration(2, galleryViewModelSwitchAlbum);


                if (galleryViewModelSwitchAlbum != null) {
                    // read galleryViewModel.switchAlbum.getValue()
                    galleryViewModelSwitchAlbumGetValue = galleryViewModelSwitchAlbum.getValue();
                }


                // Bits 0x400 and 0x800 lie outside the stored flags and exist only in this local
                // copy, where they select the title source. A null LiveData or a null value sets
                // 0x800.
                galleryViewModelSwitchAlbumGetValueNull = (galleryViewModelSwitchAlbumGetValue) == (null);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(galleryViewModelSwitchAlbumGetValueNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {



                    if (originalImageSupport != null) {
                        // read originalImageSupport.getOriginalChecked()
                        originalImageSupportOriginalChecked = originalImageSupport.getOriginalChecked();
                    }
                    updateRegistration(0, originalImageSupportOriginalChecked);


                if (originalImageSupportOriginalChecked != null) {
                    // read originalImageSupport.originalChecked.get()
                    androidCheckedOriginalImageSupportOriginalChecked = originalImageSupportOriginalChecked.get();
                }
        }
        // The album name is read only when an album value exists, which is when 0x400 is set.
        if ((dirtyFlags & 0x400L) != 0) {



                if (galleryViewModelSwitchAlbumGetValue != null) {
                    // read galleryViewModel.switchAlbum.getValue().getAlbumName()
                    galleryViewModelSwitchAlbumGetValueAlbumName = galleryViewModelSwitchAlbumGetValue.getAlbumName();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {



                // For example, a null album shows the "all" string resource, and a present album
                // shows its name, which may itself be null.
                if(galleryViewModelSwitchAlbumGetValueNull) {



                    selectedAlbumResourcesGetStringNovaCommunityAlbumAll = this.selectedAlbum.getResources().getString(com.oplus.community.resources.R.string.nova_community_album_all);
                }
                else {



                    selectedAlbumResourcesGetStringNovaCommunityAlbumAll = galleryViewModelSwitchAlbumGetValueAlbumName;
                }
        }
        // The listeners are fixed fields, so they are attached only on a full invalidation and not
        // on every rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonReSelectMedia.setOnClickListener(mCallback11);
            // No plain checked-change listener is installed. The inverse listener is notified
            // whenever the checked state changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxFull, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxFullandroidCheckedAttrChanged);
            this.selectedAlbum.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The adapter only calls setChecked when the value differs from the current state, so
            // writing back a value the user just set does not loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxFull, androidCheckedOriginalImageSupportOriginalChecked);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.manageVisualPermission.setVisibility(galleryViewModelManageVisualPermissionGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.bottomDivider.setVisibility(galleryViewModelShowOriginalOptionViewVISIBLEViewGONE);
            this.checkBoxFull.setVisibility(galleryViewModelShowOriginalOptionViewVISIBLEViewGONE);
            // The single media grid and the top divider appear when only one media type is chosen;
            // the tabs and pager appear when multiple types are chosen. Exactly one of the two
            // groups is visible at a time.
            this.mediaGridFragmentContainer.setVisibility(galleryViewModelChooseMultipleTypesViewGONEViewVISIBLE);
            this.mediaPager.setVisibility(galleryViewModelChooseMultipleTypesViewVISIBLEViewGONE);
            this.mediaTypeTabs.setVisibility(galleryViewModelChooseMultipleTypesViewVISIBLEViewGONE);
            this.topDivider.setVisibility(galleryViewModelChooseMultipleTypesViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedAlbum, selectedAlbumResourcesGetStringNovaCommunityAlbumAll);
        }
    }

    /**
     * The view model is read into a local once, so a concurrent setGalleryViewModel cannot swap it
     * mid-call. A click made while it is null does nothing. Source id 2 is the reselect-media
     * button and 1 is the selected-album label.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // galleryViewModel != null
        boolean galleryViewModelJavaLangObjectNull = false;
        // galleryViewModel
        com.oplus.microfiche.ui.gallery.GalleryViewModel galleryViewModel = mGalleryViewModel;



        switch(sourceId) {
            case 2: {
                // galleryViewModel != null
                galleryViewModelJavaLangObjectNull = (galleryViewModel) != (null);
                if (galleryViewModelJavaLangObjectNull) {




                    galleryViewModel.manageVisualPermission();
                }
                break;
            }
            case 1: {
                // galleryViewModel != null
                galleryViewModelJavaLangObjectNull = (galleryViewModel) != (null);
                if (galleryViewModelJavaLangObjectNull) {




                    galleryViewModel.showAlbumsBottomSheet();
                }
                break;
            }
        }
    }
}

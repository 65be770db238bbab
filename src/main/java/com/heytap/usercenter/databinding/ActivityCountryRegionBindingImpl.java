/*
 * Keeps the country/region screen in step with its CountryRegionActivity through a bitmask of
 * dirty flags. setView, invalidateAll and changes to the activity's three ObservableField<String>
 * values (confirm label, back-button description, title) each set a bit and request a rebind.
 * executeBindings snapshots and clears the mask, re-reads only the values whose bits are set,
 * re-registers listeners on those fields and pushes the strings into the views. Both click
 * listeners route through _internalCallbackOnClick to the activity's back or confirm handler.
 */
package com.heytap.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.usercenter.BR;
import com.heytap.usercenter.R;

public class ActivityCountryRegionBindingImpl extends ActivityCountryRegionBinding implements com.heytap.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views without binding expressions to slots 4–8 of the array mapBindings
     * fills; slots 0–3 hold the root and the three tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.fl_bottom, 7);
        sViewsWithIds.put(R.id.pb, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ActivityCountryRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, slots 0 through 8 as read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCountryRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves one listener slot per observable field, matching cases 0–2 in onFieldChange;
        // slot 0 is the root, 1 flBack, 2 tvTitle, 3 btnConfirm.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnConfirm.setTag(null);
        this.flBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 1);
        // Id 2 is btnConfirm's listener and id 1 (mCallback16) is flBack's; both ids are the cases
        // handled in _internalCallbackOnClick.
        mCallback17 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every mask tested in executeBindings
                // includes 0x10, so the first pass runs every block.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.view is accepted; any other id returns false, meaning the variable has no slot
        // in this binding.
        if (BR.view == variableId) {
            setView((com.heytap.usercenter.CountryRegionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.heytap.usercenter.CountryRegionActivity View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x8 is part of all three field masks (0x19, 0x1a, 0x1c), so every string is
            // re-read from the new activity; it does not reinstall click listeners or fonts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration (0 confirm label, 1 back button, 2
        // title); returning true makes ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewPickerConfirm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewBackButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewActivityTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewPickerConfirm(androidx.databinding.ObservableField<java.lang.String> ViewPickerConfirm, int fieldId) {
        // Only a whole-object change (BR._all) marks the value dirty; any other fieldId returns
        // false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewBackButton(androidx.databinding.ObservableField<java.lang.String> ViewBackButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewActivityTitle(androidx.databinding.ObservableField<java.lang.String> ViewActivityTitle, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while views are updated sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewPickerConfirmGet = null;
        com.heytap.usercenter.CountryRegionActivity View = mView;
        androidx.databinding.ObservableField<java.lang.String> viewPickerConfirm = null;
        java.lang.String viewBackButtonGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewActivityTitle = null;
        java.lang.String viewActivityTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewBackButton = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1: full refresh, new activity or confirm-label change. After
            // setView the flags are 0x8, and 0x8 & 0x19 = 0x8, so the label is re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (View != null) {
                        // read View.pickerConfirm
                        viewPickerConfirm = View.getPickerConfirm();
                    }
                    // Runs even with a null field: it moves slot 0's listener to the current field
                    // object or drops it, so only the current object's changes set bit 0x1.
                    updateRegistration(0, viewPickerConfirm);


                    if (viewPickerConfirm != null) {
                        // read View.pickerConfirm.get()
                        viewPickerConfirmGet = viewPickerConfirm.get();
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2, covering the back button's content description.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (View != null) {
                        // read View.backButton
                        viewBackButton = View.getBackButton();
                    }
                    updateRegistration(1, viewBackButton);


                    if (viewBackButton != null) {
                        // read View.backButton.get()
                        viewBackButtonGet = viewBackButton.get();
                    }
            }
            // 0x1c = 0x10 | 0x8 | 0x4, covering the title.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (View != null) {
                        // read View.activityTitle
                        viewActivityTitle = View.getActivityTitle();
                    }
                    updateRegistration(2, viewActivityTitle);


                    if (viewActivityTitle != null) {
                        // read View.activityTitle.get()
                        viewActivityTitleGet = viewActivityTitle.get();
                    }
            }
        }
        // Fonts and both click listeners are applied only on invalidateAll's bit; a setView alone
        // (0x8) skips this block.
        if ((dirtyFlags & 0x10L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.btnConfirm, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            this.btnConfirm.setOnClickListener(mCallback17);
            this.flBack.setOnClickListener(mCallback16);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // viewPickerConfirmGet stays null when the activity or its field is null, and that
            // null is what reaches the button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, viewPickerConfirmGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.flBack.setContentDescription(viewBackButtonGet);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewActivityTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // View
                com.heytap.usercenter.CountryRegionActivity View = mView;
                // View != null
                boolean ViewJavaLangObjectNull = false;



                // mView is copied to a local before the null check, so a concurrent setView(null)
                // cannot slip in; with no activity bound, a click does nothing.
                ViewJavaLangObjectNull = (View) != (null);
                if (ViewJavaLangObjectNull) {






                    View.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // View
                com.heytap.usercenter.CountryRegionActivity View = mView;
                // View != null
                boolean ViewJavaLangObjectNull = false;



                ViewJavaLangObjectNull = (View) != (null);
                if (ViewJavaLangObjectNull) {




                    View.actionClickConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view.pickerConfirm
        flag 1 (0x2L): view.backButton
        flag 2 (0x4L): view.activityTitle
        flag 3 (0x8L): view
        flag 4 (0x10L): null
    flag mapping end*/
}

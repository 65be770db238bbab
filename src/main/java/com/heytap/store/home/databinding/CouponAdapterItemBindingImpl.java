/*
 * Keeps the coupon list item's views in step with a CouponVModule whose seven displayed values are
 * ObservableFields. Three inputs set bits in the mDirtyFlags bitmask: setData sets the data bit,
 * an observable change sets that field's bit through onFieldChange, and invalidateAll sets the
 * full-refresh bit. Each also schedules a rebind. executeBindings then takes the bits, rereads
 * only the affected fields, re-registers listeners on the current field objects, and writes
 * enabled state, visibility, fonts and text. The bit-to-field table at the end of the class must
 * agree with the masks in executeBindings and the case numbers in onFieldChange.
 */
package com.heytap.store.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.BR;
import com.heytap.store.home.R;

public class CouponAdapterItemBindingImpl extends CouponAdapterItemBinding {

    /**
     * The layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are views with an id but no binding expression, mapped to slots 8 to 11 in the
     * bindings array. The eight bound views take slots 0 to 7, which gives the array size of 12
     * passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_time, 8);
        sViewsWithIds.put(R.id.rv_tag, 9);
        sViewsWithIds.put(R.id.cl_detail, 10);
        sViewsWithIds.put(R.id.ll_coupon_detail, 11);
    }

    public CouponAdapterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 12-slot array: bound views by their
        // tag index, and id-only views through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CouponAdapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to its field. Slot 0 is the root clyCoupon, 1 to 7 are the bound
        // views, and 8 to 11 are the id-only views. The 7 is the number of observable slots that
        // updateRegistration may use, 0 to 6.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.clyCoupon.setTag(null);
        this.flCouponClaim.setTag(null);
        this.tvCouponClaim.setTag(null);
        this.tvCouponClaimPb.setTag(null);
        this.tvCouponDetail.setTag(null);
        this.tvCouponTime.setTag(null);
        this.tvCouponType.setTag(null);
        this.tvValue.setTag(null);
        // Links this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues a first pass at once, so fonts are applied and every text is written even before
        // any model is set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x100 and drops any pending bits. This is enough because every branch mask in
     * executeBindings includes 0x100, so all views are refreshed. It is also the only bit that
     * applies fonts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true between any change and the next executeBindings, which resets the flags to
     * zero.
     */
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
     * Entry point for setting a variable by id. Only BR.data is known, so any other id returns
     * false and changes nothing. A value of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.heytap.store.home.component.coupon.CouponVModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is part of every field mask, so a new model causes all seven fields to be reread
     * and listeners to move to the new model's field objects. notifyPropertyChanged tells
     * observers of this binding that the variable changed. requestRebind schedules executeBindings
     * rather than running it now.
     */
    @Override
    public void setData(@Nullable com.heytap.store.home.component.coupon.CouponVModule Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Called when a registered ObservableField reports a change. localFieldId is the slot passed
     * to updateRegistration in executeBindings, so each case here must match those calls.
     * Returning true makes the base class schedule a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataCouponTypeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataValidityTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataShowProgressBar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDataButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataDetailsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set notifies with BR._all, so only that id marks bit 0x1 dirty. Any other id
     * returns false and causes no rebind. The handlers below follow the same pattern, each with
     * its own bit.
     */
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the enabled state of both flCouponClaim and tvCouponClaim.
     */
    private boolean onChangeDataButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCouponTypeText(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataValidityTime(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of both the claim text and the claim progress bar.
     */
    private boolean onChangeDataShowProgressBar(androidx.databinding.ObservableField<java.lang.Boolean> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataButtonText(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDetailsText(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs from the scheduled rebind. Example: a title change sets 0x1; that matches 0x181 and no
     * other field mask, so only tvValue is rewritten. After setData, 0x80 matches every field mask
     * except the font mask 0x100.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock. A change that arrives while views are
        // being written then sets fresh bits and a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dataDetailsText = null;
        java.lang.Boolean dataShowProgressBarGet = null;
        java.lang.Boolean dataButtonEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataButtonEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> dataButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        java.lang.String dataDetailsTextGet = null;
        java.lang.String dataCouponTypeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataValidityTime = null;
        com.heytap.store.home.component.coupon.CouponVModule data = mData;
        java.lang.String dataValidityTimeGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataShowProgressBarGet = false;
        java.lang.String dataTitleGet = null;
        java.lang.String dataButtonTextGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataButtonEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> dataCouponTypeText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataShowProgressBar = null;

        // 0x1ff covers all nine bits, and every later mask lies inside it. With no bit set,
        // nothing is read or written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    // Points slot 0's listener at the current title field object. When the model
                    // is null, this is null and slot 0 stops listening.
                    updateRegistration(0, dataTitle);


                    // A null model or null field leaves dataTitleGet null, which clears tvValue's
                    // text.
                    if (dataTitle != null) {
                        // read data.title.get()
                        dataTitleGet = dataTitle.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (data != null) {
                        // read data.buttonEnabled
                        dataButtonEnabled = data.getButtonEnabled();
                    }
                    updateRegistration(1, dataButtonEnabled);


                    // safeUnbox on the following lines turns a null Boolean into false, so a
                    // missing model or an unset value leaves both claim views disabled.
                    if (dataButtonEnabled != null) {
                        // read data.buttonEnabled.get()
                        dataButtonEnabledGet = dataButtonEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.buttonEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxDataButtonEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(dataButtonEnabledGet);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (data != null) {
                        // read data.couponTypeText
                        dataCouponTypeText = data.getCouponTypeText();
                    }
                    updateRegistration(2, dataCouponTypeText);


                    if (dataCouponTypeText != null) {
                        // read data.couponTypeText.get()
                        dataCouponTypeTextGet = dataCouponTypeText.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (data != null) {
                        // read data.validityTime
                        dataValidityTime = data.getValidityTime();
                    }
                    updateRegistration(3, dataValidityTime);


                    if (dataValidityTime != null) {
                        // read data.validityTime.get()
                        dataValidityTimeGet = dataValidityTime.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (data != null) {
                        // read data.showProgressBar
                        dataShowProgressBar = data.getShowProgressBar();
                    }
                    updateRegistration(4, dataShowProgressBar);


                    // The claim text uses the unboxed value, with null counting as false, while
                    // the progress bar receives the Boolean as read.
                    if (dataShowProgressBar != null) {
                        // read data.showProgressBar.get()
                        dataShowProgressBarGet = dataShowProgressBar.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.showProgressBar.get())
                    androidxDatabindingViewDataBindingSafeUnboxDataShowProgressBarGet = androidx.databinding.ViewDataBinding.safeUnbox(dataShowProgressBarGet);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (data != null) {
                        // read data.buttonText
                        dataButtonText = data.getButtonText();
                    }
                    updateRegistration(5, dataButtonText);


                    if (dataButtonText != null) {
                        // read data.buttonText.get()
                        dataButtonTextGet = dataButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (data != null) {
                        // read data.detailsText
                        dataDetailsText = data.getDetailsText();
                    }
                    updateRegistration(6, dataDetailsText);


                    if (dataDetailsText != null) {
                        // read data.detailsText.get()
                        dataDetailsTextGet = dataDetailsText.get();
                    }
            }
        }
        // flCouponClaim and tvCouponClaim always receive the same enabled state.
        if ((dirtyFlags & 0x182L) != 0) {

            this.flCouponClaim.setEnabled(androidxDatabindingViewDataBindingSafeUnboxDataButtonEnabledGet);
            this.tvCouponClaim.setEnabled(androidxDatabindingViewDataBindingSafeUnboxDataButtonEnabledGet);
        }
        // Fonts depend on no model value, so they are applied only when 0x100 is set. This happens
        // through the constructor's invalidateAll, not on setData or field changes.
        if ((dirtyFlags & 0x100L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponClaim, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponDetail, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponTime, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCouponType, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvValue, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
        // tvCouponClaim is shown only when showProgressBar is not true. For example, true hides
        // the text, while false or null keeps it visible.
        if ((dirtyFlags & 0x190L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrInvisible(this.tvCouponClaim, !androidxDatabindingViewDataBindingSafeUnboxDataShowProgressBarGet);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrInvisible(this.tvCouponClaimPb, dataShowProgressBarGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so repeated passes do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponClaim, dataButtonTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponDetail, dataDetailsTextGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponTime, dataValidityTimeGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponType, dataCouponTypeTextGet);
        }
        // tvValue shows the model's title field, not a separate value field.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, dataTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.buttonEnabled
        flag 2 (0x4L): data.couponTypeText
        flag 3 (0x8L): data.validityTime
        flag 4 (0x10L): data.showProgressBar
        flag 5 (0x20L): data.buttonText
        flag 6 (0x40L): data.detailsText
        flag 7 (0x80L): data
        flag 8 (0x100L): null
    flag mapping end*/
}

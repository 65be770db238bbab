/*
 * Binds an AccountTopMeView model to a header row made of a text view (slot 2), a cover image, a
 * message button and a customer-service frame. setData, or a change in any of six observables on
 * the model, sets bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits, re-reads only the properties whose bits are set, re-registers listeners on
 * the observables it read and pushes the values into the views. Bit 0x80 is set only by
 * invalidateAll, which the constructor calls, so the font setup runs on the first bind and after
 * each later invalidateAll.
 */
package com.heytap.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.BR;
import com.heytap.usercenter.R;
import com.heytap.usercenter.view.AccountTopMeView;

public class ItemTopMeAccountBindingImpl extends ItemTopMeAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get a fixed slot in the bindings array;
        // the customer-service icon lands in slot 5, and the constructor hands that slot to the
        // superclass as the icon's field.
        sViewsWithIds.put(R.id.iv_customer_service, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemTopMeAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 6-element array, slots 0 to 5,
        // which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTopMeAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 6 is the number of observable local fields (ids 0 to 5 used by updateRegistration
        // and onFieldChange), not the view count; it only happens to equal the array size.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.heytap.store.businessbase.view.MsgButtonView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate the bound views, so each of these views
        // has a null tag once binding is set up.
        this.flCustomerService.setTag(null);
        this.ivCover.setTag(null);
        this.llMsg.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Replaces the all-ones initial flag value with only the full-refresh bit and schedules
        // the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough because 0x80 is part of every mask tested in
            // executeBindings, so every view update runs on the next pass whatever the other bits
            // are.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-refresh bit, means executeBindings still has work; the
        // lock pairs with the one that clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the data id is accepted; any other id leaves the state untouched and returns false,
     * while a non-AccountTopMeView value passed with the data id fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((AccountTopMeView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable AccountTopMeView Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x40 is in every property mask but not in the font block, so a new model makes
            // all six properties be re-read and re-registered without reapplying the font.
            mDirtyFlags |= 0x40L;
        }
        // Notifies callbacks registered on this binding that data changed, then schedules the pass
        // that applies the new bit.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration, 0 to 5 in the order isShowMe,
     * mePaddingTop, topMe, coverAlpha, messageButton, customerServiceContent, and it picks the bit
     * to set; returning true tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsShowMe((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataMePaddingTop((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDataTopMe((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataCoverAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 4 :
                return onChangeDataMessageButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataCustomerServiceContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown ids set no bit and report that no rebind is needed.
        return false;
    }
    /**
     * This handler and the five below react only to BR._all, the id an observable sends when its
     * whole value is set; any other field id sets nothing and returns false.
     */
    private boolean onChangeDataIsShowMe(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMePaddingTop(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTopMe(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCoverAlpha(androidx.databinding.ObservableFloat object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessageButton(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCustomerServiceContent(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever data or one of its observables is null: a false
        // visibility flag, zero top padding, alpha 0f and null strings.
        boolean dataIsShowMeGet = false;
        androidx.databinding.ObservableBoolean dataIsShowMe = null;
        java.lang.String dataMessageButtonGet = null;
        com.heytap.usercenter.view.AccountTopMeView data = mData;
        androidx.databinding.ObservableInt dataMePaddingTop = null;
        androidx.databinding.ObservableField<java.lang.String> dataTopMe = null;
        androidx.databinding.ObservableField<java.lang.String> dataMessageButton = null;
        float androidxDatabindingViewDataBindingSafeUnboxDataCoverAlphaCoverAlpha = 0f;
        androidx.databinding.ObservableField<java.lang.String> dataCustomerServiceContent = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataMePaddingTopMePaddingTop = 0;
        java.lang.String dataTopMeGet = null;
        androidx.databinding.ObservableFloat dataCoverAlpha = null;
        java.lang.String dataCustomerServiceContentGet = null;

        // The nested checks read a property only when its own bit, the data bit 0x40 or the
        // full-refresh bit 0x80 is set; for example, after setData alone dirtyFlags is 0x40 and
        // all six blocks run, while a coverAlpha change alone gives 0x8 and only the 0xc8 block
        // runs.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (data != null) {
                        // read data.isShowMe
                        dataIsShowMe = data.isShowMe();
                    }
                    // Runs even when dataIsShowMe is null, so local field 0 follows whatever
                    // observable the current model holds and stops listening to one from a
                    // replaced model.
                    updateRegistration(0, dataIsShowMe);


                    if (dataIsShowMe != null) {
                        // read data.isShowMe.get()
                        dataIsShowMeGet = dataIsShowMe.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (data != null) {
                        // read data.mePaddingTop
                        dataMePaddingTop = data.getMePaddingTop();
                    }
                    updateRegistration(1, dataMePaddingTop);


                    if (dataMePaddingTop != null) {
                        // read data.mePaddingTop.get()
                        androidxDatabindingViewDataBindingSafeUnboxDataMePaddingTopMePaddingTop = dataMePaddingTop.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (data != null) {
                        // read data.topMe
                        dataTopMe = data.getTopMe();
                    }
                    updateRegistration(2, dataTopMe);


                    if (dataTopMe != null) {
                        // read data.topMe.get()
                        dataTopMeGet = dataTopMe.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (data != null) {
                        // read data.coverAlpha
                        dataCoverAlpha = data.getCoverAlpha();
                    }
                    updateRegistration(3, dataCoverAlpha);


                    if (dataCoverAlpha != null) {
                        // read data.coverAlpha.get()
                        androidxDatabindingViewDataBindingSafeUnboxDataCoverAlphaCoverAlpha = dataCoverAlpha.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (data != null) {
                        // read data.messageButton
                        dataMessageButton = data.getMessageButton();
                    }
                    updateRegistration(4, dataMessageButton);


                    if (dataMessageButton != null) {
                        // read data.messageButton.get()
                        dataMessageButtonGet = dataMessageButton.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (data != null) {
                        // read data.customerServiceContent
                        dataCustomerServiceContent = data.getCustomerServiceContent();
                    }
                    updateRegistration(5, dataCustomerServiceContent);


                    if (dataCustomerServiceContent != null) {
                        // read data.customerServiceContent.get()
                        dataCustomerServiceContentGet = dataCustomerServiceContent.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // The content description is set only on API 4 and up, and it is null when the model
            // or its observable is null.
            if (getBuildSdkInt() >= 4) {
                this.flCustomerService.setContentDescription(dataCustomerServiceContentGet);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // One mePaddingTop value is applied as the top padding of three views, with null
            // passed for the other three sides.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindPadding(this.flCustomerService, null, androidxDatabindingViewDataBindingSafeUnboxDataMePaddingTopMePaddingTop, null, null);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindPadding(this.llMsg, null, androidxDatabindingViewDataBindingSafeUnboxDataMePaddingTopMePaddingTop, null, null);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindPadding(this.mboundView2, null, androidxDatabindingViewDataBindingSafeUnboxDataMePaddingTopMePaddingTop, null, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.ivCover.setAlpha(androidxDatabindingViewDataBindingSafeUnboxDataCoverAlphaCoverAlpha);
                this.mboundView2.setAlpha(androidxDatabindingViewDataBindingSafeUnboxDataCoverAlphaCoverAlpha);
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.llMsg.setContentDescription(dataMessageButtonGet);
            }
        }
        // Reached only through bit 0x80, so the fixed font constant is applied once per
        // invalidateAll rather than on each model change.
        if ((dirtyFlags & 0x80L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.mboundView2, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // dataIsShowMeGet stays false when data or isShowMe is null.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.mboundView2, dataIsShowMeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Text, visibility, padding, alpha and font all target mboundView2 under separate
            // masks, so a change in one property leaves the others untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTopMeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.isShowMe
        flag 1 (0x2L): data.mePaddingTop
        flag 2 (0x4L): data.topMe
        flag 3 (0x8L): data.coverAlpha
        flag 4 (0x10L): data.messageButton
        flag 5 (0x20L): data.customerServiceContent
        flag 6 (0x40L): data
        flag 7 (0x80L): null
    flag mapping end*/
}

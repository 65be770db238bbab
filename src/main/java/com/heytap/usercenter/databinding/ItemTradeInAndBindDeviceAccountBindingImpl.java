/*
 * Binds an ItemTradeInAndBindDeviceView model to a section made of a title row shown when the main
 * title has text, a more button whose label and image view follow the more-text, and a banner with
 * an indicator that this class only locates. setData and changes in the two observable strings set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits,
 * re-reads the properties they cover and updates the views. Clicks on the more button pass through
 * one callback object to _internalCallbackOnClick, which forwards them to the model's actionClick
 * when a model is set.
 */
package com.heytap.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.BR;
import com.heytap.usercenter.R;
import com.heytap.usercenter.view.ItemTradeInAndBindDeviceView;

public class ItemTradeInAndBindDeviceAccountBindingImpl extends ItemTradeInAndBindDeviceAccountBinding implements com.heytap.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner and its indicator have ids but no binding expressions, so they get fixed
        // slots 6 and 7, after the slots 0 to 5 that mapBindings fills with the tagged views.
        sViewsWithIds.put(R.id.banner_device, 6);
        sViewsWithIds.put(R.id.banner_indicator, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public ItemTradeInAndBindDeviceAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTradeInAndBindDeviceAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observables, moreText at id 0 and mainTitle at id 1;
        // the bindings array itself has 8 slots.
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[6]
            , (com.youth.banner.indicator.CircleIndicator) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnMore.setTag(null);
        this.clTitle.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 1);
        // The click callback is created just above with source id 1, and it is attached to btnMore
        // only in the full-refresh pass that this call schedules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings, so setting it alone re-runs every
            // read and every view update, including the listener and font setup that nothing else
            // triggers.
            mDirtyFlags = 0x8L;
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
     * Only the data id is accepted; other ids return false and leave the state unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((ItemTradeInAndBindDeviceView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ItemTradeInAndBindDeviceView Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is in both property masks but not in the full-refresh block, so a new model
            // re-reads and re-registers both strings without attaching the listener or the fonts
            // again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * localFieldId 0 maps to moreText (bit 0x1) and 1 maps to mainTitle (bit 0x2), matching the
     * ids used in updateRegistration; both handlers react only to BR._all.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataMoreText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataMainTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataMoreText(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMainTitle(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive during this pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMoreTextGet = null;
        java.lang.String dataMainTitleGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxComHeytapStoreBaseCoreUtilStringsIsNotEmptyDataMoreTextGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxComHeytapStoreBaseCoreUtilStringsIsNotEmptyDataMainTitleGet = false;
        androidx.databinding.ObservableField<java.lang.String> dataMoreText = null;
        androidx.databinding.ObservableField<java.lang.String> dataMainTitle = null;
        com.heytap.usercenter.view.ItemTradeInAndBindDeviceView data = mData;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines moreText, data and full refresh; a moreText change alone gives
            // dirtyFlags 0x1, so this block and its view updates run while the 0xe title block is
            // skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.moreText
                        dataMoreText = data.getMoreText();
                    }
                    // Registration runs even with a null observable, so id 0 follows the current
                    // model's moreText and stops following a replaced model's.
                    updateRegistration(0, dataMoreText);


                    // dataMoreTextGet stays null when there is no model or observable, and the
                    // isNotEmpty flag is then computed from that null.
                    if (dataMoreText != null) {
                        // read data.moreText.get()
                        dataMoreTextGet = dataMoreText.get();
                    }


                    // read com.heytap.store.base.core.util.Strings.isNotEmpty(data.moreText.get())
                    androidxDatabindingViewDataBindingSafeUnboxComHeytapStoreBaseCoreUtilStringsIsNotEmptyDataMoreTextGet = com.heytap.store.base.core.util.Strings.isNotEmpty(dataMoreTextGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.mainTitle
                        dataMainTitle = data.getMainTitle();
                    }
                    updateRegistration(1, dataMainTitle);


                    if (dataMainTitle != null) {
                        // read data.mainTitle.get()
                        dataMainTitleGet = dataMainTitle.get();
                    }


                    // read com.heytap.store.base.core.util.Strings.isNotEmpty(data.mainTitle.get())
                    androidxDatabindingViewDataBindingSafeUnboxComHeytapStoreBaseCoreUtilStringsIsNotEmptyDataMainTitleGet = com.heytap.store.base.core.util.Strings.isNotEmpty(dataMainTitleGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full refresh, so the click listener and both fonts are set once per
            // invalidateAll, not on every model change.
            this.btnMore.setOnClickListener(mCallback30);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.mboundView4, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The whole title row is shown or hidden by whether the main title has text, and the
            // title text comes from the same read.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.clTitle, androidxDatabindingViewDataBindingSafeUnboxComHeytapStoreBaseCoreUtilStringsIsNotEmptyDataMainTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataMainTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The more label and the image view share the moreText visibility flag, so they appear
            // and disappear together.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxComHeytapStoreBaseCoreUtilStringsIsNotEmptyDataMoreTextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataMoreTextGet);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxComHeytapStoreBaseCoreUtilStringsIsNotEmptyDataMoreTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.heytap.usercenter.view.ItemTradeInAndBindDeviceView data = mData;



        // mData is read once into a local, so a concurrent setData cannot turn it null between the
        // check and the call; with no model the click does nothing, and sourceId is not checked
        // because id 1 is the only callback.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            data.actionClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.moreText
        flag 1 (0x2L): data.mainTitle
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}

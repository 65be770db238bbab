/*
 * Drives a single TextView from a FooterTextView model. The model supplies eight observable
 * values: four margins, top and bottom padding, a background colour resource and visibility. It
 * also supplies eight plain values: text, width, font, left and right icons, icon padding, text
 * colour and text size. The observables own bits 0x1 to 0x80 of mDirtyFlags, the model reference
 * owns 0x100 and a full refresh owns 0x200. setData and the change callbacks only set bits and
 * request a rebind. executeBindings then takes and clears the bits, re-reads and re-subscribes the
 * affected group, and calls the matching view adapters. The plain values are re-read only when the
 * model is replaced or everything is invalidated.
 */
package com.heytap.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.base.core.widget.databinding.TextBindingAdapter;
import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter;
import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.usercenter.BR;
import com.heytap.usercenter.view.FooterTextView;

public class ItemTextViewAccountBindingImpl extends ItemTextViewAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root TextView is the layout's only bound view, and every adapter call writes to it.
     */
    @NonNull
    private final TextView mboundView0;
    /**
     * Bits: 0x1 marginTop, 0x2 paddingBottom, 0x4 bgColorRes, 0x8 paddingTop, 0x10 marginBottom,
     * 0x20 isShow, 0x40 marginRight, 0x80 marginLeft, 0x100 model replaced, 0x200 full refresh.
     * The -1 start value is overwritten by the constructor's invalidateAll. Outside construction
     * it is only touched under synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public ItemTextViewAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 1 is the size of the tagged bindings array, holding only the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private ItemTextViewAccountBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 8 local field slots, one per observable the model exposes, numbered 0 to 7 as in
        // onFieldChange.
        super(bindingComponent, root, 8);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 belongs to every mask in executeBindings, so this single bit re-reads all
            // sixteen values and reapplies every adapter.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.data returns false and changes nothing. A value for BR.data that is
        // not a FooterTextView throws ClassCastException.
        if (BR.data == variableId) {
            setData((FooterTextView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable FooterTextView Data) {
        this.mData = Data;
        synchronized (this) {
            // 0x100 is in every mask, including 0x300, which is the only path that refreshes the
            // text, size, colour, font, icons and width.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls: 0 marginTop, 1 paddingBottom, 2
        // bgColorRes, 3 paddingTop, 4 marginBottom, 5 isShow, 6 marginRight, 7 marginLeft. A true
        // result requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDataMarginTop((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeDataPaddingBottom((androidx.databinding.ObservableInt) object,
                        fieldId);
            case 2:
                return onChangeDataBgColorRes((androidx.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeDataPaddingTop((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeDataMarginBottom((androidx.databinding.ObservableInt) object,
                        fieldId);
            case 5:
                return onChangeDataIsShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeDataMarginRight((androidx.databinding.ObservableInt) object,
                        fieldId);
            case 7:
                return onChangeDataMarginLeft((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataMarginTop(androidx.databinding.ObservableInt Data, int fieldId) {
        // Like every handler below, this sets its bit and reports a change only for the
        // whole-value notification BR._all.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPaddingBottom(androidx.databinding.ObservableInt Data,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataBgColorRes(androidx.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPaddingTop(androidx.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataMarginBottom(androidx.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataIsShow(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataMarginRight(androidx.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataMarginLeft(androidx.databinding.ObservableInt Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under one lock means a change that arrives during the view updates
        // sets new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataBgColorResGet = 0;
        com.heytap.store.businessbase.font.OppoFont dataTextFamily = null;
        int dataPaddingBottomGet = 0;
        int dataMarginRightGet = 0;
        int dataLeftIconRes = 0;
        androidx.databinding.ObservableInt dataMarginBottom = null;
        int dataRightIconRes = 0;
        int dataViewWidth = 0;
        int dataMarginBottomGet = 0;
        boolean dataIsShowGet = false;
        int dataIconPadding = 0;
        androidx.databinding.ObservableInt dataMarginRight = null;
        int dataMarginTopGet = 0;
        androidx.databinding.ObservableInt dataMarginLeft = null;
        java.lang.String dataContent = null;
        androidx.databinding.ObservableInt dataMarginTop = null;
        // The model is read once so that every read in this pass comes from the same instance.
        FooterTextView Data = mData;
        androidx.databinding.ObservableInt dataBgColorRes = null;
        androidx.databinding.ObservableInt dataPaddingBottom2 = null;
        int dataTextSize = 0;
        androidx.databinding.ObservableBoolean dataIsShow = null;
        int dataTextColor = 0;
        int dataPaddingTopGet = 0;
        androidx.databinding.ObservableInt dataPaddingTop2 = null;
        int dataMarginLeftGet = 0;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x3d1 is 0x200, 0x100, 0x80, 0x40, 0x10 and 0x1 combined. A change to any one margin
            // re-reads all four, because bindMargin takes all four sides at once. Example:
            // marginLeft changes and sets 0x80, so the margins are re-read and reapplied while
            // padding, background and visibility are skipped.
            if ((dirtyFlags & 0x3d1L) != 0) {

                    if (Data != null) {
                        // read data.marginTop
                        dataMarginTop = Data.getMarginTop();

                        // read data.marginBottom
                        dataMarginBottom = Data.getMarginBottom();

                        // read data.marginRight
                        dataMarginRight = Data.getMarginRight();

                        // read data.marginLeft
                        dataMarginLeft = Data.getMarginLeft();
                    }
                // Re-subscribing here moves the listeners to the current model's fields. With no
                // model, each slot is given null and stops observing.
                updateRegistration(0, dataMarginTop);
                updateRegistration(4, dataMarginBottom);
                updateRegistration(6, dataMarginRight);
                updateRegistration(7, dataMarginLeft);


                    if (dataMarginTop != null) {
                        // read data.marginTop.get()
                        dataMarginTopGet = dataMarginTop.get();
                    }
                    if (dataMarginBottom != null) {
                        // read data.marginBottom.get()
                        dataMarginBottomGet = dataMarginBottom.get();
                    }
                    if (dataMarginRight != null) {
                        // read data.marginRight.get()
                        dataMarginRightGet = dataMarginRight.get();
                    }
                    if (dataMarginLeft != null) {
                        // read data.marginLeft.get()
                        dataMarginLeftGet = dataMarginLeft.get();
                    }
            }
            // 0x30a is paddingTop (0x8) and paddingBottom (0x2) plus model and full refresh. A
            // change to either padding re-reads both, because bindPadding sets them together.
            if ((dirtyFlags & 0x30aL) != 0) {

                    // read data.paddingBottom

                    // read data.paddingTop
                    {
                        if (Data != null) {
                            dataPaddingBottom2 = Data.getPaddingBottom_2();
                            dataPaddingTop2 = Data.getPaddingTop_2();
                        }
                        updateRegistration(1, dataPaddingBottom2);
                        updateRegistration(3, dataPaddingTop2);

                        if (dataPaddingBottom2 != null) {
                            // read data.paddingBottom.get()
                            dataPaddingBottomGet = dataPaddingBottom2.get();
                        }
                        if (dataPaddingTop2 != null) {
                            // read data.paddingTop.get()
                            dataPaddingTopGet = dataPaddingTop2.get();
                        }
                    }

            }
            // 0x304 reacts only to bgColorRes, the model or a full refresh. With no model,
            // resource 0 is passed to the adapter.
            if ((dirtyFlags & 0x304L) != 0) {
                    if (Data != null) {
                        // read data.bgColorRes
                        dataBgColorRes = Data.getBgColorRes();
                    }
                updateRegistration(2, dataBgColorRes);


                    if (dataBgColorRes != null) {
                        // read data.bgColorRes.get()
                        dataBgColorResGet = dataBgColorRes.get();
                    }
            }
            // 0x300 has no observable bit, so these eight values are fixed for a given model. A
            // change to them on the model shows up only after setData or invalidateAll. With a
            // null model they stay 0 or null.
            if ((dirtyFlags & 0x300L) != 0) {
                    {
                        if (Data != null) {
                            // read data.content
                            dataContent = Data.getContent();
                            // read data.viewWidth
                            dataViewWidth = Data.getViewWidth();
                            // read data.textFamily
                            dataTextFamily = Data.getTextFamily();

                            // read data.leftIconRes
                            dataLeftIconRes = Data.getLeftIconRes();
                            // read data.rightIconRes
                            dataRightIconRes = Data.getRightIconRes();

                            // read data.iconPadding
                            dataIconPadding = Data.getIconPadding();
                            // read data.textColor
                            dataTextColor = Data.getTextColor();
                            // read data.textSize
                            dataTextSize = Data.getTextSize();
                        }
                    }
            }
            // 0x320 reacts to isShow, the model or a full refresh.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (Data != null) {
                        // read data.isShow
                        dataIsShow = Data.isShow();
                    }
                updateRegistration(5, dataIsShow);


                    if (dataIsShow != null) {
                        // read data.isShow.get()
                        dataIsShowGet = dataIsShow.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x304L) != 0) {

            ViewBindingAdapter.bindBackgroundColorResource(this.mboundView0, dataBgColorResGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The model's text colour, font, icon padding, text, icons, text size and width are
            // always applied together as one group under 0x300.
            TextBindingAdapter.bindTextColorResource(this.mboundView0, dataTextColor);
            FontBindingAdapter.bindOppoFont(this.mboundView0, dataTextFamily);
            this.mboundView0.setCompoundDrawablePadding(dataIconPadding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0,
                    dataContent);
            TextBindingAdapter.bindTextDrawableResource(
                    this.mboundView0, dataLeftIconRes, 0, dataRightIconRes, 0);
            TextBindingAdapter.bindTextSizeResource(this.mboundView0, 0, dataTextSize);
            ViewBindingAdapter.bindSizeDimension(this.mboundView0, dataViewWidth, null);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // With no model or no isShow field, false is passed.
            ViewBindingAdapter.bindVisibleOrGone(this.mboundView0, dataIsShowGet);
        }
        if ((dirtyFlags & 0x3d1L) != 0) {

            // The adapter takes left, top, right, bottom, which differs from the slot order used
            // for subscriptions.
            ViewBindingAdapter.bindMargin(this.mboundView0, dataMarginLeftGet, dataMarginTopGet,
                    dataMarginRightGet, dataMarginBottomGet);
        }
        if ((dirtyFlags & 0x30aL) != 0) {

            // Only top and bottom padding are bound; left and right are passed as null.
            ViewBindingAdapter.bindPadding(this.mboundView0, null, dataPaddingTopGet, null,
                    dataPaddingBottomGet);
        }
    }

}

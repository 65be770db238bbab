/*
 * Drives the general menu row from a MenuEntity: title, info text, arrow image, dot, divider,
 * title size, and a number dot whose visibility and text come from two observables inside the
 * entity. mDirtyFlags keeps one bit per source (0x1 showNumDot, 0x2 numTip, 0x4 the entity, 0x8
 * full invalidation), set by setData, invalidateAll or the two change handlers. executeBindings
 * snapshots and clears the bits, then by mask re-reads only the affected values and updates only
 * the views that depend on them. Each pass also re-registers listeners on the entity's current
 * observables so their later changes return through onFieldChange.
 */
package com.heytap.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.BR;
import com.heytap.usercenter.R;

public class ItemGeneralMenuAccountBindingImpl extends ItemGeneralMenuAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // title_layout carries no binding expression, so it is found by id and placed in slot 7,
        // the last of the eight slots.
        sViewsWithIds.put(R.id.title_layout, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemGeneralMenuAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGeneralMenuAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: title 1, all-dot 2, num-dot 3, info 4, arrow 5,
        // divider 6, title layout 7; 2 is the count of observable slots watched.
        super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.view.View) bindings[6]
        );
        this.ivArrow.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAllDot.setTag(null);
        this.tvInfo.setTag(null);
        this.tvNumDot.setTag(null);
        this.tvTitle.setTag(null);
        this.vAccountMenuBottomDivider.setTag(null);
        // titleLayout is not cleared like the others because it was located by id, not by tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, which matches every mask below (0xc, 0xd, 0xe and
                // 0x8), so one pass refreshes all views including fonts.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.heytap.usercenter.data.enetity.MenuEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.heytap.usercenter.data.enetity.MenuEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Marks the entity bit 0x4, which falls in masks 0xc, 0xd and 0xe, so every
            // data-driven view and both observable registrations are refreshed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the showNumDot observable and slot 1 the numTip observable, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDataShowNumDot((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDataNumTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataShowNumDot(androidx.databinding.ObservableBoolean ShowNumDot, int fieldId) {
        // Only a change reported with BR._all marks the bit; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataNumTip(androidx.databinding.ObservableField<java.lang.String> NumTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock, so changes arriving during the pass set
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.heytap.usercenter.data.enetity.MenuEntity Data = mData;
        java.lang.String dataTitle = null;
        boolean dataDividerVisibility = false;
        java.lang.String dataInfo = null;
        boolean dataShowDot = false;
        int dataTextSize = 0;
        java.lang.String dataRightButtonUrl = null;
        androidx.databinding.ObservableBoolean dataShowNumDot = null;
        boolean dataShowNumDotGet = false;
        androidx.databinding.ObservableField<java.lang.String> dataNumTip = null;
        java.lang.String dataNumTipGet = null;

        // 0xf is any bit; each nested mask combines one source with the entity and full-invalidate
        // bits.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xcL) != 0) {

                        if (Data != null) {
                            // read data.title
                            dataTitle = Data.getTitle();
                            // read data.dividerVisibility
                            dataDividerVisibility = Data.getDividerVisibility();
                            // read data.info
                            dataInfo = Data.getInfo();
                            // read data.showDot
                            dataShowDot = Data.getShowDot();
                            // read data.textSize
                            dataTextSize = Data.getTextSize();
                            // read data.rightButtonUrl
                            dataRightButtonUrl = Data.getRightButtonUrl();
                        }
                }
                // 0xd is showNumDot, entity or full. Example: showNumDot changes, giving flags
                // 0x1; 0x1 & 0xc is 0 so the plain fields are skipped, while 0x1 & 0xd is 1, so
                // only tvNumDot visibility is refreshed.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (Data != null) {
                            // read data.showNumDot
                            dataShowNumDot = Data.getShowNumDot();
                        }
                        // Moves the slot 0 listener onto the entity's current ObservableBoolean;
                        // with a null entity the value stays null and the visibility falls back to
                        // false.
                        updateRegistration(0, dataShowNumDot);


                        if (dataShowNumDot != null) {
                            // read data.showNumDot.get()
                            dataShowNumDotGet = dataShowNumDot.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {


                        if (Data != null) {
                            // read data.numTip
                            dataNumTip = Data.getNumTip();
                        }
                        // Same for slot 1 and numTip; a null entity or observable leaves the dot
                        // text null.
                        updateRegistration(1, dataNumTip);


                        if (dataNumTip != null) {
                            // read data.numTip.get()
                            dataNumTipGet = dataNumTip.get();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Size.parseSize accepts '*' as separator, so the arrow image is requested at width 24
            // and height 24.
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivArrow, dataRightButtonUrl, null, null, android.util.Size.parseSize("24*24"), null);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvAllDot, dataShowDot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, dataInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
            // With a null entity dataTextSize stays 0 and is passed on as 0.
            com.heytap.store.base.core.widget.databinding.TextBindingAdapter.bindTextSizeResource(this.tvTitle, 0, dataTextSize);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.vAccountMenuBottomDivider, dataDividerVisibility);
        }
        // Fonts depend on no data, so they are set only on a full invalidation such as
        // construction or invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvInfo, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvNumDot, dataShowNumDotGet);
        }
        // A numTip change alone (flags 0x2) reaches only this branch, so only the tvNumDot text is
        // updated.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumDot, dataNumTipGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.showNumDot
        flag 1 (0x2L): data.numTip
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}

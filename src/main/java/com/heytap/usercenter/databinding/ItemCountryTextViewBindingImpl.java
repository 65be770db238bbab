/*
 * Binds a TextViewEntity onto one TextView, the layout's root, copying its text, colour, font,
 * size, gravity, margins, width and left icon. setData and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes every attribute in one pass. The entity is read through plain getters,
 * not observables, so changes made inside it reach the view only after setData or invalidateAll is
 * called again.
 */
package com.heytap.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.usercenter.BR;

/**
 * Uses no observable slots (local field count 0), so the two dirty bits 0x1 and 0x2 are the only
 * triggers for a rebind.
 */
public class ItemCountryTextViewBindingImpl extends ItemCountryTextViewBinding {

    /**
     * With no included layouts and no views found by id, mapBindings locates the single bound view
     * through its binding tag alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Slot 0 of the bindings array, which is the root TextView itself; executeBindings writes
     * every attribute to it.
     */
    @NonNull
    private final android.widget.TextView mboundView0;
    // view dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a one-element array, and the private constructor reads the
     * TextView from slot 0 of that array.
     */
    public ItemCountryTextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCountryTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields to the superclass because nothing in this binding is observed.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag that mapBindings used to find the view; setRootTag then links root back
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the view shows the entity's defaults before any setData
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. It replaces any pending bits, which loses nothing
                // because executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the -1L start value that exists before the
        // constructor calls invalidateAll.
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
        if (BR.data == variableId) {
            setData((com.heytap.usercenter.data.enetity.TextViewEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 records a new entity. Listeners are told about BR.data before the rebind is
     * requested, and the views change only later, in executeBindings.
     */
    public void setData(@Nullable com.heytap.usercenter.data.enetity.TextViewEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setData that arrives during the bind
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataContent = null;
        int dataTextColor = 0;
        com.heytap.usercenter.data.enetity.TextViewEntity data = mData;
        int dataMarginRight = 0;
        int dataViewWidth = 0;
        int dataMarginTop = 0;
        com.heytap.store.businessbase.font.OppoFont dataTextFamily = null;
        int dataTextSize = 0;
        int dataLeftIconRes = 0;
        int dataTextGravity = 0;
        int dataMarginLeft = 0;
        int dataMarginBottom = 0;
        int dataIconPadding = 0;

        // The mask 0x3 covers both bits. For example, after setData alone dirtyFlags is 0x1, and
        // 0x1 & 0x3 = 1, so all values are read. With a null entity the reads are skipped and the
        // defaults above (null text, zeros, null font) are written instead.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.iconPadding
                    dataIconPadding = data.getIconPadding();
                    // read data.marginRight
                    dataMarginRight = data.getMarginRight();
                    // read data.marginTop
                    dataMarginTop = data.getMarginTop();
                    // read data.textColor
                    dataTextColor = data.getTextColor();
                    // read data.textGravity
                    dataTextGravity = data.getTextGravity();
                    // read data.marginLeft
                    dataMarginLeft = data.getMarginLeft();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.marginBottom
                    dataMarginBottom = data.getMarginBottom();
                    // read data.viewWidth
                    dataViewWidth = data.getViewWidth();
                    // read data.textFamily
                    dataTextFamily = data.getTextFamily();
                    // read data.leftIconRes
                    dataLeftIconRes = data.getLeftIconRes();
                    // read data.textSize
                    dataTextSize = data.getTextSize();
                }


        }
        // This uses the same mask as the read step, so all attributes are applied together.
        // Margins go in the order left, top, right, bottom. Only the left drawable slot and the
        // width take entity values; the other slots get 0 or null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.heytap.store.base.core.widget.databinding.TextBindingAdapter.bindTextColorResource(this.mboundView0, dataTextColor);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.mboundView0, dataTextFamily);
            this.mboundView0.setCompoundDrawablePadding(dataIconPadding);
            this.mboundView0.setGravity(dataTextGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, dataContent);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindMargin(this.mboundView0, dataMarginLeft, dataMarginTop, dataMarginRight, dataMarginBottom);
            com.heytap.store.base.core.widget.databinding.TextBindingAdapter.bindTextSizeResource(this.mboundView0, 0, dataTextSize);
            com.heytap.store.base.core.widget.databinding.TextBindingAdapter.bindTextDrawableResource(this.mboundView0, dataLeftIconRes, 0, 0, 0);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindSizeDimension(this.mboundView0, dataViewWidth, null);
        }
    }
}

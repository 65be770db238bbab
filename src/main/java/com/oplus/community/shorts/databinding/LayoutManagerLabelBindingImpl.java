/*
 * Shows a string resource as the text of a single TextView. The Integer set through setData is
 * treated as a resource id, resolved with the root's Context, and written with
 * TextViewBindingAdapter.setText whenever data changes or the binding is invalidated.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;

public class LayoutManagerLabelBindingImpl extends LayoutManagerLabelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public LayoutManagerLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates one slot, which holds the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutManagerLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask that executeBindings tests, so invalidation
                // resolves the text again.
                mDirtyFlags = 0x2L;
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
        if (BR.data == variableId) {
            setData((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable java.lang.Integer Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is also in the 0x3 mask, so the next pass looks the string up again. For
            // example, setData(id) leads the next pass to show getString(id).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int dataInt = 0;
        java.lang.String stringValueOfData = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer data = mData;
        if ((dirtyFlags & 0x3L) != 0) {
                // data holds a string resource id
                dataInt = androidx.databinding.ViewDataBinding.safeUnbox(data);
                stringValueOfData = getRoot().getContext().getString(dataInt);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both blocks test the same mask, so the text is written exactly when it has just been
            // resolved.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, stringValueOfData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a DeviceBlankEntity to the single root view of its item layout, giving that view a
 * background colour from the entity's colour resource and a size from its width resource. setData
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and pushes both values to the root view. No observable
 * fields are tracked, so only a new entity or a full invalidation causes a rebind.
 */
package com.heytap.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.BR;

public class ItemDeviceBlankAccountBindingImpl extends ItemDeviceBlankAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View rootLayout;

    public ItemDeviceBlankAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for exactly one slot, the root view itself in slot 0, with no
        // included layouts and no views held only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBlankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which is why onFieldChange below always
        // answers false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.view.View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts from the full-invalidate bit, so the first executeBindings applies both values
        // even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone already passes the 0x3 check in
                // executeBindings, so every value is re-applied.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((com.heytap.usercenter.data.enetity.DeviceBlankEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.heytap.usercenter.data.enetity.DeviceBlankEntity Data) {
        this.mData = Data;
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setData that lands mid-pass sets
            // a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.heytap.usercenter.data.enetity.DeviceBlankEntity Data = mData;
        java.lang.Integer dataColorRes = null;
        java.lang.Integer dataWidthRes = null;
        int dataWidthResUnboxed = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity both values stay null, and safeUnbox turns the null width
                // into 0: Data == null yields colour null and width 0.
                if (Data != null) {
                    // read data.colorRes
                    dataColorRes = Data.getColorRes();
                    // read data.widthRes
                    dataWidthRes = Data.getWidthRes();
                }


                // read ViewDataBinding.safeUnbox(data.widthRes)
                dataWidthResUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dataWidthRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both adapters run together whenever either bit is set, e.g. flags 0x1 after setData
            // give 0x1 & 0x3 = 1.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindBackgroundColorResource(this.rootLayout, dataColorRes);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindSizeDimenRes(this.rootLayout, 0, dataWidthResUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}

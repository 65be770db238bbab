/*
 * Shows a FilterOptionEntity's option name in a TextView and mirrors its selected state through
 * the view's selected flag. setData stores the entity and raises bit 0x1, and the base class
 * schedules a rebind. executeBindings then takes and clears the flags under the lock before
 * writing both properties. Both values come from plain getters read once per pass, so a changed
 * entity shows only after setData or invalidateAll.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.BR;
import com.heytap.store.product.R;

/**
 * The views of item_find_filter_option_product are found by id; the row shows data.optName, selected when data.isSelected().
 */
public class ItemFindFilterOptionProductBindingImpl extends ItemFindFilterOptionProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id entries are needed, because the TextView is the root and fills bindings[0].
        sViewsWithIds = new SparseIntArray();
    }

    public ItemFindFilterOptionProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemFindFilterOptionProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass; with no entity yet, it writes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // On the first call, this replaces the field's all-ones starting value with 0x2.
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
        // Only BR.data is handled; other ids return false.
        if (BR.data == variableId) {
            setData((com.heytap.store.product.entity.FilterOptionEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass then leaves the text and selected state from the previous
     * entity.
     */
    public void setData(@Nullable com.heytap.store.product.entity.FilterOptionEntity data) {
        this.mData = data;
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared before mData is read, so a setData racing this pass leaves a
            // fresh bit and triggers a new rebind.
            mDirtyFlags = 0;
        }
        final com.heytap.store.product.entity.FilterOptionEntity data = mData;
        if (dirtyFlags != 0 && data != null) {
            this.tvOption.setText(data.getOptName());
            // The boolean is applied as is. true marks the row selected, and false clears a
            // selection left on the view by an earlier entity.
            this.tvOption.setSelected(data.isSelected());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

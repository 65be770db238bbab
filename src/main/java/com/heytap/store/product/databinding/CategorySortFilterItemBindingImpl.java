/*
 * Binds one row of a sort/filter list. The constructor finds the check box and text view by id.
 * Each rebind copies the model's name and checked values into those views and makes a tap on the
 * row call the model's onClick. setData and invalidateAll set bits in mDirtyFlags under the object
 * lock and ask for a rebind, and executeBindings later takes and clears those bits before touching
 * any view.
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
 * The views of category_sort_filter_item are found by id; the row shows data.name and data.checked; a tap calls data.onClick().
 */
public class CategorySortFilterItemBindingImpl extends CategorySortFilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the array that mapBindings returns, and slot 0 is the
        // root, so the count of 3 below covers root, check box and text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_box, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    public CategorySortFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategorySortFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them: 0x2 marks a full refresh and
                // setData adds 0x1, but executeBindings treats any nonzero value the same.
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
            setData((com.heytap.store.product.viewmodels.category.ItemFilterSortVModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.heytap.store.product.viewmodels.category.ItemFilterSortVModel data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change inside the model schedules a rebind, since no local
        // fields are registered. New values only show after another setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked block means a concurrent setData either
            // lands in this pass or leaves a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.heytap.store.product.viewmodels.category.ItemFilterSortVModel data = mData;
        // With null data the views keep whatever they last showed, though the flags are still
        // cleared.
        if (dirtyFlags != 0 && data != null) {
            this.tvContent.setText(data.getName().get());
            this.checkBox.setChecked(data.getChecked().get());
            // The listener captures this pass's model, so each rebind replaces it with one that
            // calls the current data.
            getRoot().setOnClickListener(v -> data.onClick());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

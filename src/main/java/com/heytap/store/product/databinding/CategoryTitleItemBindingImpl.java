/*
 * Connects a category title row's views to a CategoryPageCategoryListResponse and copies its
 * category name into the checkbox. The constructor maps the inflated views into a five-slot array,
 * hands them to the parent binding, and calls invalidateAll. setData stores the response and
 * raises a dirty bit, and executeBindings later takes the bits and writes the text. mDirtyFlags is
 * the only state shared by the setter, the pending check and the bind pass, and every read or
 * write of it holds the object's monitor.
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
 * The views of category_title_item are found by id; the title shows data.categoryName.
 */
public class CategoryTitleItemBindingImpl extends CategoryTitleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids
        // start at 1; for example, R.id.cb_category_title lands in bindings[3], which the
        // constructor casts to AppCompatCheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow_shade, 1);
        sViewsWithIds.put(R.id.ll_category_item, 2);
        sViewsWithIds.put(R.id.cb_category_title, 3);
        sViewsWithIds.put(R.id.cb_category_title_divider, 4);
    }

    public CategoryTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus the four ids in sViewsWithIds, and it must grow with any id
        // added there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CategoryTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.heytap.store.product.views.widgets.ShadowCardView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root view once the root's own tag, read by the mapping
        // pass, has been cleared.
        setRootTag(root);
        // Marks the binding dirty so a first pass runs even before setData; with no data yet, that
        // pass sets no text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, a bit separate from the 0x1 that setData ORs in.
                // executeBindings only tests for nonzero, so either bit triggers the text update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the next executeBindings, and again after every setData
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id leaves mData unchanged and returns false.
        if (BR.data == variableId) {
            setData((com.heytap.store.product.http.response.category.CategoryPageCategoryListResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the response and flags it dirty; the view changes only when the scheduled
     * executeBindings runs, not during this call. Null is accepted, but the next pass then skips
     * the update and the title keeps its previous text.
     */
    public void setData(@Nullable com.heytap.store.product.http.response.category.CategoryPageCategoryListResponse data) {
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
            // Copies and clears the flags in one locked step, so a setData arriving mid-pass
            // raises a fresh bit and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mData once into a local so the null check and the getter call use the same object.
        final com.heytap.store.product.http.response.category.CategoryPageCategoryListResponse data = mData;
        // With null data the checkbox keeps whatever text it had, though the flags are still
        // cleared.
        if (dirtyFlags != 0 && data != null) {
            this.cbCategoryTitle.setText(data.getCategoryName());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

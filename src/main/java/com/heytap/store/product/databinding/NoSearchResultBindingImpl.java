/*
 * Gives typed access to the empty-search screen's views under a NestedScrollView root: the
 * no-result tip, image and tag list, and the recommendation title and list. No data is bound. The
 * class maps seven view slots in its constructor and keeps a dirty flag that makes
 * hasPendingBindings true until the first executeBindings clears it.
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
 * The views of search_result_no_result_layout are found by id; the layout has no variables.
 */
public class NoSearchResultBindingImpl extends NoSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: ll_search_no_result
        // becomes bindings[1], the LinearLayout, and rv_search_no_result_tag becomes bindings[2],
        // the first RecyclerView.
        sViewsWithIds.put(R.id.ll_search_no_result, 1);
        sViewsWithIds.put(R.id.rv_search_no_result_tag, 2);
        sViewsWithIds.put(R.id.search_no_result_iv, 3);
        sViewsWithIds.put(R.id.search_recommend_rv, 4);
        sViewsWithIds.put(R.id.search_recommend_title, 5);
        sViewsWithIds.put(R.id.tv_search_no_result_tip, 6);
    }

    public NoSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the NestedScrollView root at 0 plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NoSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both RecyclerViews share a type, so their position in this call (slot 2 before slot 4)
        // alone decides which parameter each fills; swapping them would still compile.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one pending pass, whose only effect is clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the bit 0x1 is used, as there is no variable whose changes need tracking.
                mDirtyFlags = 0x1L;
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
        // Accepts any id and stores nothing, since the layout declares no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire pass; hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Holds typed references to the search result screen's views, so callers reach its filter image,
 * filter bar, list, refresh layout and scroll views without looking them up by id. Nothing is
 * bound to data. The constructor maps seven view slots, and the dirty flag only makes
 * hasPendingBindings report true until the first executeBindings clears it.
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
 * The views of search_result_normal_layout are found by id; the layout has no variables.
 */
public class HasSearchResultBindingImpl extends HasSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the super call. filter_no_result_iv becomes
        // bindings[1], passed as the ImageView, while the root ConstraintLayout arrives as
        // bindings[0].
        sViewsWithIds.put(R.id.filter_no_result_iv, 1);
        sViewsWithIds.put(R.id.search_filter, 2);
        sViewsWithIds.put(R.id.search_result_rv, 3);
        sViewsWithIds.put(R.id.search_smart_refresh_layout, 4);
        sViewsWithIds.put(R.id.sv_background, 5);
        sViewsWithIds.put(R.id.sv_view, 6);
    }

    public HasSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HasSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.heytap.store.product.views.widgets.SearchFilter) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (android.view.View) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one pending pass, which does nothing but clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the bit 0x1 is used, as the layout has no variable to track.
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
        // Returns true for every id while storing nothing, since there is no variable to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

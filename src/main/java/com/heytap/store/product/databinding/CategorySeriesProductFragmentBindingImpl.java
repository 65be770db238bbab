/*
 * Binds a layout whose root is a SmartRefreshLayout holding a series TabLayout, a scroll view, a
 * product RecyclerView and a shadow image, and keeps a CategoryProductViewModel that no view in
 * the layout reads. The constructor maps the views, marks everything dirty and schedules a rebind,
 * and executeBindings then only resets the dirty flags.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.heytap.store.product.BR;
import com.heytap.store.product.R;
import com.heytap.store.product.viewmodels.category.CategoryProductViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CategorySeriesProductFragmentBindingImpl extends CategorySeriesProductFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the five ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout_series, 1);
        sViewsWithIds.put(R.id.sv_background, 2);
        sViewsWithIds.put(R.id.sv_view, 3);
        sViewsWithIds.put(R.id.recyclerView_product_list, 4);
        sViewsWithIds.put(R.id.iv_shadow_shade, 5);
    }

    /**
     * Only the bit 0x2 from invalidateAll is ever set during normal use; executeBindings clears it
     * without touching any view.
     */
    private long mDirtyFlags;

    public CategorySeriesProductFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array has six slots: the root plus the five views with ids.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CategorySeriesProductFragmentBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 0 is the count of observable local fields, since this layout watches none.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5],
                (RecyclerView) bindings[4],
                (SmartRefreshLayout) bindings[0],
                (ScrollView) bindings[2],
                (View) bindings[3],
                (TabLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the tag that data binding used to find the root view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.data == variableId) {
            setData((CategoryProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable CategoryProductViewModel Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}

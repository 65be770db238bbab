/*
 * Builds the binding for fragment_site_selection: the constructor collects the views into an array
 * by slot, passes them to the typed fields and marks everything dirty. Since nothing is bound, a
 * rebind only resets the flags.
 */
package com.oplus.community.screens.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.widget.StateLayout;
import com.oplus.community.screens.R;

/**
 * fragment_site_selection has no variables: the views are found by id, the root is the state layout.
 */
public class FragmentSiteSelectionBindingImpl extends FragmentSiteSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_site_global, 1);
        sViewsWithIds.put(R.id.cl_site_us, 2);
        // The root takes slot 0, so the three inner views use slots 1 to 3.
        sViewsWithIds.put(R.id.tv_site_selection_confirm, 3);
    }

    private long mDirtyFlags = -1;

    public FragmentSiteSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSiteSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // stateLayout comes from slot 0, the root itself, which is why it has no entry in
        // sViewsWithIds.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2],
                (StateLayout) bindings[0], (TextView) bindings[3]);
        // Clears the root's inflation tag before setRootTag stores this binding on it for
        // DataBindingUtil.getBinding.
        this.stateLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit covers the whole layout; executeBindings clears it and
            // hasPendingBindings reads it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

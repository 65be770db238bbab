/*
 * Concrete binding for the empty-circles view. mapBindings collects the root LinearLayout at slot
 * 0, and empty_view and tv_go_explore at slots 1 and 2. The constructor passes these to the parent
 * as emptyView, llEmpty and tvGoExplore. With no variables, setVariable accepts any id, and
 * executeBindings only resets the dirty flag set by construction or invalidateAll.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;

public class LayoutEmptyCirclesViewBindingImpl extends LayoutEmptyCirclesViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots: empty_view to 1 and tv_go_explore to 2. The size of 3 given to
     * mapBindings covers these plus the root at 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.tv_go_explore, 2);
    }

    public LayoutEmptyCirclesViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutEmptyCirclesViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,
                (TextView) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[2]);
        // llEmpty is the root, so its tag is cleared before setRootTag records this binding on it.
        this.llEmpty.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses a single dirty bit. requestRebind schedules executeBindings, which clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

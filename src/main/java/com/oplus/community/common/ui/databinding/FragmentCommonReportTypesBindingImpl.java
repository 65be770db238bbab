/*
 * Implements the report-types binding. The constructor maps the RecyclerView's id to slot 1, casts
 * that slot into the base field and tags the root. With no variables, setVariable refuses every
 * id. The dirty flag only tracks whether the first executeBindings has run, and that pass just
 * clears it.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * The layout binds no expressions; the fragment reads the views and sets the view model itself.
 */
public class FragmentCommonReportTypesBindingImpl extends FragmentCommonReportTypesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is always the root, so mapBindings below asks for 2 slots.
        sViewsWithIds.put(com.oplus.community.common.ui.R.id.report_type_recyclerView, 1);
    }

    private long mDirtyFlags = -1L;

    public FragmentCommonReportTypesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the RecyclerView by id and puts it in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentCommonReportTypesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        ((android.view.View) bindings[0]).setTag(null);
        // Stores this binding on the root view for later lookups by view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the only bit marks one pending pass.
            mDirtyFlags = 1L;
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
        // The earlier true is always overwritten, so every variable id is refused.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is no view state to apply, so this only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}

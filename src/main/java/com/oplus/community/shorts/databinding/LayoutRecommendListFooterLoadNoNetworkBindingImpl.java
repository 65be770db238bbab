/*
 * Binds the no-network footer, which maps just its root LinearLayout. The constructor fills one
 * slot, hands it to the base class and marks everything dirty. A binding pass then only resets the
 * flag, since there is no variable or expression to evaluate.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * There are no variables and no bound expressions, so binding passes only clear the dirty flag.
 */
public class LayoutRecommendListFooterLoadNoNetworkBindingImpl extends LayoutRecommendListFooterLoadNoNetworkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed, as only the root is mapped and it always lands in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The all-ones start value keeps hasPendingBindings true until the first pass has run.
     */
    private long mDirtyFlags = -1L;

    public LayoutRecommendListFooterLoadNoNetworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutRecommendListFooterLoadNoNetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Removes the marker tag used while mapping, so the view's tag is free for other uses.
        this.llNoNetwork.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so a change never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

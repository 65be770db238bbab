/*
 * Implements the no-network footer binding, whose one child slot holds the retry text. mapBindings
 * fills a two-slot array, the private constructor gives slot 1 to tryAgain and takes over the
 * root, and invalidateAll schedules a pass. That pass, executeBindings, only zeroes mDirtyFlags,
 * the state that hasPendingBindings reads under the object's lock.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;

/**
 * The layout binds no expressions: the code that holds this binding fills its views.
 */
public class LayoutListFooterLoadNoNetworkBindingImpl extends LayoutListFooterLoadNoNetworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is try_again; slot 0 stays with the root.
        sViewsWithIds.put(R.id.try_again, 1);
    }

    private long mDirtyFlags = -1L;

    public LayoutListFooterLoadNoNetworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 2 covers the root and the retry text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutListFooterLoadNoNetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks one pending pass: -1 becomes 1, and executeBindings later sets it to 0.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // No variable exists, so every id is refused with false.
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

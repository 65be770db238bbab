/*
 * mapBindings finds the button image and the dot text by id. Nothing is bound from data, so the
 * binding tracks only one dirty flag. The constructor marks it dirty and requests a rebind.
 * executeBindings then resets the flag, which leaves hasPendingBindings false until invalidateAll
 * runs again.
 */
package com.heytap.store.businessbase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.heytap.store.businessbase.R;

/**
 * Binding of msg_button_account: no variables, the root frame and its icon and dot.
 */
public class MsgButtonAccountBindingImpl extends MsgButtonAccountBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_button, 1);
        // The two views fill slots 1 and 2 of the bindings array and slot 0 is the root, so
        // mapBindings is told to expect 3.
        sViewsWithIds.put(R.id.iv_dot, 2);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending before anything has run.
     */
    private long mDirtyFlags = -1L;

    public MsgButtonAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MsgButtonAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

/*
 * Implementation with nothing to bind: it only finds the two views. Its dirty flag exists only to
 * take part in ViewDataBinding's rebind cycle.
 */
package com.oplus.microfiche;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Implementation for albums_bottom_sheet: the views are looked up by id, nothing is bound.
 */
public class AlbumsBottomSheetBindingImpl extends AlbumsBottomSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, so mapBindings finds these views by id
     * rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.albumsTitle, 1);
        sViewsWithIds.put(R.id.albumsList, 2);
    }

    private long mDirtyFlags;

    public AlbumsBottomSheetBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: 0 is the root, 1 the title and 2 the list.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private AlbumsBottomSheetBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The casts follow the slot numbers set in the static block: slot 2 holds the list and
        // slot 1 the title.
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since there is nothing to rebind in part.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so hasPendingBindings returns false after the first pass.
            this.mDirtyFlags = 0L;
        }
    }
}

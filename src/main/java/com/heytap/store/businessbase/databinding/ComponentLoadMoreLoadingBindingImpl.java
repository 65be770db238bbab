/*
 * Concrete binding for the load-more footer. It finds the progress bar by id and tags the root.
 * Because it has no variables or observed fields, it keeps only a dirty flag for the rebind
 * scheduler. Construction maps the views, then invalidateAll marks the binding dirty and requests
 * a rebind. executeBindings clears the flag without touching any view.
 */
package com.heytap.store.businessbase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class ComponentLoadMoreLoadingBindingImpl extends ComponentLoadMoreLoadingBinding {

    // Views
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The progress bar's id maps to slot 1 of the bindings array and slot 0 is the root frame,
        // hence the size of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.pb, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;

    // Dirty
    private long mDirtyFlags = -1L;

    public ComponentLoadMoreLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)
        );
    }

    private ComponentLoadMoreLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CircularProgressBar) bindings[1]
        );

        mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings read, before setRootTag attaches this binding to
        // the root.
        mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // There are no layout variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

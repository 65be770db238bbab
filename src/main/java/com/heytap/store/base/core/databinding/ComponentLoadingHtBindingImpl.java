/*
 * Binds the loading layout: a LinearLayout root holding a progress bar and a message text, which
 * are handed to the base class as typed fields. The layout declares no variables and observes
 * nothing, so the dirty flag is the only state. Construction and invalidateAll set the flag and
 * request a rebind. executeBindings clears it with nothing to write, and hasPendingBindings
 * reports whether it is still set.
 */
package com.heytap.store.base.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.base.core.R;

public class ComponentLoadingHtBindingImpl extends ComponentLoadingHtBinding {

    // Views
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id to its slot in the bindings array that mapBindings fills: slot 0 is the
        // root, 1 the progress bar and 2 the message text, so the count of 3 passed below must
        // cover slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb, 1);
        sViewsWithIds.put(R.id.tv_message_hint, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    // Dirty
    private long mDirtyFlags = -1L;

    public ComponentLoadingHtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private ComponentLoadingHtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ProgressBar) bindings[1],
                (TextView) bindings[2]
        );

        mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it; setRootTag then stores this
        // binding on the root view so it can be looked up from there.
        mboundView0.setTag(null);
        setRootTag(root);

        // Marks everything dirty, so the first frame runs executeBindings once.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

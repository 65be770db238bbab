/*
 * Concrete binding for the media-name item, whose root is itself the TextView. Because of that, no
 * id table is needed and mapBindings fills an array of one. It binds no variables: setVariable
 * accepts any id, and executeBindings only clears the dirty flag that the constructor and
 * invalidateAll set.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutCustomMediaNameItemBindingImpl extends LayoutCustomMediaNameItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view kept is the root, which mapBindings places at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public LayoutCustomMediaNameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutCustomMediaNameItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,
                (TextView) bindings[0]);
        // Clears the root's tag before setRootTag records this binding on it.
        this.tvMediaName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings runs, because mDirtyFlags starts
            // at -1 and invalidateAll sets it to 1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Clearing under the same lock that invalidateAll takes keeps hasPendingBindings
            // consistent when the two run on different threads.
            mDirtyFlags = 0;
        }
    }
}

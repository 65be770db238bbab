/*
 * Concrete binding for the volume view: the constructors map the root into a one-slot array and
 * mark the single dirty bit. setVariable routes the state id to setState, which only stores the
 * value, and executeBindings only clears the bit, so a new state changes no view through this
 * binding.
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
public class LayoutVolumeViewBindingImpl extends LayoutVolumeViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();

    }

    private long mDirtyFlags = -1L;

    public LayoutVolumeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /** The mapper hands over the views of the inflated layout; this layout has one root. */
    public LayoutVolumeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Only roots[0] is used: an empty array throws ArrayIndexOutOfBoundsException and extra
        // entries are ignored.
        this(bindingComponent, roots[0]);
    }

    private LayoutVolumeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((android.view.View) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root so it can be looked up from the view.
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
            // Nonzero from invalidateAll until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling a generic caller the layout has no such variable; a
        // non-Integer value under the state id fails the cast with ClassCastException.
        if (com.oplus.community.common.ui.BR.state == variableId) {
            setState((java.lang.Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(@Nullable java.lang.Integer state) {
        this.mState = state;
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

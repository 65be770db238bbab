/*
 * Concrete binding for the custom button layout, which binds no variables and so tracks only a
 * dirty flag. The constructor runs mapBindings to fill an array with the root at slot 0 and the
 * two id'd views at slots 1 and 2, hands them to the parent constructor, tags the root with this
 * binding and marks everything dirty. executeBindings then only clears the flag, so a rebind
 * leaves every view unchanged.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;

public class LayoutCustomButtonBindingImpl extends LayoutCustomButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: iv_btn goes to slot 1 and tv_btn to slot 2,
     * while slot 0 is the root. The count of 3 passed to mapBindings covers the highest slot plus
     * one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_btn, 1);
        sViewsWithIds.put(R.id.tv_btn, 2);
    }

    public LayoutCustomButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutCustomButtonBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,
                (ImageView) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[2]);
        // Clears the root's tag, which was read during mapping, before setRootTag stores this
        // binding on the root so it can be found again from the view.
        this.llBtn.setTag(null);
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
            // Bit 1 is the only dirty bit this binding uses. requestRebind then schedules
            // executeBindings, which resets it to zero.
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
        // Accepts any variable id and reports it as set, though nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

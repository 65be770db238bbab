/*
 * Implements the poll header space binding for a layout whose single root view has no bound
 * expressions. Setting the handler or data only stores the value and marks nothing dirty.
 * executeBindings therefore has no view to update. It only clears the pending bits left by the
 * constructor and invalidateAll.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.BR;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public class ThreadsDetailsItemPollHeaderSpaceBindingImpl extends ThreadsDetailsItemPollHeaderSpaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Only two values are ever set here: all ones from the constructor and bit 4 from
     * invalidateAll; executeBindings clears either.
     */
    private long mDirtyFlags;

    @NonNull
    private final View mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Clearing under the lock is the whole rebind, and it makes hasPendingBindings report
        // false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ThreadsDetailsItemPollHeaderSpaceBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The layout holds one view, so the array from mapBindings has a single slot, the root.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ThreadsDetailsItemPollHeaderSpaceBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        // All bits start on and invalidateAll narrows them to bit 4; either way hasPendingBindings
        // stays true until the first rebind runs.
        this.mDirtyFlags = -1L;
        View view2 = (View) objArr[0];
        this.mboundView0 = view2;
        view2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // An unknown variable id returns false, telling the caller this layout does not declare
        // that variable.
        if (BR.handler == i) {
            setHandler((RichArticleItemHandler) obj);
            return true;
        }
        if (BR.data != i) {
            return false;
        }
        setData((ThreadDetailsItemUiModel) obj);
        return true;
    }

    @Override // com.oplus.community.shorts.databinding.ThreadsDetailsItemPollHeaderSpaceBinding
    public void setHandler(@Nullable RichArticleItemHandler richArticleItemHandler) {
        // No dirty bit or rebind follows, since no view here reads the handler or data.
        this.mHandler = richArticleItemHandler;
    }

    @Override // com.oplus.community.shorts.databinding.ThreadsDetailsItemPollHeaderSpaceBinding
    public void setData(@Nullable ThreadDetailsItemUiModel threadDetailsItemUiModel) {
        this.mData = threadDetailsItemUiModel;
    }
}

/*
 * Concrete binding for the deleted-article item. It maps the root TextView, stores the article and
 * handler, and on each rebind shows content only when the article reports isDeleted. setData sets
 * dirty bit 0x2, notifies observers of BR.data and requests a rebind, while invalidateAll sets bit
 * 0x4. executeBindings snapshots and clears the flags under the lock, then applies visibility when
 * either bit is present. setHandler only stores its value.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.model.entity.CircleArticle;

public class LayoutDeleteArticleItemBindingImpl extends LayoutDeleteArticleItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // flag 0x2: data, flag 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public LayoutDeleteArticleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
        private LayoutDeleteArticleItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
            super(bindingComponent, view, 0
                , (TextView) bindings[0]
            );
            // content is the root view, so its tag is cleared and setRootTag then stores this
            // binding on it.
            this.content.setTag(null);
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
            // Assigns 4 rather than OR-ing it in, which replaces any pending data bit. The 0x6
            // mask in executeBindings still covers bit 4, so the visibility is recomputed anyway.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        // Routes by BR id: handler and data go to their typed setters, and any other id returns
        // false to signal that the variable does not belong to this layout. A value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((IThreadsActionHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((CircleArticle) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable IThreadsActionHandler Handler) {
        // Only stores the handler: unlike setData, it sets no dirty bit and requests no rebind.
        this.mHandler = Handler;
    }

    @Override
    public void setData(@Nullable CircleArticle Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled executeBindings sees it.
            // For example, flags of 0 become 0x2, and 0x2 & 0x6 is nonzero, so the visibility is
            // updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means a setData that arrives mid-rebind sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, outside the lock. A null article takes the false branch, so content ends up
        // GONE; the first pass after construction with no data hides the view.
        CircleArticle data = mData;
        
        int dataIsDeleteView0 = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // the content view is only shown for deleted articles
            dataIsDeleteView0 = ((data != null) ? data.isDeleted() : false) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.content.setVisibility(dataIsDeleteView0);
        }
    }
}

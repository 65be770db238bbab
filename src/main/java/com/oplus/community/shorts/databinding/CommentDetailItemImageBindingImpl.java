/*
 * Binds a comment's image item, whose root view is itself a SquareNineView. Whenever the handler,
 * the data model or a full invalidation is pending, executeBindings passes both values to
 * CommentAdapterKt.loadFirstCircleImage. Each setter stores its value, sets a dirty bit under the
 * object lock and requests a rebind. executeBindings copies and clears the bits in one locked
 * step, so a setter that runs meanwhile sets bits for the next pass. The bits are 0x1 for the
 * handler, 0x2 for the data and 0x4 for invalidate-all.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.BR;

public class CommentDetailItemImageBindingImpl extends CommentDetailItemImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public CommentDetailItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot is mapped because the image is the root view itself, found at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommentDetailItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked, so onFieldChange is never given a real id and
        // always returns false.
        super(bindingComponent, root, 0
            , (com.oplus.community.common.ui.widget.SquareNineView) bindings[0]
            );
        // Clears the marker tag that mapBindings used to locate this view.
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4 rather than adding it, so pending handler or data bits are
                // replaced, but 0x4 alone still passes the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than handler or data returns false, so callers can tell that this layout
        // has no such variable.
        if (BR.handler == variableId) {
            setHandler((com.oplus.community.threads.details.handler.RichArticleItemHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.oplus.community.threads.details.handler.RichArticleItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;
        com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel data = mData;
        // 0x7 covers all three bits, so any setter call or invalidation reloads the image with the
        // stored values, nulls included.
        if ((dirtyFlags & 0x7L) != 0) {

            com.oplus.community.threads.details.ui.adapter.CommentAdapterKt.loadFirstCircleImage(this.image, data, handler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

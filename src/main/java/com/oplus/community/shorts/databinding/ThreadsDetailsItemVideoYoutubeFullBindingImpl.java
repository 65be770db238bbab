/*
 * Binds a layout with a ConstraintLayout root, a LiSymbolView and a YouTubePlayerView, and accepts
 * a handler and a data model. The constructor maps the three views into an array by index and
 * hands the two child views to the superclass. It then tags the root and marks the binding dirty
 * so a rebind is requested. setVariable routes each variable by its BR id to a setter, and the
 * setter only stores the value. executeBindings only clears the dirty flags, so neither variable
 * changes any view here.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public class ThreadsDetailsItemVideoYoutubeFullBindingImpl extends ThreadsDetailsItemVideoYoutubeFullBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values 1 and 2 are the slots in the bindings array that the private constructor casts to
        // the two child views; slot 0 is the root.
        sViewsWithIds.put(R.id.liSymbol, 1);
        sViewsWithIds.put(R.id.video_view, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ThreadsDetailsItemVideoYoutubeFullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: the root plus the two views registered in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ThreadsDetailsItemVideoYoutubeFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange recognises no
        // field id.
        super(bindingComponent, root, 0
            , (com.oplus.community.common.ui.widget.LiSymbolView) bindings[1]
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A null variable passes through the cast unchanged. An id other than handler or data
        // leaves variableSet false, telling the caller this layout does not use that variable.
        if (BR.handler == variableId) {
            setHandler((RichArticleItemHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((ThreadDetailsItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable RichArticleItemHandler Handler) {
        // Stores the value without touching mDirtyFlags or calling requestRebind, so setting a
        // variable alone schedules no executeBindings.
        this.mHandler = Handler;
    }
    @Override
    public void setData(@Nullable ThreadDetailsItemUiModel Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites this with 0x4
     * before any other use.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

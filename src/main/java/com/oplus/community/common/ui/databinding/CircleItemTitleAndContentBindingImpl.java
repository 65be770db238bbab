/*
 * Writes an article's transcoded content into the summary text view, with highlighting switched by
 * a boolean. Either setter ORs its bit into mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears the flags under the lock. If any of the three bits was set, it rereads
 * both values and makes a single bindHighlightText call.
 */
package com.oplus.community.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.common.ui.BR;

public class CircleItemTitleAndContentBindingImpl extends CircleItemTitleAndContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CircleItemTitleAndContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: bindings[0] is the root itself, which becomes summary.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CircleItemTitleAndContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.summary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, tied to no variable, which makes the next pass
                // rebind the text.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.oplus.community.model.entity.CircleArticle) variable);
        }
        else if (BR.applyHighlight == variableId) {
            // The cast unboxes a Boolean, so a null value throws a NullPointerException here.
            setApplyHighlight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.oplus.community.model.entity.CircleArticle Item) {
        this.mItem = Item;
        synchronized(this) {
            // Here the item uses bit 0x2 and the highlight switch uses bit 0x1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setApplyHighlight(boolean ApplyHighlight) {
        this.mApplyHighlight = ApplyHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.applyHighlight);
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
        boolean applyHighlight = mApplyHighlight;
        com.oplus.community.model.entity.CircleArticle item = mItem;
        java.lang.String itemOfItemTranscodeContentItemGetItemTranscodeContentsummaryRootContext = null;

        // 0x7 covers all three bits, so any change redoes the whole text. For example, after only
        // setApplyHighlight the flags are 0x1, 0x1 & 0x7 is nonzero, and the text is rebuilt from
        // the current item.
        boolean applyHighlight1 = (dirtyFlags & 0x7L) != 0;
        if (applyHighlight1) {


                // A null item leaves the text null, and null is still passed to bindHighlightText.
                if (item != null) {
                    // read item.getTranscodeContent(getRoot().getContext())
                    itemOfItemTranscodeContentItemGetItemTranscodeContentsummaryRootContext = item.getTranscodeContent(getRoot().getContext());
                }
        }
        if (applyHighlight1) {
            // The two false flags and the null argument are fixed for this layout; only the text
            // and applyHighlight vary.
            com.oplus.community.common.ui.utils.HighlightHelperKt.bindHighlightText(this.summary, itemOfItemTranscodeContentItemGetItemTranscodeContentsummaryRootContext, false, false, null, applyHighlight);
        }
    }
    /**
     * Start value; invalidateAll in the constructor replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): applyHighlight
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}

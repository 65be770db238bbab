/*
 * Fills the single SquareNineView from a ThreadDetailsItemUiModel. setData marks bit 0x2 and
 * schedules a rebind. executeBindings then follows data to threadDetails, then attachmentPair,
 * then the pair's first list, and hands the list and the thread details to bindMomentImages. The
 * handler is stored but never read while binding, and the lock guards only the dirty flags.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;

@SuppressWarnings("unchecked")
public class ThreadsDetailsItemSquareNineBindingImpl extends ThreadsDetailsItemSquareNineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; the only view is the root itself, at slot 0.
        sViewsWithIds = null;
    }

    public ThreadsDetailsItemSquareNineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the SquareNineView is the root of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ThreadsDetailsItemSquareNineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oplus.community.common.ui.widget.SquareNineView) bindings[0]
            );
        this.squareNineView.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 so the first executeBindings runs even before any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full invalidation, and bit 0x2 means new data. The mask 0x6 in
                // executeBindings accepts either one.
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
        if (BR.handler == variableId) {
            setHandler((com.oplus.community.threads.details.handler.RichArticleItemHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel) variable);
        }
        else {
            // Unknown variable ids are rejected with false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.oplus.community.threads.details.handler.RichArticleItemHandler Handler) {
        // No binding expression reads the handler, so storing it sets no flag and schedules no
        // rebind.
        this.mHandler = Handler;
    }
    @Override
    public void setData(@Nullable com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the whole chain starting from the data.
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
            // Takes and clears the flags in one locked step, so data set during the pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data.threadDetails.attachmentPair
        kotlin.Pair<java.util.List<com.oplus.community.model.entity.AttachmentInfoDTO>, java.util.List<com.oplus.community.model.entity.AttachmentInfoDTO>> dataAttachmentPair = null;
        // data.threadDetails
        com.oplus.community.model.entity.CircleArticle dataThreadDetails = null;
        // data
        com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel data = mData;
        // data.threadDetails.attachmentPair.first
        java.util.List<com.oplus.community.model.entity.AttachmentInfoDTO> dataAttachmentPairFirst = null;
        // data != null
        boolean dataJavaLangObjectNull = false;

        // Each step in the chain runs only if the previous one produced a value. If data is null,
        // every later value stays null.
        if ((dirtyFlags & 0x6L) != 0) {

                // read data != null
                dataJavaLangObjectNull = (data) != (null);
                if(dataJavaLangObjectNull) {
                    // read data.threadDetails
                    dataThreadDetails = data.getThreadDetails();
                }

                if(dataThreadDetails != null) {
                    // read data.threadDetails.attachmentPair
                    dataAttachmentPair = dataThreadDetails.getAttachmentPair();
                }

                if(dataAttachmentPair != null) {
                    // read data.threadDetails.attachmentPair.first
                    dataAttachmentPairFirst = dataAttachmentPair.getFirst();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // bindMomentImages receives null for both the images and the thread details when the
            // model or any link in the chain is missing.
            com.oplus.community.common.ui.DatabindingAdapterKt.bindMomentImages(this.squareNineView, dataAttachmentPairFirst, dataThreadDetails);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

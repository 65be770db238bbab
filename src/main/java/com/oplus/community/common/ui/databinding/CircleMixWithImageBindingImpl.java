/*
 * Binds an article into a title, a content text and an optional image. The applyHighlight flag is
 * passed to the highlight helper for both texts. Dirty bits are 0x1 applyHighlight, 0x2 item and
 * 0x4 full refresh. The texts depend on both values, but the image depends only on the item, so a
 * highlight-only change leaves the image alone.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.utils.HighlightHelperKt;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.model.entity.AttachmentInfoDTO;
import com.oplus.community.model.entity.CircleArticle;

public class CircleMixWithImageBindingImpl extends CircleMixWithImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts as -1 but is set to 0x4 by the constructor's invalidateAll. It is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public CircleMixWithImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 title, 2 content, 3 threadImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private CircleMixWithImageBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageFilterView) bindings[3]
                , (TextView) bindings[1]
        );
        this.content.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.threadImage.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Makes the first pass bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls under both 0x7 and 0x6, so a full pass covers the text and the image.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.applyHighlight == variableId) {
            // The boolean cast unboxes the argument, so a null value throws NullPointerException.
            setApplyHighlight((boolean) variable);
        } else if (BR.item == variableId) {
            setItem((CircleArticle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApplyHighlight(boolean ApplyHighlight) {
        this.mApplyHighlight = ApplyHighlight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.applyHighlight);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable CircleArticle Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy of the bits and clearing them in one locked step keeps changes made during
        // binding for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean applyHighlight = mApplyHighlight;
        CircleArticle item = mItem;
        boolean itemIsPollType = false;
        int threadImageVISIBLEViewGONE = 0;
        AttachmentInfoDTO itemDisplayAttachment = null;
        Integer itemCampaignType = null;
        String itemTitle = null;
        String itemTranscodeContentGetRootGetContext = null;
        boolean itemHasDisplayAttachment = false;
        boolean itemVerified = false;


        // Item fields are reread even when only applyHighlight changed, because both text calls
        // need them again.
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null item, the title and content stay null, the verified and poll flags stay
            // false, and campaignType stays null.
            if (item != null) {
                // read item.transcodeContent(root.context)
                itemTranscodeContentGetRootGetContext = item.getTranscodeContent(getRoot().getContext());
                // read item.title
                itemTitle = item.getTitle();
                itemIsPollType = item.isPollType();
                // read item.campaignType
                itemCampaignType = item.getCampaignType();
                // read item.verified
                itemVerified = item.getVerified();
            }
            // Mask 0x6 means item or a full refresh. A highlight-only change skips the image.
            if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.displayAttachment
                    itemDisplayAttachment = item.getDisplayAttachment();
                    itemHasDisplayAttachment = item.hasDisplayAttachment();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (itemHasDisplayAttachment) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // Example: hasDisplayAttachment() true shows the image. False, or a null item,
                // gives GONE.
                threadImageVISIBLEViewGONE = ((itemHasDisplayAttachment) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The content gets fixed false flags and a null campaign type. The title gets the
            // item's verified, poll and campaign values. Both use the same applyHighlight.
            HighlightHelperKt.bindHighlightText(this.content, itemTranscodeContentGetRootGetContext, (boolean) false, (boolean) false, (Integer) null, (boolean) applyHighlight);
            HighlightHelperKt.bindHighlightText(this.title, itemTitle, (boolean) itemVerified, (boolean) itemIsPollType, (Integer) itemCampaignType, (boolean) applyHighlight);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // loadAttachment still runs when the image is hidden, and receives null when there is
            // no item.
            this.threadImage.setVisibility(threadImageVISIBLEViewGONE);
            ViewBindingAdaptersKt.loadAttachment(this.threadImage, itemDisplayAttachment);
        }
    }
    /* flag mapping
            flag 0 (0x1L): applyHighlight
            flag 1 (0x2L): item
            flag 2 (0x4L): null
        flag mapping end*/
}

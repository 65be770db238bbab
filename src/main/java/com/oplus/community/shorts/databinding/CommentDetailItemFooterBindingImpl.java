/*
 * Binds one comment's footer row to a data model, a handler and a date formatter. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits, reads only the values the set bits cover, and writes only the affected
 * views. Device-name text comes from data, while visibility, like count and publish time come from
 * handler.comment, and the publish time also needs dateFormats. Clicks on the root, the merged
 * marker and the original-article view all reach _internalCallbackOnClick through one listener
 * type keyed by source id, and are forwarded to whatever handler is set at click time.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;

public class CommentDetailItemFooterBindingImpl extends CommentDetailItemFooterBinding implements com.oplus.community.shorts.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // fl_other_info is the only view found by its id rather than by a tag, and it lands in
        // slot 6 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_other_info, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mMergedTipsCallback;
    @Nullable
    private final android.view.View.OnClickListener mReplyCallback;
    @Nullable
    private final android.view.View.OnClickListener mOriginalArticleCallback;

    public CommentDetailItemFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root ConstraintLayout, slots 1 to 5 are the tagged views, and
        // slot 6 is fl_other_info found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommentDetailItemFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked (see
        // onFieldChange), then the views in the order the base constructor takes them.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags that mapBindings matched on are reset to null on each bound view, including the
        // root layout.
        this.likeCount.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pubdate.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvMerged.setTag(null);
        this.viewOriginalArticle.setTag(null);
        // Links the root view to this binding so that later lookups from the view return this
        // instance.
        setRootTag(root);
        // listeners
        mMergedTipsCallback = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 2);
        mReplyCallback = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 1);
        mOriginalArticleCallback = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 3);
        // Starts with only bit 0x8 set, which lies inside every mask executeBindings tests (0x9,
        // 0xa, 0xe, 0x8), so the first pass reads every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x8 alone already forces every branch in
                // executeBindings, so any other pending bits are redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a bind is pending, and with sIncludes null there are no
            // child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than data, handler or dateFormats so the caller can tell the
     * variable is unknown here, and a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.oplus.community.threads.details.handler.RichArticleItemHandler) variable);
        }
        else if (BR.dateFormats == variableId) {
            setDateFormats((com.oplus.community.common.localization.DateFormats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1: only the device-name text depends on data, through mask 0x9.
     */
    public void setData(@Nullable com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Bit 0x2: the handler drives the like count, every visibility and, with dateFormats, the
     * publish time, through masks 0xa and 0xe.
     */
    public void setHandler(@Nullable com.oplus.community.threads.details.handler.RichArticleItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * Bit 0x4: affects only the publish-time text, through mask 0xe.
     */
    public void setDateFormats(@Nullable com.oplus.community.common.localization.DateFormats DateFormats) {
        this.mDateFormats = DateFormats;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dateFormats);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind; only the
     * setters and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel data = mData;
        // handler
        com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;
        // dateFormats
        com.oplus.community.common.localization.DateFormats dateFormats = mDateFormats;
        // data.commentDetails
        com.oplus.community.model.entity.CommentDTO dataCommentDetails = null;
        // data.commentDetails.deviceName
        java.lang.String dataCommentDetailsDeviceName = null;
        // handler.isFromOutside()
        boolean handlerIsFromOutside = false;
        // handler.comment
        com.oplus.community.model.entity.CommentDTO handlerComment = null;
        // handler.comment.deleted()
        boolean handlerCommentDeleted = false;
        // handler.comment.activityCount
        com.oplus.community.model.entity.ActivityCount handlerCommentActivityCount = null;
        // handler.comment.hasDisplayMergedFlag()
        boolean handlerCommentHasDisplayMergedFlag = false;
        // handler.comment.isShowDeviceName()
        boolean handlerCommentIsShowDeviceName = false;
        // handler.comment.createTime
        long handlerCommentCreateTime = 0L;
        // like count text of handler.comment.activityCount.likeCount
        java.lang.String handlerCommentActivityCountLikeCount = null;
        // dateFormats.formatRelativeDateTime(getRoot().getContext(), handler.comment.createTime)
        java.lang.CharSequence dateFormatsFormatRelativeDateTime = null;
        // These visibility values start at 0, which equals View.VISIBLE, but they are written to
        // views only when mask 0xa is set, and by then they have been computed.
        int handlerCommentDeletedViewGONEViewVISIBLE = 0;
        int handlerCommentHasDisplayMergedFlagViewVISIBLEViewGONE = 0;
        int handlerCommentIsShowDeviceNameViewVISIBLEViewGONE = 0;
        boolean handlerCommentNotDeleted = false;
        boolean handlerIsFromOutsideHandlerCommentNotDeleted = false;
        int handlerIsFromOutsideHandlerCommentNotDeletedViewVISIBLEViewGONE = 0;

        // Runs for a data change or a full invalidate; a null data or a null commentDetails leaves
        // the device-name text null.
        if ((dirtyFlags & 0x9L) != 0) {
                // read data.commentDetails
                dataCommentDetails = (data != null) ? data.getCommentDetails() : null;
                // read data.commentDetails.deviceName
                dataCommentDetailsDeviceName = (dataCommentDetails != null) ? dataCommentDetails.getDeviceName() : null;
        }
        // Mask 0xe covers handler, dateFormats and full invalidate. All three need handler.comment
        // for the publish time, while the handler-only values stay inside the nested 0xa checks.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                    // read handler.isFromOutside()
                    handlerIsFromOutside = (handler != null) ? handler.isFromOutside() : false;
                // Bit 0x2000 marks that isFromOutside was true, and later gates computing
                // !deleted; bit 0x1000 marks the false case.
                if((dirtyFlags & 0xaL) != 0) {
                    if(handlerIsFromOutside) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }

                // read handler.comment
                handlerComment = (handler != null) ? handler.getComment() : null;

            if ((dirtyFlags & 0xaL) != 0) {
                // A null comment leaves the defaults: not deleted, no merged flag, device name
                // hidden and activityCount null. The like count and publish time then stay
                // visible.
                if(handlerComment != null) {
                    // read handler.comment.deleted()
                    handlerCommentDeleted = handlerComment.getDeleted();
                    // read handler.comment.activityCount
                    handlerCommentActivityCount = handlerComment.getActivityCount();
                    // read handler.comment.hasDisplayMergedFlag()
                    handlerCommentHasDisplayMergedFlag = handlerComment.hasDisplayMergedFlag();
                    // read handler.comment.isShowDeviceName()
                    handlerCommentIsShowDeviceName = handlerComment.isShowDeviceName();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(handlerCommentDeleted) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(handlerCommentHasDisplayMergedFlag) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(handlerCommentIsShowDeviceName) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read handler.comment.deleted() ? android.view.View.GONE : android.view.View.VISIBLE
                handlerCommentDeletedViewGONEViewVISIBLE = ((handlerCommentDeleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read handler.comment.hasDisplayMergedFlag() ? android.view.View.VISIBLE : android.view.View.GONE
                handlerCommentHasDisplayMergedFlagViewVISIBLEViewGONE = ((handlerCommentHasDisplayMergedFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read handler.comment.isShowDeviceName() ? android.view.View.VISIBLE : android.view.View.GONE
                handlerCommentIsShowDeviceNameViewVISIBLEViewGONE = ((handlerCommentIsShowDeviceName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read handler.comment.activityCount.likeCount
                handlerCommentActivityCountLikeCount = com.oplus.community.common.utils.ExtensionsKt.getLikeCount(((handlerCommentActivityCount) != null) ? handlerCommentActivityCount.getLikeCount() : 0);
            }

                // read handler.comment.createTime
                if (handlerComment != null) {
                    // Read outside the 0xa block because a dateFormats-only change still needs
                    // createTime; with no comment, the time 0 is formatted.
                    handlerCommentCreateTime = handlerComment.getCreateTime();
                }
                // With no dateFormats the publish-time text stays null, which setText below
                // applies to pubdate.
                if (dateFormats != null) {
                    dateFormatsFormatRelativeDateTime = dateFormats.formatRelativeDateTime(getRoot().getContext(), handlerCommentCreateTime);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
                // read !handler.comment.deleted()
                handlerCommentNotDeleted = !handlerCommentDeleted;
        }
        // handlerCommentNotDeleted is computed only when isFromOutside was true (bit 0x2000);
        // otherwise it stays false, and the ternary ignores it anyway.
        if ((dirtyFlags & 0xaL) != 0) {
                // read handler.isFromOutside() ? !handler.comment.deleted() : false
                handlerIsFromOutsideHandlerCommentNotDeleted = ((handlerIsFromOutside) ? (handlerCommentNotDeleted) : (false));
            if((dirtyFlags & 0xaL) != 0) {
                if(handlerIsFromOutsideHandlerCommentNotDeleted) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // For example, outside true and deleted false gives VISIBLE; outside true and
                // deleted true gives GONE; outside false gives GONE whatever the comment state.
                handlerIsFromOutsideHandlerCommentNotDeletedViewVISIBLEViewGONE = ((handlerIsFromOutsideHandlerCommentNotDeleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // A deleted comment hides both the like count and the publish date, and the other three
        // visibilities come from the values computed above.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, handlerCommentActivityCountLikeCount);
            this.likeCount.setVisibility(handlerCommentDeletedViewGONEViewVISIBLE);
            this.pubdate.setVisibility(handlerCommentDeletedViewGONEViewVISIBLE);
            this.tvDeviceName.setVisibility(handlerCommentIsShowDeviceNameViewVISIBLEViewGONE);
            this.tvMerged.setVisibility(handlerCommentHasDisplayMergedFlagViewVISIBLEViewGONE);
            this.viewOriginalArticle.setVisibility(handlerIsFromOutsideHandlerCommentNotDeletedViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidate because the callback objects are final
        // and read mHandler at click time, so a handler change needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mReplyCallback);
            this.tvMerged.setOnClickListener(mMergedTipsCallback);
            this.viewOriginalArticle.setOnClickListener(mOriginalArticleCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Publish-time text is updated for a handler or dateFormats change, while its
            // visibility is tied to the comment's deleted state under 0xa.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pubdate, dateFormatsFormatRelativeDateTime);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Device-name text comes from data, while its visibility is set from handler.comment,
            // so the two can come from different comment objects.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, dataCommentDetailsDeviceName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. mHandler is read at click
        // time, so a click with no handler set does nothing, and an unknown id matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;


                if ((handler) != null) {
                    // A click anywhere on the root row starts a reply.
                    handler.replyComment();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;


                if ((handler) != null) {
                    // Passes the clicked merged-marker view through to the handler.
                    handler.showMergedDiscussionTips(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;


                if ((handler) != null) {
                    // Opens the original article from the link shown only for outside, non-deleted
                    // comments.
                    handler.showOriginalArticle();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

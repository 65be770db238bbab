/*
 * Binds one reply row in a comment details list to a CommentDTO, a CommentSet and a
 * RichArticleItemHandler. Each setter stores its variable, ORs a bit into mDirtyFlags (0x1 comment
 * set, 0x2 data, 0x4 handler, 0x8 everything) and requests a rebind. executeBindings later copies
 * and clears those flags under the lock, then refreshes only the views whose inputs changed.
 * Clicks on the row, the content and the like button, and attachment clicks on the image, arrive
 * through numbered callbacks and are forwarded to the handler when one is set.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.utils.ExtensionsKt;
import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;
import com.oplus.community.shorts.generated.callback.OnAttachmentClickListener;
import com.oplus.community.shorts.generated.callback.OnClickListener;

public class CommentsDetailsItemReplyBindingImpl extends CommentsDetailsItemReplyBinding implements com.oplus.community.shorts.generated.callback.OnClickListener.Listener, OnAttachmentClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions get slots 11 and 12. Slots 0 to 10 hold the
        // root and the bound views cast below, giving 13 slots in all.
        sViewsWithIds.put(R.id.squareNineContainer, 11);
        sViewsWithIds.put(R.id.fl_other_info, 12);
    }
    /**
     * All bits are set at construction. invalidateAll replaces this with 0x8 before the first
     * rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The numbers given to these listeners (1, 2 and 4 for clicks, 3 for attachments) are the
     * sourceId values that the callback methods switch on.
     */
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback32;
    @Nullable
    private final com.oplus.community.threads.details.utils.OnAttachmentClickListener mCallback31;
    @Nullable
    private final View.OnClickListener mCallback29;

    public CommentsDetailsItemReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CommentsDetailsItemReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by the slot mapping. For example, bindings[10] is the like
        // button and bindings[1] the avatar, so a wrong order would cast the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (com.oplus.community.common.ui.widget.EmoticonSpanTextView) bindings[4]
            , (com.oplus.community.common.ui.widget.SquareNineView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.oplus.community.common.ui.widget.AvatarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the layout tags by which mapBindings located these views.
        this.buttonLike.setTag(null);
        this.commentContent.setTag(null);
        this.commentImage.setTag(null);
        this.deletedComment.setTag(null);
        this.ivMedal.setTag(null);
        this.likeCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pubdate.setTag(null);
        this.tvDeviceName.setTag(null);
        this.userAvatar.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // The listeners are created once and reused. They are attached to views only in the
        // full-rebind pass of executeBindings.
        mCallback30 = new OnClickListener(this, 2);
        mCallback32 = new OnClickListener(this, 4);
        mCallback31 = new OnAttachmentClickListener(this, 3);
        mCallback29 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone marks every variable-driven expression dirty, since each of those
                // branches in executeBindings tests a mask that includes 0x8.
                mDirtyFlags = 0x8L;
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
        // Returns false for ids this layout does not declare, so a caller can tell that the
        // variable was ignored.
        if (BR.commentSet == variableId) {
            setCommentSet((com.oplus.community.threads.details.entity.CommentSet) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.model.entity.CommentDTO) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.oplus.community.threads.details.handler.RichArticleItemHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentSet(@Nullable com.oplus.community.threads.details.entity.CommentSet CommentSet) {
        this.mCommentSet = CommentSet;
        synchronized(this) {
            // Bit 0x1 reaches only the content and image branches, whose masks are 0x9 and 0xd.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentSet);
        super.requestRebind();
    }
    public void setData(@Nullable com.oplus.community.model.entity.CommentDTO Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 drives every branch that reads the comment DTO, through masks 0xa and 0xe.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.oplus.community.threads.details.handler.RichArticleItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 re-reads the attachment picker handler and the time formats, so the image
            // and the publish date rebind when the handler changes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock. A setter that runs during the rebind
        // therefore leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.threads.details.entity.CommentSet commentSet = mCommentSet;
        com.oplus.community.model.entity.CommentDTO data = mData;
        com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;
        boolean dataLiked = false;
        boolean dataDeleted = false;
        boolean dataShowDeviceName = false;
        java.lang.String dataDeviceName = null;
        com.oplus.community.common.entity.UserInfo dataAuthor = null;
        com.oplus.community.model.entity.ActivityCount dataActivityCount = null;
        int dataActivityCountLikeCount = 0;
        java.lang.String dataMedalIcon = null;
        java.lang.String dataNickname = null;
        long dataAuthorId = 0;
        long dataCreateTime = 0;
        int dataShowDeviceNameViewVISIBLEViewGONE = 0;
        int dataDeletedViewVISIBLEViewGONE = 0;
        int dataDeletedViewGONEViewVISIBLE = 0;
        java.lang.String likeCountText = null;
        java.lang.String dataContent = null;
        java.lang.String deletedCommentText = null;
        com.oplus.community.common.localization.DateFormats currentTimeFormats = null;
        java.lang.CharSequence pubdateText = null;
        com.oplus.community.model.entity.AttachmentPickerHandler handlerGetAttachmentPickerHandler = null;

        // 0xe covers data, handler and full rebind. createTime is read here because it feeds
        // pubdateText, which also depends on the handler.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // A null comment leaves every local at its default. Views then get null text, zero
                // ids and false flags, and they take the not-deleted visibility, with the device
                // name hidden.
                if (data != null) {
                    // read data.liked
                    dataLiked = data.getLiked();
                    // read data.deviceName
                    dataDeviceName = data.getDeviceName();
                    // read data.author
                    dataAuthor = data.getAuthor();
                    // read data.deleted
                    dataDeleted = data.getDeleted();
                    // read data.activityCount
                    dataActivityCount = data.getActivityCount();
                    // read data.showDeviceName
                    dataShowDeviceName = data.isShowDeviceName();
                }
                // a deleted comment also needs data.content
                if (dataDeleted) {
                        // 0x80 is set only for a deleted comment, and it gates the content read
                        // below. Example: setData on a deleted comment gives 0x2 | 0x8a0 = 0x8a2,
                        // the 0x80 test passes, and deletedComment shows data.content. For a live
                        // comment, 0x452 leaves the content unread and the text null.
                        dirtyFlags |= 0x8a0L;
                }
                else {
                        dirtyFlags |= 0x450L;
                }
                if (dataShowDeviceName) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // read data.showDeviceName ? View.VISIBLE : View.GONE
                dataShowDeviceNameViewVISIBLEViewGONE = dataShowDeviceName ? View.VISIBLE : View.GONE;
                // read data.deleted ? View.VISIBLE : View.GONE
                dataDeletedViewVISIBLEViewGONE = dataDeleted ? View.VISIBLE : View.GONE;
                // read data.deleted ? View.GONE : View.VISIBLE
                dataDeletedViewGONEViewVISIBLE = dataDeleted ? View.GONE : View.VISIBLE;
                // With no author, the medal, nickname and id stay null or zero, and medalEquip
                // receives them as they are.
                if (dataAuthor != null) {
                    // read data.author.medalIcon
                    dataMedalIcon = dataAuthor.getMedalIcon();
                    // read data.author.nickname
                    dataNickname = dataAuthor.getNickname();
                    // read data.author.id
                    dataAuthorId = dataAuthor.getId();
                }
                if (dataActivityCount != null) {
                    // read data.activityCount.likeCount
                    dataActivityCountLikeCount = dataActivityCount.getLikeCount();
                }
                // read ExtensionsKt.getLikeCount(data.activityCount.likeCount)
                likeCountText = ExtensionsKt.getLikeCount(dataActivityCountLikeCount);
            }
            if (data != null) {
                // read data.createTime
                dataCreateTime = data.getCreateTime();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Read only when the comment set, handler or full-rebind bit is set, because
            // handleCommentImage is its only user.
            if ((dirtyFlags & 0xdL) != 0 && handler != null) {
                // read handler.getAttachmentPickerHandler()
                handlerGetAttachmentPickerHandler = handler.getAttachmentPickerHandler();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (handler != null) {
                    // read handler.currentTimeFormats
                    currentTimeFormats = handler.getCurrentTimeFormats();
                }
                // Without a handler or its formats, pubdateText stays null and the date view is
                // cleared.
                if (currentTimeFormats != null) {
                    pubdateText = currentTimeFormats.formatRelativeDateTime(getRoot().getContext(), dataCreateTime);
                }
            }
        }

        if ((dirtyFlags & 0x80L) != 0 && data != null) {
            // read data.content
            dataContent = data.getContent();
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read data.deleted ? data.content : null
            deletedCommentText = dataDeleted ? dataContent : null;
        }
        // The listeners and the image's attachment callback are attached only on a full rebind,
        // since they read mHandler and mData at click time, not at bind time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonLike.setOnClickListener(mCallback32);
            this.commentContent.setOnClickListener(mCallback30);
            com.oplus.community.threads.details.utils.ViewBindingAdaptersKt.bindPollOptionImage(this.commentImage, null, mCallback31);
            this.mboundView0.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // For a deleted comment, the like button, like count and date are hidden and
            // deletedComment is shown. A live comment gets the reverse.
            this.buttonLike.setVisibility(dataDeletedViewGONEViewVISIBLE);
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.setLikeActivated(this.buttonLike, dataLiked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deletedComment, deletedCommentText);
            this.deletedComment.setVisibility(dataDeletedViewVISIBLEViewGONE);
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.medalEquip(this.ivMedal, dataAuthorId, dataMedalIcon, "Post_CommentsDetails", null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, likeCountText);
            this.likeCount.setVisibility(dataDeletedViewGONEViewVISIBLE);
            this.pubdate.setVisibility(dataDeletedViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, dataDeviceName);
            this.tvDeviceName.setVisibility(dataShowDeviceNameViewVISIBLEViewGONE);
            // viewUserProfile and onNameClick receive the author object itself, so a null author
            // is passed through to them.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.viewUserProfile(this.userAvatar, dataAuthor, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, dataNickname);
            com.oplus.community.common.ui.DatabindingAdapterKt.onNameClick(this.userName, dataAuthor, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Content and image follow the comment set, not the DTO. Setting only data (0x2)
            // matches neither 0x9 nor 0xd, so it does not redraw them.
            com.oplus.community.threads.details.utils.ViewBindingAdaptersKt.handleCommentContent(this.commentContent, commentSet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.oplus.community.threads.details.utils.ViewBindingAdaptersKt.handleCommentImage(this.commentImage, commentSet, handlerGetAttachmentPickerHandler);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Also rebinds when only the handler changes, because the time formats come from the
            // handler.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pubdate, pubdateText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // A row click and a content click (sources 1 and 2) both make this comment the target
            // through changeTargetComment. The fields are copied to locals so a setter cannot swap
            // them between the null check and the call.
            case 1: {
                // localize variables for thread safety
                // data
                com.oplus.community.model.entity.CommentDTO data = mData;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.changeTargetComment(data);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data
                com.oplus.community.model.entity.CommentDTO data = mData;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.changeTargetComment(data);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // data
                com.oplus.community.model.entity.CommentDTO data = mData;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Passes the current DTO, which is null if data was never set.
                    handler.like(data);
                }
                break;
            }
        }
    }
    /**
     * Attachment clicks ignore both the clicked attachment and the source id, and only call
     * gotoComments.
     */
    @Override
    public final void _internalCallbackOnClick1(int sourceId , com.oplus.community.model.entity.AttachmentInfoDTO callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.gotoComments();
        }
    }
}

/*
 * Binds the comment header row: the avatar, nickname and medal come from
 * data.commentDetails.author, and the like button's visibility and activated state come from
 * handler.comment. Setters set bit 0x1 for data and bit 0x2 for handler, and invalidateAll sets
 * 0x4. executeBindings uses mask 0x5 for the author views, 0x6 for the like button, and 0x4 alone
 * to attach the click listeners. Clicks on the root row and on the like button arrive through
 * _internalCallbackOnClick as ids 1 and 2 and go to the current handler.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;

public class CommentDetailItemHeaderBindingImpl extends CommentDetailItemHeaderBinding implements com.oplus.community.shorts.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no views looked up by id, mapBindings finds every bound view by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mLikeCallback;
    @Nullable
    private final android.view.View.OnClickListener mReplyCallback;

    public CommentDetailItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then the avatar, name, medal and like button at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommentDetailItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.oplus.community.common.ui.widget.AvatarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonLike.setTag(null);
        this.ivMedal.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userAvatar.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mLikeCallback = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 2);
        mReplyCallback = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x5 and 0x6, so a full invalidate rereads every
                // value and reattaches the listeners.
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

    /**
     * Only data and handler are accepted; any other id, such as the footer's dateFormats, returns
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.oplus.community.threads.details.handler.RichArticleItemHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 triggers only the author-driven views under mask 0x5.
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
     * Bit 0x2 triggers only the like button under mask 0x6.
     */
    public void setHandler(@Nullable com.oplus.community.threads.details.handler.RichArticleItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so that setter calls made during this pass are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler.comment
        com.oplus.community.model.entity.CommentDTO handlerComment = null;
        // data.commentDetails.author.nickname
        java.lang.String dataCommentDetailsAuthorNickname = null;
        // data.commentDetails.author
        com.oplus.community.common.entity.UserInfo dataCommentDetailsAuthor = null;
        // data.commentDetails.author.medalIcon
        java.lang.String dataCommentDetailsAuthorMedalIcon = null;
        // data.commentDetails.author.id
        long dataCommentDetailsAuthorId = 0;
        // data.commentDetails
        com.oplus.community.model.entity.CommentDTO dataCommentDetails = null;
        // data
        com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel data = mData;
        // handler.comment.liked()
        boolean handlerCommentLiked = false;
        // handler
        com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;
        // handler.comment.deleted()
        boolean handlerCommentDeleted = false;
        int handlerCommentDeletedViewGONECommentDeletedViewVISIBLE = 0;

        // A null data, commentDetails or author leaves id 0 and null icon, nickname and author,
        // and those defaults are still passed to the adapters below.
        if ((dirtyFlags & 0x5L) != 0) {
                // read data.commentDetails
                dataCommentDetails = ((data) != null) ? data.getCommentDetails() : null;
                // read data.commentDetails.author
                dataCommentDetailsAuthor = ((dataCommentDetails) != null) ? dataCommentDetails.getAuthor() : null;

                // read data.commentDetails.author.id
                dataCommentDetailsAuthorId = ((dataCommentDetailsAuthor) != null) ? dataCommentDetailsAuthor.getId() : 0;
                // read data.commentDetails.author.medalIcon
                dataCommentDetailsAuthorMedalIcon = ((dataCommentDetailsAuthor) != null) ? dataCommentDetailsAuthor.getMedalIcon() : null;
                // read data.commentDetails.author.nickname
                dataCommentDetailsAuthorNickname = ((dataCommentDetailsAuthor) != null) ? dataCommentDetailsAuthor.getNickname() : null;
        }
        // A null handler or comment gives liked and deleted both false, so the like button shows
        // and is not activated.
        if ((dirtyFlags & 0x6L) != 0) {
                // read handler.comment
                handlerComment = handler != null ? handler.getComment() : null;
                // read handler.comment.liked()
                handlerCommentLiked = handlerComment != null ? handlerComment.getLiked() : false;
                // read handler.comment.deleted()
                handlerCommentDeleted = handlerComment != null ? handlerComment.getDeleted() : false;
            // Bit 0x10 marks a deleted comment and 0x8 a live one, both set only in the local copy
            // of the flags.
            if((dirtyFlags & 0x6L) != 0) {
                if(handlerCommentDeleted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read handler.comment.deleted() ? android.view.View.GONE : android.view.View.VISIBLE
                handlerCommentDeletedViewGONECommentDeletedViewVISIBLE = ((handlerCommentDeleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // A deleted comment hides the like button, and setLikeActivated reflects the liked
            // state on the same button.
            this.buttonLike.setVisibility(handlerCommentDeletedViewGONECommentDeletedViewVISIBLE);
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.setLikeActivated(this.buttonLike, handlerCommentLiked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached once per full invalidate because they read mHandler when
            // clicked.
            this.buttonLike.setOnClickListener(mLikeCallback);
            this.rootLayout.setOnClickListener(mReplyCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // medalEquip receives the author id, the medal icon and a fixed label string; the
            // avatar and name both get the author for profile navigation.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.medalEquip(this.ivMedal, dataCommentDetailsAuthorId, dataCommentDetailsAuthorMedalIcon, "Post_CommentsDetails", null);
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.viewUserProfile(this.userAvatar, dataCommentDetailsAuthor, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, dataCommentDetailsAuthorNickname);
            com.oplus.community.common.ui.DatabindingAdapterKt.onNameClick(this.userName, dataCommentDetailsAuthor, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mHandler is read at click time; with no handler set the click is ignored, and an unknown
        // id matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;


                if ((handler) != null) {
                    // Tapping the header row starts a reply, the same action as the footer row's
                    // root.
                    handler.replyComment();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;


                if ((handler) != null) {
                    // The like button only forwards to the handler; its activated state changes
                    // only after the handler's comment is rebound.
                    handler.likeComment();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

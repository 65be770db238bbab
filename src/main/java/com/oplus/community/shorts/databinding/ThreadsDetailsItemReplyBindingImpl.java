/*
 * Binds one reply row in a thread's conversation list: it holds a CommentSet, a
 * ConversationElement.Reply and a RichArticleItemHandler, and pushes them into eleven child views.
 * Each setter stores its value, ORs a bit into mDirtyFlags and schedules a rebind. executeBindings
 * later takes and clears those bits, reads only the values the set bits require, and updates only
 * the views whose masks match. Clicks on the row, the comment text and the like button come back
 * through _internalCallbackOnClick with ids 1, 2 and 3, which call the current handler with the
 * current reply. The synchronized blocks guard only the dirty-flag word.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;

/**
 * Implements the click Listener so each of the three OnClickListener objects can hand its numeric
 * source id back to _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class ThreadsDetailsItemReplyBindingImpl extends ThreadsDetailsItemReplyBinding implements com.oplus.community.shorts.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // fl_other_info is stored in slot 10 of the 11-slot binding array, looked up by its id. No
        // expression in executeBindings writes to it.
        sViewsWithIds.put(R.id.fl_other_info, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Source ids are fixed in the constructor: mCallback26 is 1 (root row), mCallback27 is 2
     * (comment text) and mCallback28 is 3 (like button). The switch in _internalCallbackOnClick
     * depends on these numbers.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ThreadsDetailsItemReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 11 views, indices 0 to 10. The
        // private constructor then casts each index to its expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ThreadsDetailsItemReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked. The order of
        // views here must match the parameter order of the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (com.oplus.community.common.ui.widget.EmoticonSpanTextView) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.oplus.community.common.ui.widget.AvatarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that the layout used to locate these views during mapping, so the views
        // no longer carry those markers.
        this.buttonLike.setTag(null);
        this.commentContent.setTag(null);
        this.ivMedal.setTag(null);
        this.likeCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pubdate.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvTag.setTag(null);
        this.userAvatar.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first executeBindings sees flag 0x8 and fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. It works because 0x8 is part of every mask used in
                // executeBindings (0xe, 0xa, 0x9 and 0x8), so 0x8 alone selects every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that executeBindings has not yet consumed counts as pending, including the
            // 0x8 bit set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.commentSet == variableId) {
            setCommentSet((com.oplus.community.threads.details.entity.CommentSet) variable);
        }
        else if (BR.reply == variableId) {
            setReply((com.oplus.community.threads.details.ui.adapter.ConversationElement.Reply) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.oplus.community.threads.details.handler.RichArticleItemHandler) variable);
        }
        else {
            // An id that this layout does not declare leaves every field untouched and returns
            // false, so the caller can tell the variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentSet(@Nullable com.oplus.community.threads.details.entity.CommentSet CommentSet) {
        // The field is written before the flag, so a bind triggered by this flag sees the new
        // value. requestRebind schedules the rebind rather than binding at once, so several setter
        // calls can share one pass.
        this.mCommentSet = CommentSet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentSet);
        super.requestRebind();
    }
    @Override
    public void setReply(@Nullable com.oplus.community.threads.details.ui.adapter.ConversationElement.Reply Reply) {
        this.mReply = Reply;
        synchronized(this) {
            // 0x2 falls in masks 0xe and 0xa. As an example, 0x2 & 0xe = 0x2 and 0x2 & 0xa = 0x2,
            // but 0x2 & 0x9 = 0. A new reply therefore refreshes every reply-derived view but not
            // the comment text or the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.reply);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.oplus.community.threads.details.handler.RichArticleItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x4 matches only mask 0xe, so a new handler refreshes only pubdate and tvTag. The
            // author, like and device-name views stay as they were.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads mReply and mHandler at click time, not at bind time, so a click always acts on the
        // latest values set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // reply
                com.oplus.community.threads.details.ui.adapter.ConversationElement.Reply reply = mReply;
                // handler
                com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // With no handler the click does nothing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    if (reply != null) {

                        // Row and comment-text clicks take the same action. The reply's data is
                        // passed as returned by getData(), which may be null.
                        handler.changeTargetComment(reply.getData());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // reply
                com.oplus.community.threads.details.ui.adapter.ConversationElement.Reply reply = mReply;
                // handler
                com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    if (reply != null) {

                        handler.changeTargetComment(reply.getData());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // reply
                com.oplus.community.threads.details.ui.adapter.ConversationElement.Reply reply = mReply;
                // handler
                com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // The like click checks only the handler. The reply itself is passed even when
                    // it is null.
                    handler.onCommentLike(reply);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs while views are
            // being updated then sets fresh bits for the next pass instead of having them wiped
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // commentSet
        com.oplus.community.threads.details.entity.CommentSet commentSet = mCommentSet;
        // reply
        com.oplus.community.threads.details.ui.adapter.ConversationElement.Reply reply = mReply;
        // handler
        com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;
        // reply.data
        com.oplus.community.model.entity.CommentDTO data = null;
        // handler.currentTimeFormats
        com.oplus.community.common.localization.DateFormats handlerCurrentTimeFormats = null;
        // data.author
        com.oplus.community.common.entity.UserInfo dataAuthor = null;
        // data.getLiked()
        boolean dataGetLiked = false;
        // data.like_count
        java.lang.String dataLike_count = null;
        // dataAuthor.nickname
        java.lang.String userNameName = null;
        // dataAuthor.medalIcon
        java.lang.String medalIconName = null;
        // dataAuthor.id
        long dataAuthorId = 0;
        // data.createTime
        long dataCreateTime = 0;
        // handler.isShowAuthorForComment(data)
        boolean handlerShowAuthorForCommentData = false;
        // (handler.isShowAuthorForComment(data)) ? View.VISIBLE : View.GONE
        int handlerShowAuthorForCommentDataVISIBLEViewGONE = 0;
        // handler.currentTimeFormats.formatRelativeDateTime(root.context, data.createTime)
        java.lang.CharSequence localtime = null;
        // reply.reply
        com.oplus.community.model.entity.CommentDTO dataReply = null;
        // dataReply.deviceName
        java.lang.String dataDeviceName = null;
        // dataReply.isShowDeviceName()
        boolean dataReplyShowDeviceName = false;
        // (dataReply.isShowDeviceName()) ? View.VISIBLE : View.GONE
        int dataReplyShowDeviceNameViewVISIBLEViewGONE = 0;

        // Mask 0xe covers reply, handler and full invalidation. The timestamp and author-tag
        // visibility need both the reply's data and the handler.
        if ((dirtyFlags & 0xeL) != 0) {

                if (reply != null) {
                    // read reply.data
                    data = reply.getData();
                }
                if (handler != null) {
                    // read handler.currentTimeFormats
                    handlerCurrentTimeFormats = handler.getCurrentTimeFormats();
                }
            // Mask 0xa covers reply and full invalidation. These values depend only on the reply's
            // data, so a handler-only change skips them.
            if ((dirtyFlags & 0xaL) != 0) {

                    // With no data, the author stays null and liked stays false. The like count is
                    // still computed from the null data.
                    if (data != null) {
                        // read data.author
                        dataAuthor = data.getAuthor();
                        // read data.liked
                        dataGetLiked = data.getLiked();
                    }
                    // read data.like_count
                    dataLike_count = com.oplus.community.model.entity.util.ExtensionsKt.getLikeCount(data);
                    if (dataAuthor != null) {
                        // read dataAuthor.nickname
                        userNameName = dataAuthor.getNickname();
                        // read dataAuthor.medalIcon
                        medalIconName = dataAuthor.getMedalIcon();
                        // read dataAuthor.id
                        dataAuthorId = dataAuthor.getId();
                    }
            }
                // When data is null, createTime stays 0, and that 0 is still formatted below if
                // time formats exist.
                if (data != null) {
                    // read data.createTime
                    dataCreateTime = data.getCreateTime();
                }
                // The handler decides the author-tag visibility and receives the data even when it
                // is null. Without a handler the tag is hidden.
                if (handler != null) {
                    // read handler.isShowAuthorForComment(data)
                    handlerShowAuthorForCommentData = handler.isShowAuthorForComment(data);
                }
            // These bits are written only to the local copy of the flags, after the masks that
            // select views have already been computed from it.
            if((dirtyFlags & 0xeL) != 0) {
                if(handlerShowAuthorForCommentData) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // With no time formats, localtime stays null, and pubdate is later set to null
                // text.
                if (handlerCurrentTimeFormats != null) {
                    // read handler.currentTimeFormats.formatRelativeDateTime(root.context, data.createTime)
                    localtime = handlerCurrentTimeFormats.formatRelativeDateTime(getRoot().getContext(), dataCreateTime);
                }
                // read (handler.isShowAuthorForComment(data)) ? View.VISIBLE : View.GONE
                handlerShowAuthorForCommentDataVISIBLEViewGONE = ((handlerShowAuthorForCommentData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The device name comes from reply.getReply(), a second CommentDTO separate from
            // reply.getData(). It is hidden when that object is null or reports false.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (reply != null) {
                        // read reply.reply
                        dataReply = reply.getReply();
                    }
                    if (dataReply != null) {
                        // read dataReply.deviceName
                        dataDeviceName = dataReply.getDeviceName();
                        // read dataReply.isShowDeviceName()
                        dataReplyShowDeviceName = dataReply.isShowDeviceName();
                    }
                if((dirtyFlags & 0xaL) != 0) {
                    if(dataReplyShowDeviceName) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read (dataReply.isShowDeviceName()) ? View.VISIBLE : View.GONE
                    dataReplyShowDeviceNameViewVISIBLEViewGONE = ((dataReplyShowDeviceName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // These view updates use only values read under mask 0xa. With no data, the views
            // receive the defaults: false, id 0, null text and a null author.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.setLikeActivated(this.buttonLike, dataGetLiked);
            // Passes the author id, the medal icon and a fixed string key. With no author, the id
            // is 0 and the icon is null.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.medalEquip(this.ivMedal, dataAuthorId, medalIconName, "Circle_ArticleDetails", null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, dataLike_count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, dataDeviceName);
            this.tvDeviceName.setVisibility(dataReplyShowDeviceNameViewVISIBLEViewGONE);
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.viewUserProfile(this.userAvatar, dataAuthor, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameName);
            com.oplus.community.common.ui.DatabindingAdapterKt.onNameClick(this.userName, dataAuthor, null);
        }
        // Only 0x8, set by invalidateAll, attaches the listeners. Setters never set it, so the
        // listeners are not attached again on each rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonLike.setOnClickListener(mCallback28);
            this.commentContent.setOnClickListener(mCallback27);
            this.mboundView0.setOnClickListener(mCallback26);
        }
        // Mask 0x9 means the comment body is redrawn only for a new CommentSet or a full
        // invalidation, independent of the reply.
        if ((dirtyFlags & 0x9L) != 0) {

            com.oplus.community.threads.details.utils.ViewBindingAdaptersKt.handleCommentContent(this.commentContent, commentSet);
        }
        // A handler-only change (0x4) reaches this block and updates the timestamp and tag,
        // because the data was re-read under mask 0xe.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pubdate, localtime);
            this.tvTag.setVisibility(handlerShowAuthorForCommentDataVISIBLEViewGONE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentSet
        flag 1 (0x2L): reply
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
        flag 4 (0x10L): dataReply.isShowDeviceName() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): dataReply.isShowDeviceName() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): handler.isShowAuthorForComment(data) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): handler.isShowAuthorForComment(data) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

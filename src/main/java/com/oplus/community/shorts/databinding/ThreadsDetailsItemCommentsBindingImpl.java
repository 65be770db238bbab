/*
 * Locates the comment row's views once, then on each binding pass copies values from the comment,
 * its content set and the item handler into them. Every setter ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings takes a snapshot of those bits, clears them and updates each
 * group of views only when a bit for one of its inputs is set. Bit 0x10 means a full refresh, so
 * invalidateAll and the first pass update every view and attach the three click listeners. Clicks
 * on the like button, the merged label and the full-comment link return through
 * _internalCallbackOnClick, which forwards them to the handler; the included quote group is bound
 * last in each pass.
 */
package com.oplus.community.shorts.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.oplus.community.common.entity.UserInfo;
import com.oplus.community.common.localization.DateFormats;
import com.oplus.community.common.ui.DatabindingAdapterKt;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.common.ui.widget.EmoticonSpanTextView;
import com.oplus.community.common.ui.widget.SquareNineView;
import com.oplus.community.model.entity.AttachmentPickerHandler;
import com.oplus.community.model.entity.AttachmentUiModel;
import com.oplus.community.model.entity.CommentDTO;
import com.oplus.community.model.entity.Quotable;
import com.oplus.community.model.entity.util.ExtensionsKt;
import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;
import com.oplus.community.shorts.generated.callback.OnClickListener;
import com.oplus.community.threads.details.entity.CommentSet;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;
import com.oplus.community.threads.details.ui.adapter.CommentAdapterKt;
import com.oplus.community.threads.details.ui.adapter.ConversationElement;

/**
 * Implements the click-callback listener so the three OnClickListener instances can route clicks
 * here by their numeric source id.
 */
public class ThreadsDetailsItemCommentsBindingImpl extends ThreadsDetailsItemCommentsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty binding slots: index 0 is the root ConstraintLayout, 17 the included quote-group
        // layout and 18 and 19 views found by id; the rest are the bound views handed to the
        // superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_quote_group_part"},
            new int[] {17},
            new int[] { R.layout.layout_quote_group_part});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier_comment, 18);
        sViewsWithIds.put(R.id.fl_other_info, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Each callback carries a source id of 1, 2 or 3 that selects its branch in
     * _internalCallbackOnClick; they are created once and attached on a full refresh.
     */
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ThreadsDetailsItemCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 20-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ThreadsDetailsItemCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the quoteGroup include, which onFieldChange handles as
        // local field 0.
        super(bindingComponent, root, 1
            , (Barrier) bindings[18]
            , (ImageView) bindings[15]
            , (EmoticonSpanTextView) bindings[5]
            , (SquareNineView) bindings[7]
            , (TextView) bindings[9]
            , (FlexboxLayout) bindings[19]
            , (Group) bindings[16]
            , (ImageView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (ImageButton) bindings[14]
            , (LayoutQuoteGroupPartBinding) bindings[17]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (AvatarLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        // Clears the binding tags that the layout placed on these views now that mapBindings has
        // located them; the barrier and flexbox are found by id instead.
        this.buttonLike.setTag(null);
        this.commentContent.setTag(null);
        this.commentImage.setTag(null);
        this.deletedComment.setTag(null);
        this.group.setTag(null);
        this.ivMedal.setTag(null);
        this.likeCount.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pubdate.setTag(null);
        this.pushPin.setTag(null);
        // Registers the include as local field 0 so its changes are reported to onFieldChange.
        setContainedBinding(this.quoteGroup);
        this.squareNineContainer.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvMerged.setTag(null);
        this.tvTag.setTag(null);
        this.userAvatar.setTag(null);
        this.userName.setTag(null);
        this.viewFullComment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value with the single full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops the per-variable bits, which is harmless
                // because every variable mask used in executeBindings also includes 0x10.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated as well, so a full refresh also redraws the quote-group
        // views.
        quoteGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the quote-group change bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included quote group has unbound changes.
        if (quoteGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id so generic callers can set variables without knowing this type;
        // an unknown id changes nothing and returns false.
        if (BR.commentSet == variableId) {
            setCommentSet((com.oplus.community.threads.details.entity.CommentSet) variable);
        }
        else if (BR.comment == variableId) {
            setComment((com.oplus.community.threads.details.ui.adapter.ConversationElement.Comment) variable);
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
            // 0x2 marks the comment set; it drives the comment text, deleted-comment text,
            // attachment container, full-comment link and, together with the handler, the image
            // grid.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentSet);
        super.requestRebind();
    }
    public void setComment(@Nullable com.oplus.community.threads.details.ui.adapter.ConversationElement.Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // 0x4 marks the comment; it drives author, like, deletion, device, quote, pin and
            // merged-label views, plus the date, tag and target-comment updates it shares with the
            // handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.oplus.community.threads.details.handler.RichArticleItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x8 marks the handler; it feeds the date, tag, target-comment and image updates and
            // the quote group's owner and handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the include so its lifecycle-aware bindings use the same owner as
        // this row.
        quoteGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the quoteGroup include, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeQuoteGroup((com.oplus.community.shorts.databinding.LayoutQuoteGroupPartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuoteGroup(com.oplus.community.shorts.databinding.LayoutQuoteGroupPartBinding QuoteGroup, int fieldId) {
        // Only a whole-binding change of the include is recorded, as bit 0x1; any finer field id
        // returns false and marks nothing dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during this pass
        // marks bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass sees the same value
        // even if a setter runs meanwhile.
        CommentSet commentSet = mCommentSet;
        ConversationElement.Comment comment = mComment;
        RichArticleItemHandler handler = mHandler;
        AttachmentUiModel commentSetAttachmentUiModel = null;
        SpannableStringBuilder commentSetTextContent = null;
        boolean commentSetIsSimpleContent = false;
        int squareNineContainerVisibility = 0;
        CommentDTO commentComment = null;
        String commentCommentDeviceName = null;
        Quotable commentCommentQuote = null;
        boolean commentCommentIsShowDeviceName = false;
        int tvDeviceNameVisibility = 0;
        CommentDTO commentData = null;
        UserInfo commentDataAuthor = null;
        boolean commentDataLiked = false;
        boolean commentDataDeleted = false;
        boolean commentDataHasDisplayMergedFlag = false;
        boolean commentDataStick = false;
        String commentDataLikeCount = null;
        String commentDataAuthorNickname = null;
        long commentDataAuthorId = 0;
        String commentDataAuthorMedalIcon = null;
        int groupVisibility = 0;
        int deletedCommentVisibility = 0;
        int tvMergedVisibility = 0;
        int pushPinVisibility = 0;
        long commentDataCreateTime = 0;
        AttachmentPickerHandler handlerAttachmentPickerHandler = null;
        DateFormats handlerCurrentTimeFormats = null;
        boolean handlerIsShowAuthorForComment = false;
        CharSequence pubdateText = null;
        int tvTagVisibility = 0;
        LifecycleOwner handlerLifecycleOwner = null;
        boolean commentSetNotDeleted = false;
        boolean commentSetSimpleContentNotDeleted = false;
        int viewFullCommentVisibility = 0;

        // Mask 0x12 means the comment set changed or a full refresh. A null commentSet leaves
        // these locals null or false, so the attachment container becomes GONE and the
        // full-comment link is hidden.
        if ((dirtyFlags & 0x12L) != 0) {
                    if (commentSet != null) {
                        // read commentSet.attachmentUiModel
                        commentSetAttachmentUiModel = commentSet.getAttachmentUiModel();
                        // read commentSet.textContent
                        commentSetTextContent = commentSet.getTextContent();
                        // read commentSet.isSimpleContent
                        commentSetIsSimpleContent = commentSet.isSimpleContent();
                    }

                // Bits from 0x20 upward go only into the local copy to record which branch was
                // taken; of these, 0x40 (simple content) is read further down to decide whether
                // the deletion state must be checked.
                if((dirtyFlags & 0x12L) != 0) {
                    if(commentSetIsSimpleContent) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                if((dirtyFlags & 0x12L) != 0) {
                    if(commentSetAttachmentUiModel != null) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read commentSet.attachmentUiModel != null ? View.VISIBLE : View.GONE
                    squareNineContainerVisibility = ((commentSetAttachmentUiModel != null) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x1c means the comment, the handler or a full refresh changed; the comment data is
        // needed even on a handler-only change because the date and isShowAuthorForComment read
        // it.
        if ((dirtyFlags & 0x1cL) != 0) {

                // Mask 0x14 means the comment changed or a full refresh; it covers values that
                // depend on the comment alone.
                if ((dirtyFlags & 0x14L) != 0) {

                        if (comment != null) {
                            // read comment.comment
                            commentComment = comment.getComment();
                        }

                    if (commentComment != null) {
                        // read comment.comment.deviceName
                        commentCommentDeviceName = commentComment.getDeviceName();
                        // read comment.comment.quote
                        commentCommentQuote = commentComment.getQuote();
                        // read comment.comment.isShowDeviceName
                        commentCommentIsShowDeviceName = commentComment.isShowDeviceName();
                    }

                if((dirtyFlags & 0x14L) != 0) {
                    if(commentCommentIsShowDeviceName) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                        // read comment.comment.isShowDeviceName ? View.VISIBLE : View.GONE
                        tvDeviceNameVisibility = ((commentCommentIsShowDeviceName) ? (View.VISIBLE) : (View.GONE));
                }

                    // Read outside the 0x14 block so that a handler-only change (0x8) still uses
                    // the current comment data.
                    if (comment != null) {
                        // read comment.data
                        commentData = comment.getData();
                    }

                if ((dirtyFlags & 0x14L) != 0) {

                            // With null data every flag stays false, so the row shows as not
                            // deleted, not liked, not pinned and not merged.
                            if (commentData != null) {
                                // read comment.data.author
                                commentDataAuthor = commentData.getAuthor();
                                // read comment.data.liked
                                commentDataLiked = commentData.getLiked();
                                // read comment.data.deleted
                                commentDataDeleted = commentData.getDeleted();
                                // read comment.data.hasDisplayMergedFlag
                                commentDataHasDisplayMergedFlag = commentData.hasDisplayMergedFlag();
                                // read comment.data.stick
                                commentDataStick = commentData.getStick();
                            }

                        if((dirtyFlags & 0x14L) != 0) {
                            if(commentDataDeleted) {
                                    dirtyFlags |= 0x10100L;
                            }
                            else {
                                    dirtyFlags |= 0x8080L;
                            }
                        }
                        if((dirtyFlags & 0x14L) != 0) {
                            if(commentDataHasDisplayMergedFlag) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        if((dirtyFlags & 0x14L) != 0) {
                            if(commentDataStick) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }

                        // read comment.data.getLikeCount()
                        commentDataLikeCount = ExtensionsKt.getLikeCount(commentData);

                    // Without an author the name stays null and medalEquip receives id 0 and a
                    // null icon.
                    if (commentDataAuthor != null) {
                        // read comment.data.author.nickname
                        commentDataAuthorNickname = commentDataAuthor.getNickname();
                        // read comment.data.author.id
                        commentDataAuthorId = commentDataAuthor.getId();
                        // read comment.data.author.medalIcon
                        commentDataAuthorMedalIcon = commentDataAuthor.getMedalIcon();
                    }

                        // read comment.data.deleted ? View.GONE : View.VISIBLE
                        groupVisibility = ((commentDataDeleted) ? (View.GONE) : (View.VISIBLE));
                        // read comment.data.deleted ? View.VISIBLE : View.GONE
                        deletedCommentVisibility = ((commentDataDeleted) ? (View.VISIBLE) : (View.GONE));
                        // read comment.data.hasDisplayMergedFlag ? View.VISIBLE : View.GONE
                        tvMergedVisibility = ((commentDataHasDisplayMergedFlag) ? (View.VISIBLE) : (View.GONE));
                        // read comment.data.stick ? View.VISIBLE : View.GONE
                        pushPinVisibility = ((commentDataStick) ? (View.VISIBLE) : (View.GONE));
                }

                    // createTime is read under 0x1c because the date text is rebuilt when either
                    // the comment or the handler changes; it stays 0 when the data is null.
                    if (commentData != null) {
                        // read comment.data.createTime
                        commentDataCreateTime = commentData.getCreateTime();
                    }
        }
        // Mask 0x1e covers any of the three variables or a full refresh; the inner masks narrow it
        // to the handler values each view needs.
        if ((dirtyFlags & 0x1eL) != 0) {

                // Mask 0x1a: the attachment picker feeds the image grid, which depends on both the
                // comment set and the handler.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (handler != null) {
                            // read handler.attachmentPickerHandler
                            handlerAttachmentPickerHandler = handler.getAttachmentPickerHandler();
                        }
                }
                // Example: after setComment and then setHandler the flags are 0x4|0x8 = 0xc; 0xc &
                // 0x1c is non-zero, so the date and tag are recomputed, while 0xc & 0x12 is zero
                // and the comment-set block is skipped.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (handler != null) {
                            // read handler.currentTimeFormats
                            handlerCurrentTimeFormats = handler.getCurrentTimeFormats();
                            // read handler.isShowAuthorForComment(comment.data)
                            handlerIsShowAuthorForComment = handler.isShowAuthorForComment(commentData);
                        }

                    // Without a handler, or when it has no time formats, the date text is null;
                    // without a handler, or when isShowAuthorForComment is false, the author tag
                    // is GONE.
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(handlerIsShowAuthorForComment) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }

                        // read handler.currentTimeFormats.formatRelativeDateTime(root.context, comment.data.createTime)
                        pubdateText = (handlerCurrentTimeFormats != null) ? handlerCurrentTimeFormats.formatRelativeDateTime(getRoot().getContext(), commentDataCreateTime) : null;
                        // read handler.isShowAuthorForComment(comment.data) ? View.VISIBLE : View.GONE
                        tvTagVisibility = ((handlerIsShowAuthorForComment) ? (View.VISIBLE) : (View.GONE));
                }
                // Mask 0x18: the lifecycle owner comes from the handler alone.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (handler != null) {
                            // read handler.lifecycleOwner
                            handlerLifecycleOwner = handler.getLifecycleOwner();
                        }
                }
        }

        // The set's deletion state is consulted only for simple content; for other content the
        // link stays hidden whatever isDelete returns.
        if((dirtyFlags & 0x40L) != 0) {

                // read !(commentSet != null ? commentSet.isDelete() : false)
                commentSetNotDeleted = !(commentSet != null ? commentSet.isDelete() : false);
        }

        // The full-comment link shows only for simple content that is not deleted; for example,
        // isSimpleContent true with isDelete true gives false, so the link is GONE.
        if ((dirtyFlags & 0x12L) != 0) {

                // read commentSet.isSimpleContent ? !commentSet.isDelete() : false
                commentSetSimpleContentNotDeleted = ((commentSetIsSimpleContent) ? (commentSetNotDeleted) : (false));
            if((dirtyFlags & 0x12L) != 0) {
                if(commentSetSimpleContentNotDeleted) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read commentSet.isSimpleContent && !commentSet.isDelete() ? View.VISIBLE : View.GONE
                viewFullCommentVisibility = ((commentSetSimpleContentNotDeleted) ? (View.VISIBLE) : (View.GONE));
        }

        // Listeners are attached only on a full refresh; they read mHandler and mComment when
        // clicked, so later variable changes need no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonLike.setOnClickListener(this.mCallback24);
            this.tvMerged.setOnClickListener(this.mCallback23);
            this.viewFullComment.setOnClickListener(this.mCallback22);
        }
        // A deleted comment hides the view group and shows the deleted-comment view in its place;
        // the quote group also receives the deleted flag.
        if ((dirtyFlags & 0x14L) != 0) {

            ViewBindingAdaptersKt.setLikeActivated(this.buttonLike, commentDataLiked);
            this.deletedComment.setVisibility(deletedCommentVisibility);
            this.group.setVisibility(groupVisibility);
            ViewBindingAdaptersKt.medalEquip(this.ivMedal, commentDataAuthorId, commentDataAuthorMedalIcon, "Circle_ArticleDetails", null);
            TextViewBindingAdapter.setText(this.likeCount, commentDataLikeCount);
            this.pushPin.setVisibility(pushPinVisibility);
            this.quoteGroup.setDeleted(commentDataDeleted);
            this.quoteGroup.setQuotable(commentCommentQuote);
            TextViewBindingAdapter.setText(this.tvDeviceName, commentCommentDeviceName);
            this.tvDeviceName.setVisibility(tvDeviceNameVisibility);
            this.tvMerged.setVisibility(tvMergedVisibility);
            ViewBindingAdaptersKt.viewUserProfile(this.userAvatar, commentDataAuthor, null, null, null);
            TextViewBindingAdapter.setText(this.userName, commentDataAuthorNickname);
            DatabindingAdapterKt.onNameClick(this.userName, commentDataAuthor, null);
        }
        // The deleted-comment text comes from the comment set here, while its visibility was set
        // from the comment data above.
        if ((dirtyFlags & 0x12L) != 0) {

            com.oplus.community.threads.details.utils.ViewBindingAdaptersKt.handleCommentContent(this.commentContent, commentSet);
            TextViewBindingAdapter.setText(this.deletedComment, commentSetTextContent);
            this.squareNineContainer.setVisibility(squareNineContainerVisibility);
            this.viewFullComment.setVisibility(viewFullCommentVisibility);
        }
        // Both the content view and the root receive the target-comment change, given the current
        // comment data and handler.
        if ((dirtyFlags & 0x1cL) != 0) {

            CommentAdapterKt.changeTargetComment(this.commentContent, commentData, handler);
            CommentAdapterKt.changeTargetComment(this.mboundView0, commentData, handler);
            TextViewBindingAdapter.setText(this.pubdate, pubdateText);
            this.tvTag.setVisibility(tvTagVisibility);
        }
        // The image grid is rebuilt when the comment set or the handler changes, using the
        // handler's attachment picker, which is null without a handler.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.oplus.community.threads.details.utils.ViewBindingAdaptersKt.handleCommentImage(this.commentImage, commentSet, handlerAttachmentPickerHandler);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The quote group receives the handler's lifecycle owner and the handler itself as its
            // quote handler.
            this.quoteGroup.setOwner(handlerLifecycleOwner);
            this.quoteGroup.setQuoteHandler(handler);
        }
        // Runs the include's pending bindings after its variables were set above, so it binds with
        // this pass's values.
        executeBindingsOn(quoteGroup);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // handler
                com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // Merged label: the handler receives the clicked view.
                    handler.showMergedDiscussionTips(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;
                // comment
                com.oplus.community.threads.details.ui.adapter.ConversationElement.Comment comment = mComment;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    // Like button: comment is not null-checked, so the handler receives whatever
                    // mComment holds, null included.
                    handler.onCommentLike(comment);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // comment != null
                boolean commentJavaLangObjectNull = false;
                // comment
                com.oplus.community.threads.details.ui.adapter.ConversationElement.Comment comment = mComment;
                // handler
                com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                commentJavaLangObjectNull = (comment) != (null);
                // Full-comment link: both handler and comment must be set, and the handler
                // receives the comment's data rather than the comment element.
                if (handlerJavaLangObjectNull && commentJavaLangObjectNull) {

                    handler.viewCommentDetails(comment.getData());
                }
                break;
            }
        }
    }
}

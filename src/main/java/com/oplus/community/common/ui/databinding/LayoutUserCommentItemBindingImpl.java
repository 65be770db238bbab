/*
 * Binds one user comment entry to a constraint layout through the data binding library. The bound
 * values are the comment text, the image grid, the relative post time, the author name and avatar,
 * the featured and merged badges, and a preview of the thread the comment belongs to. Three
 * setters store the comment, the action handler and the date formatter, and each one raises its
 * own dirty bit. executeBindings later takes those bits, works out which expressions depend on
 * them and pushes only those values into the views. The four click listeners are created once and
 * attached on the first full bind. On click, each listener forwards to whatever handler and
 * comment are current at that moment.
 */
package com.oplus.community.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;

/**
 * Dirty bits are 0x1 for data, 0x2 for handler, 0x4 for dateFormats and 0x8 for a full rebind.
 * Bits from 0x10 upward are set only on the local copy inside executeBindings, to record which way
 * a condition went. Implementing the click listener interface lets the four callbacks route back
 * into _internalCallbackOnClick.
 */
public class LayoutUserCommentItemBindingImpl extends LayoutUserCommentItemBinding implements com.oplus.community.common.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The card view with id original is the only view looked up by id. It lands in slot 12 of the
     * 13-slot bindings array and gets no bound value or listener, so the constructor only passes
     * it to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.original, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutUserCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 13 slots, 0 to 12, which the private
        // constructor then casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutUserCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange always returns false and only setters or invalidateAll cause a rebind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.oplus.community.common.ui.widget.SquareNineView) bindings[6]
            , (com.garberex.appcompat.cardview.COUICardView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.oplus.community.common.ui.widget.AvatarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once it has been located, so the tag that mapBindings used to
        // find it is not left on the view.
        this.content.setTag(null);
        this.contentImage.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.boundView7.setTag(null);
        this.originalContent.setTag(null);
        this.originalImage.setTag(null);
        this.squareNineContainer.setTag(null);
        this.time.setTag(null);
        this.tvFeatured.setTag(null);
        this.tvMerged.setTag(null);
        this.userAvatar.setTag(null);
        this.userName.setTag(null);
        // Associates this binding with the root view, so the binding can later be retrieved from
        // that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.oplus.community.common.ui.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.oplus.community.common.ui.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.oplus.community.common.ui.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.oplus.community.common.ui.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, in which every view is set and the listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the starting value of -1 (every bit set)
                // with 0x8 alone. That single bit passes every mask in executeBindings (0xf, 0x9,
                // 0xd, 0xb and 0x8), so all views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including one set by a setter since the last pass, means views are
            // stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave the value untouched and return false, telling the caller that this
        // layout has no such variable. A value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.oplus.community.model.entity.UserComment) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
        }
        else if (BR.dateFormats == variableId) {
            setDateFormats((com.oplus.community.common.localization.DateFormats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.oplus.community.model.entity.UserComment Data) {
        // The field is stored before the bit is raised, so the next executeBindings pass reads the
        // new comment. notifyPropertyChanged informs observers of this binding, and requestRebind
        // schedules the pass itself.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.oplus.community.common.ui.circle.IThreadsActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setDateFormats(@Nullable com.oplus.community.common.localization.DateFormats DateFormats) {
        this.mDateFormats = DateFormats;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dateFormats);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs while binding is in
        // progress therefore raises a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetAuthorNickname = null;
        boolean dataHasText = false;
        java.lang.String commentInfoContentTxt = null;
        java.lang.String orginalContentTxtRickText = null;
        boolean dataHasAttachments = false;
        boolean notDataHasAttachments = false;
        boolean dataHasDisplayMergedFlag = false;
        boolean dataHasDisplayFeaturedFlag = false;
        int dataHasTextGoneDataHasTextViewVISIBLEViewGONE = 0;
        long dataCurrentTime = 0;
        java.lang.String orginalContentTxtOrgContentTxt = null;
        java.lang.CharSequence oplusCommunityCommonLocalizationDateFormatsRelativeDateTimeDataCurrentTimeDataCommentInfoCreateTime = null;
        boolean dataIsThreadDeleted = false;
        boolean hideOriginalImage = false;
        com.oplus.community.model.entity.UserComment data = mData;
        int orginalContentTxtColor = 0;
        int squareNineContainerVISIBLEViewGONE = 0;
        long dataCommentInfoCreateTime = 0;
        int orginalImageVISIBLEViewGONE = 0;
        com.oplus.community.model.entity.AttachmentInfoDTO dataDisplayAttachment = null;
        int dataHasDisplayFeaturedFlagTvFeaturedVISIBLEViewGONE = 0;
        int dataHasDisplayMergedFlagTvMergedVISIBLEViewGONE = 0;
        com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
        com.oplus.community.common.localization.DateFormats dateFormats = mDateFormats;
        com.oplus.community.model.entity.CommentDTO dataCommentInfo = null;
        com.oplus.community.model.entity.AttachmentInfoDTO dataImage = null;
        com.oplus.community.common.entity.UserInfo dataAuthor = null;

        // Each mask selects the setters an expression depends on. Take setHandler alone, which
        // gives 0x2: 0x2 & 0xf passes, 0x2 & 0x9 and 0x2 & 0xd are 0, and 0x2 & 0xb passes. So
        // only the comment image is read again and the content image is reloaded with the new
        // handler.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                    // With a null comment every flag stays false and the author stays null. The
                    // badges and the comment text then end up GONE, and the name is set to null.
                    if (data != null) {
                        // read data.hasDisplayMergedFlag()
                        dataHasDisplayMergedFlag = data.hasDisplayMergedFlag();
                        // read data.hasDisplayFeaturedFlag()
                        dataHasDisplayFeaturedFlag = data.hasDisplayFeaturedFlag();
                        // read data.displayAttachment
                        dataDisplayAttachment = data.getDisplayAttachment();
                        // read data.hasText()
                        dataHasText = data.hasText();
                        // read data.author
                        dataAuthor = data.getAuthor();
                    }

                    if((dirtyFlags & 0x9L) != 0) {
                        if(dataHasDisplayMergedFlag) {
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(dataHasDisplayFeaturedFlag) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(dataHasText) {
                            dirtyFlags |= 0x8000L;
                        }
                        else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    // This is evaluated whenever the 0x9 block runs, even when data is null,
                    // because the value is passed through as is.
                    dataIsThreadDeleted = com.oplus.community.model.entity.UserCommentKt.isThreadDeleted(data);
                    // A deleted thread sets 0x20000, 0x200 and 0x20; otherwise 0x10000, 0x100 and
                    // 0x10 are set. Bits 0x10 and 0x100 later gate reading attachments and thread
                    // text, so neither is read for a deleted thread.
                    if ((dirtyFlags & 0x9L) != 0) {
                            if(dataIsThreadDeleted) {
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x10L;
                            }
                    }
                    dataHasDisplayMergedFlagTvMergedVISIBLEViewGONE = (dataHasDisplayMergedFlag) ? (View.VISIBLE) : (View.GONE);
                    dataHasDisplayFeaturedFlagTvFeaturedVISIBLEViewGONE = (dataHasDisplayFeaturedFlag) ? (View.VISIBLE) : (View.GONE);
                    dataHasTextGoneDataHasTextViewVISIBLEViewGONE = (dataHasText) ? (View.VISIBLE) : (View.GONE);
                    // The preview text is drawn in the hint color for a deleted thread and in the
                    // primary text color otherwise.
                    orginalContentTxtColor = androidx.databinding.ViewDataBinding.getColorFromResource(originalContent, dataIsThreadDeleted ? com.oplus.community.resources.R.color.coui_common_hint_color : com.oplus.community.resources.R.color.color_text_primary);

                    if (dataAuthor != null) {
                        // read data.author.nickname
                        dataGetAuthorNickname = dataAuthor.getNickname();
                    }
            }
            // Runs for a data change, a dateFormats change or a full rebind, because the time
            // label needs both timestamps and the formatter. Both timestamps stay 0 when the
            // comment or its info is null.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (data != null) {
                        // read data.currentTime
                        dataCurrentTime = data.getCurrentTime();
                        // read data.commentInfo
                        dataCommentInfo = data.getCommentInfo();
                    }


                    // The comment text depends only on data, so a dateFormats-only change (0x4)
                    // skips it. A missing comment info passes null into removeRichStyles.
                    if ((dirtyFlags & 0x9L) != 0) {
                        // read RichTextParseUtilsKt.removeRichStyles(data.commentInfo.getTranscodeContent(getRoot().getContext()))
                        commentInfoContentTxt = com.oplus.community.data.parse.RichTextParseUtilsKt.removeRichStyles(dataCommentInfo != null ? dataCommentInfo.getTranscodeContent(getRoot().getContext()) : null);
                    }
                    if (dataCommentInfo != null) {
                        // read data.commentInfo.createTime
                        dataCommentInfoCreateTime = dataCommentInfo.getCreateTime();
                    }


            }
            // Runs for a data change, a handler change or a full rebind, because
            // loadFirstCircleImage needs both the comment image and the handler.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (data != null) {
                        // read data.commentImage
                        dataImage = data.getCommentImage();
                    }


                    if ((dirtyFlags & 0x9L) != 0) {
                        // read (data.commentImage) == (null)
                        boolean dataImageNull = dataImage == null;
                        if((dirtyFlags & 0x9L) != 0) {
                            if(dataImageNull) {
                                dirtyFlags |= 0x80000L;
                            }
                            else {
                                dirtyFlags |= 0x40000L;
                            }
                        }
                        // Example: a comment with no comment image gives dataImageNull true, so
                        // the image grid container is GONE. Any image makes it VISIBLE.
                        squareNineContainerVISIBLEViewGONE = (dataImageNull) ? (View.GONE) : (View.VISIBLE);
                    }
            }
        }
        // When no formatter is set, the relative time stays null and the time label is cleared.
        if ((dirtyFlags & 0xdL) != 0) {

            if (dateFormats != null) {
                // read dateFormats.formatRelativeDateTime(getRoot().getContext(), data.commentInfo.createTime, data.currentTime)
                oplusCommunityCommonLocalizationDateFormatsRelativeDateTimeDataCurrentTimeDataCommentInfoCreateTime = dateFormats.formatRelativeDateTime(getRoot().getContext(), dataCommentInfoCreateTime, dataCurrentTime);
            }
        }
        // Bit 0x10 is set only for a live thread, so a deleted thread leaves dataHasAttachments
        // false without calling hasAttachments.
        if ((dirtyFlags & 0x10L) != 0) {

                if (data != null) {
                    // read data.hasAttachments()
                    dataHasAttachments = data.hasAttachments();
                }

            // read !(data.hasAttachments())
            notDataHasAttachments = !(dataHasAttachments);
        }
        // Bit 0x100 is also set only for a live thread. A deleted thread therefore never has its
        // content stripped here and uses the resource string below instead.
        if ((dirtyFlags & 0x100L) != 0) {

            // read RichTextParseUtilsKt.removeRichStyles(data.threadContent)
            orginalContentTxtRickText = com.oplus.community.data.parse.RichTextParseUtilsKt.removeRichStyles(com.oplus.community.model.entity.UserCommentKt.getThreadContent(data));
        }
        // Example: a live thread with attachments gives hideOriginalImage false and the image
        // VISIBLE. A live thread without attachments gives true and GONE. A deleted thread gives
        // GONE whatever its attachments are.
        if ((dirtyFlags & 0x9L) != 0) {

                // a deleted thread shows a placeholder text and no image
                hideOriginalImage = dataIsThreadDeleted ? true : notDataHasAttachments;
                // The preview shows the deleted-thread resource string when the thread is gone;
                // otherwise it shows the thread content with rich styles removed.
                orginalContentTxtOrgContentTxt = dataIsThreadDeleted ? this.originalContent.getResources().getString(com.oplus.community.resources.R.string.nova_community_message_thread_deleted) : orginalContentTxtRickText;
                if((dirtyFlags & 0x9L) != 0) {
                    if(hideOriginalImage) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                orginalImageVISIBLEViewGONE = (hideOriginalImage) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Every view driven by the comment itself is set together here. This only happens on a
            // data change or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, commentInfoContentTxt);
            this.content.setVisibility(dataHasTextGoneDataHasTextViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalContent, orginalContentTxtOrgContentTxt);
            this.originalContent.setTextColor(orginalContentTxtColor);
            this.originalImage.setVisibility(orginalImageVISIBLEViewGONE);
            // The display attachment is passed even when the preview image is hidden, so the
            // adapter receives the current value either way.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.loadAttachment(this.originalImage, dataDisplayAttachment);
            this.squareNineContainer.setVisibility(squareNineContainerVISIBLEViewGONE);
            this.tvFeatured.setVisibility(dataHasDisplayFeaturedFlagTvFeaturedVISIBLEViewGONE);
            this.tvMerged.setVisibility(dataHasDisplayMergedFlagTvMergedVISIBLEViewGONE);
            // The author, which may be null, is passed to the avatar and name adapters along with
            // their other arguments left null. These adapters decide how profile taps behave.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.viewUserProfile(this.userAvatar, dataAuthor, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, dataGetAuthorNickname);
            com.oplus.community.common.ui.DatabindingAdapterKt.onNameClick(this.userName, dataAuthor, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Reloaded on a data or handler change, because the handler is passed to the image
            // adapter along with the comment image.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.loadFirstCircleImage(this.contentImage, dataImage, handler);
        }
        // Only a full rebind attaches listeners. The listeners read the handler and comment at
        // click time, so later setter calls need not attach them again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.boundView0.setOnClickListener(mCallback1);
            this.boundView7.setOnClickListener(mCallback2);
            this.tvFeatured.setOnClickListener(mCallback4);
            this.tvMerged.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Updated on a data or dateFormats change, or on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, oplusCommunityCommonLocalizationDateFormatsRelativeDateTimeDataCurrentTimeDataCommentInfoCreateTime);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor. An id outside 1 to 4
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mHandler
                com.oplus.community.common.ui.circle.IThreadsActionHandler mHandler = this.mHandler;
                // mData
                com.oplus.community.model.entity.UserComment mData = this.mData;

                // The root click opens comment detail with the thread, comment and reply ids. It
                // does nothing unless both a handler and a comment are set.
                if ((mHandler != null) && (mData != null)) {

                    mHandler.jumpToCommentDetailPage(mData.getThreadId(), mData.getCommentId(), mData.getReplyId());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mData != null
                boolean mDataJavaLangObjectNull = false;
                // mData
                com.oplus.community.model.entity.UserComment mData = this.mData;
                // mHandler
                com.oplus.community.common.ui.circle.IThreadsActionHandler mHandler = this.mHandler;
                // mHandler != null && mData != null
                boolean mHandlerJavaLangObjectNullMDataJavaLangObjectNull = false;



                // The thread preview click opens the article detail page with the comment's thread
                // info and -1 as the second argument. It again requires both a handler and a
                // comment.
                mDataJavaLangObjectNull = (mData) != (null);
                mHandlerJavaLangObjectNullMDataJavaLangObjectNull = (mHandler != null) && (mDataJavaLangObjectNull);
                if (mHandlerJavaLangObjectNullMDataJavaLangObjectNull) {

                        mHandler.jumpToArticleDetailPage(mData.getThreadInfo(), -1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mHandler
                com.oplus.community.common.ui.circle.IThreadsActionHandler mHandler = this.mHandler;
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler != null
                mHandlerJavaLangObjectNull = (mHandler) != (null);
                // The merged badge needs only the handler, and passes the clicked view along for
                // the tips.
                if (mHandlerJavaLangObjectNull) {


                    mHandler.showMergedDiscussionTips(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mHandler != null
                boolean mHandlerJavaLangObjectNull = false;
                // mHandler
                com.oplus.community.common.ui.circle.IThreadsActionHandler mHandler = this.mHandler;
                // mHandler != null
                mHandlerJavaLangObjectNull = (mHandler) != (null);
                // The featured badge likewise needs only the handler, and hands it the clicked
                // view.
                if (mHandlerJavaLangObjectNull) {


                    mHandler.showFeaturedTips(callbackArg_0);
                }
                break;
            }
        }
    }
}

/*
 * Implements the comment input panel binding by mapping the inflated view tree into a bindings
 * array and tracking changed variables in a bit mask. On executeBindings it pushes only the
 * affected values into the views and into the two included bindings. Every setter records a bit,
 * notifies observers and requests a rebind. executeBindings snapshots and clears the mask under a
 * lock, derives visibility and line limits, then flushes the included bindings in the same pass.
 * Clicks on the four buttons arrive through one dispatcher, which forwards to the comment handler
 * when one is set.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;
import com.oplus.community.shorts.generated.callback.OnClickListener;

public class DialogCommentsBottomSheetPanelBindingImpl extends DialogCommentsBottomSheetPanelBinding implements OnClickListener.Listener {

    /**
     * Slot plan for the 14-entry bindings array: the root in slot 0 includes the attachment image
     * layout into slot 9, and the LinearLayout in slot 2 includes the quote layout into slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"layout_comments_attachment_image"},
            new int[] {9},
            new int[] {R.layout.layout_comments_attachment_image});
        sIncludes.setIncludes(2,
            new String[] {"layout_quote_group_part"},
            new int[] {8},
            new int[] {R.layout.layout_quote_group_part});
        // Views found by id go into slots 10 to 13. The card view, the limit tips, the limit text
        // and the sticker panel are never touched in executeBindings, so their tags are not
        // cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_group, 10);
        sViewsWithIds.put(R.id.limit_tips, 11);
        sViewsWithIds.put(R.id.tv_limit, 12);
        sViewsWithIds.put(R.id.stickerPanelView, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Click listeners are built once in the constructor, and each carries a source id that
     * _internalCallbackOnClick switches on: callback 15 is id 1, 16 is 2, 17 is 3 and 18 is 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Bit meanings: 0x1 attachment include, 0x2 quote include, 0x4 matchScreen, 0x8 quotable, 0x10
     * owner, 0x20 attachmentUiModel, 0x40 commentHandler, 0x80 full refresh. The mask starts with
     * all bits set, and the constructor's invalidateAll then replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCommentsBottomSheetPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogCommentsBottomSheetPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two ids handled in
        // onFieldChange. The casts must follow the slot plan: 4 is the image button, 6 the link
        // button, 5 the sticker switch, 7 send, 3 the text input and 1 the sustain view.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (com.oplus.community.shorts.databinding.LayoutCommentsAttachmentImageBinding) bindings[9]
            , (com.garberex.appcompat.cardview.COUICardView) bindings[10]
            , (com.oplus.community.common.ui.widget.EditTextWithScrollView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.oplus.community.shorts.databinding.LayoutQuoteGroupPartBinding) bindings[8]
            , (com.oplus.community.sticker.ui.widget.StickerPanelView) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        // Once mapping is done, the binding tags on the views that were located by tag are
        // cleared.
        this.btnInsertImage.setTag(null);
        this.btnInsertLink.setTag(null);
        this.btnSwitchSticker.setTag(null);
        this.buttonSend.setTag(null);
        // Registers the included binding as contained in this one; quoteGroup gets the same
        // treatment below.
        setContainedBinding(this.flDisplayImage);
        this.inputText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.quoteGroup);
        this.sustain.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first binding pass, which
        // attaches them under bit 0x80, finds them already set.
        mCallback17 = new OnClickListener(this, 3);
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        quoteGroup.invalidateAll();
        flDisplayImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quoteGroup.hasPendingBindings()) {
            return true;
        }
        if (flDisplayImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.matchScreen == variableId) {
            setMatchScreen((boolean) variable);
        }
        else if (BR.quotable == variableId) {
            setQuotable((com.oplus.community.model.entity.Quotable) variable);
        }
        else if (BR.owner == variableId) {
            setOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.attachmentUiModel == variableId) {
            setAttachmentUiModel((com.oplus.community.model.entity.AttachmentUiModel) variable);
        }
        else if (BR.commentHandler == variableId) {
            setCommentHandler((com.oplus.community.threads.details.ui.dialog.CommentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlDisplayImage((com.oplus.community.shorts.databinding.LayoutCommentsAttachmentImageBinding) object, fieldId);
            case 1 :
                return onChangeQuoteGroup((com.oplus.community.shorts.databinding.LayoutQuoteGroupPartBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notice that covers all properties (BR._all) sets bit 0x1 and returns true. A change
     * to a single property of the include returns false here.
     */
    private boolean onChangeFlDisplayImage(com.oplus.community.shorts.databinding.LayoutCommentsAttachmentImageBinding FlDisplayImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the attachment include, but uses bit 0x2.
     */
    private boolean onChangeQuoteGroup(com.oplus.community.shorts.databinding.LayoutQuoteGroupPartBinding QuoteGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every setter follows one order: store the value, set its bit under the lock, notify
     * observers of the property, then request a rebind. The bit is set before the rebind request
     * so that the next executeBindings sees it.
     */
    public void setMatchScreen(boolean MatchScreen) {
        this.mMatchScreen = MatchScreen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.matchScreen);
        super.requestRebind();
    }
    public void setQuotable(@Nullable com.oplus.community.model.entity.Quotable Quotable) {
        this.mQuotable = Quotable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.quotable);
        super.requestRebind();
    }
    public void setOwner(@Nullable androidx.lifecycle.LifecycleOwner Owner) {
        this.mOwner = Owner;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.owner);
        super.requestRebind();
    }
    public void setAttachmentUiModel(@Nullable com.oplus.community.model.entity.AttachmentUiModel AttachmentUiModel) {
        this.mAttachmentUiModel = AttachmentUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.attachmentUiModel);
        super.requestRebind();
    }
    public void setCommentHandler(@Nullable com.oplus.community.threads.details.ui.dialog.CommentHandler CommentHandler) {
        this.mCommentHandler = CommentHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.commentHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        quoteGroup.setLifecycleOwner(lifecycleOwner);
        flDisplayImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask under the lock. A setter called during this pass therefore
        // sets a fresh bit for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable into a local once, so every view update in this pass uses one
        // consistent set of values.
        boolean matchScreen = mMatchScreen;
        com.oplus.community.model.entity.Quotable quotable = mQuotable;
        androidx.lifecycle.LifecycleOwner owner = mOwner;
        com.oplus.community.model.entity.AttachmentUiModel attachmentUiModel = mAttachmentUiModel;
        com.oplus.community.threads.details.ui.dialog.CommentHandler commentHandler = mCommentHandler;

        int inputTextMaxLines = 0;
        int sustainVisibility = 0;
        int displayImageVisibility = 0;

        // Runs when matchScreen changed or on a full refresh. For example, matchScreen true gives
        // maxLines of Integer.MAX_VALUE and a visible sustain view, while false gives 5 lines and
        // leaves sustain GONE.
        if ((dirtyFlags & 0x84L) != 0) {
                if(matchScreen) {
                        dirtyFlags |= 0x2800L;
                }
                else {
                        dirtyFlags |= 0x1400L;
                }

                    // read matchScreen ? Integer.MAX_VALUE : 5
                    inputTextMaxLines = ((matchScreen) ? (Integer.MAX_VALUE) : (5));

                    // read matchScreen ? View.VISIBLE : View.GONE
                    sustainVisibility = ((matchScreen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the attachment changed or on a full refresh. A null model hides the whole
        // included image layout (GONE), and any non-null model shows it.
        if ((dirtyFlags & 0xa0L) != 0) {
                    // read attachmentUiModel == null
                    boolean attachmentUiModelNull = (attachmentUiModel == null);
                if(attachmentUiModelNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                    // read attachmentUiModel == null ? View.GONE : View.VISIBLE
                    displayImageVisibility = ((attachmentUiModelNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Listeners are attached only on a full refresh, because they never change after
        // construction.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnInsertImage.setOnClickListener(mCallback15);
            this.btnInsertLink.setOnClickListener(mCallback17);
            this.btnSwitchSticker.setOnClickListener(mCallback16);
            this.buttonSend.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.flDisplayImage.getRoot().setVisibility(displayImageVisibility);
            this.flDisplayImage.setAttachmentUiModel(attachmentUiModel);
        }
        // A new handler goes to both includes so that their own clicks reach the same handler.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.flDisplayImage.setCommentHandler(commentHandler);
            this.quoteGroup.setCommentHandler(commentHandler);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.inputText.setMaxLines(inputTextMaxLines);
            this.sustain.setVisibility(sustainVisibility);
        }
        // The owner and quotable values feed only the quote include.
        if ((dirtyFlags & 0x90L) != 0) {
            this.quoteGroup.setOwner(owner);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.quoteGroup.setQuotable(quotable);
        }
        // Flushes the included bindings right away so that their views update in this same pass.
        executeBindingsOn(quoteGroup);
        executeBindingsOn(flDisplayImage);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current handler at click time, so a handler set after binding is
        // honoured and a null handler makes the click do nothing. The ids map as follows: 1
        // inserts an image, 2 switches the sticker panel, 3 inserts a link and 4 sends.
        switch(sourceId) {
            case 1: {
                com.oplus.community.threads.details.ui.dialog.CommentHandler commentHandler = mCommentHandler;
                // commentHandler != null
                boolean commentHandlerJavaLangObjectNull2 = false;

                commentHandlerJavaLangObjectNull2 = (commentHandler) != (null);
                if (commentHandlerJavaLangObjectNull2) {



                    commentHandler.insertImage();
                }
                break;
            }
            case 2: {
                com.oplus.community.threads.details.ui.dialog.CommentHandler commentHandler = mCommentHandler;
                // commentHandler != null
                boolean commentHandlerJavaLangObjectNull2 = false;

                commentHandlerJavaLangObjectNull2 = (commentHandler) != (null);
                if (commentHandlerJavaLangObjectNull2) {



                    commentHandler.switchSticker();
                }
                break;
            }
            case 3: {
                com.oplus.community.threads.details.ui.dialog.CommentHandler commentHandler = mCommentHandler;
                // commentHandler != null
                boolean commentHandlerJavaLangObjectNull3 = false;

                commentHandlerJavaLangObjectNull3 = (commentHandler) != (null);
                if (commentHandlerJavaLangObjectNull3) {



                    commentHandler.insertLink();
                }
                break;
            }
            case 4: {
                com.oplus.community.threads.details.ui.dialog.CommentHandler commentHandler = mCommentHandler;
                // commentHandler != null
                boolean commentHandlerJavaLangObjectNull = false;

                commentHandlerJavaLangObjectNull = (commentHandler) != (null);
                if (commentHandlerJavaLangObjectNull) {



                    commentHandler.sendContent();
                }
                break;
            }
        }
    }
}

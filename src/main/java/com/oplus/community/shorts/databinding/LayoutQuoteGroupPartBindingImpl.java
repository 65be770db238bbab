/*
 * Binds one quote row: the quotable's author avatar, nickname and quoted text, plus a rule that
 * hides the row when the quote is deleted or absent. A remove button is shown only when a comment
 * handler is present. The setters for four of the variables raise a bit in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock, then updates only the
 * views whose masks match. A tap on the row goes to the quote handler's showQuoteDialog, and a tap
 * on the remove button goes to the comment handler's removeQuote; both handlers are read from the
 * fields at tap time.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;

public class LayoutQuoteGroupPartBindingImpl extends LayoutQuoteGroupPartBinding implements com.oplus.community.shorts.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone; all five slots in bindings are filled from the views'
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener removeQuoteClickListener;
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;

    public LayoutQuoteGroupPartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root layout at 0, remove button at 1, quote at 2, avatar at 3 and author name
        // at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutQuoteGroupPartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: no variable here is an observable, so onFieldChange never gets
        // a slot to report.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.authorAvatar.setTag(null);
        this.authorName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.quote.setTag(null);
        this.removeQuote.setTag(null);
        setRootTag(root);
        // listeners
        removeQuoteClickListener = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 2);
        rootClickListener = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every mask tested in executeBindings (0x26, 0x24, 0x30 and
                // 0x20), so every view is written on the first pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.quoteHandler == variableId) {
            setQuoteHandler((com.oplus.community.model.entity.IQuoteHandler) variable);
        }
        else if (BR.deleted == variableId) {
            setDeleted((java.lang.Boolean) variable);
        }
        else if (BR.quotable == variableId) {
            setQuotable((com.oplus.community.model.entity.Quotable) variable);
        }
        else if (BR.owner == variableId) {
            setOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.commentHandler == variableId) {
            setCommentHandler((com.oplus.community.threads.details.ui.dialog.CommentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls within the 0x26 mask, which recomputes the row's visibility.
     */
    public void setDeleted(boolean Deleted) {
        this.mDeleted = Deleted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deleted);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls within the 0x30 mask, which recomputes the remove button's visibility.
     */
    public void setCommentHandler(@Nullable com.oplus.community.threads.details.ui.dialog.CommentHandler CommentHandler) {
        this.mCommentHandler = CommentHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.commentHandler);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies in both the 0x24 mask (author and text) and the 0x26 mask (row visibility), so
     * a new quotable refreshes both.
     */
    public void setQuotable(@Nullable com.oplus.community.model.entity.Quotable Quotable) {
        this.mQuotable = Quotable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.quotable);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings covers bit 0x1. The handler is read only when the row is tapped,
     * so a new one takes effect without a view update.
     */
    public void setQuoteHandler(@Nullable com.oplus.community.model.entity.IQuoteHandler QuoteHandler) {
        this.mQuoteHandler = QuoteHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.quoteHandler);
        super.requestRebind();
    }
    /**
     * Only stores the owner; it sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    public void setOwner(@Nullable androidx.lifecycle.LifecycleOwner Owner) {
        this.mOwner = Owner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field was registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // deleted is copied into a local so the null-quotable rule below can override it without
        // changing mDeleted.
        boolean deleted = mDeleted;
        com.oplus.community.model.entity.Quotable quotable = mQuotable;
        java.lang.String quotableAuthorNickname = null;
        int deletedViewGONEViewVISIBLE = 0;
        java.lang.String quotableAuthorAvatarSmall = null;
        boolean quotableJavaLangObjectNull = false;
        int commentHandlerViewGONEViewVISIBLE = 0;
        com.oplus.community.threads.details.ui.dialog.CommentHandler commentHandler = mCommentHandler;
        com.oplus.community.common.entity.UserInfo quotableAuthor = null;
        com.oplus.community.common.entity.UserInfo.Avatar quotableAuthorAvatar = null;

        // Entered for changes to deleted, to quotable, or for a full invalidation; the null check
        // is needed for row visibility even when only deleted changed.
        if ((dirtyFlags & 0x26L) != 0) {


            // read quotable == null
            quotableJavaLangObjectNull = (quotable) == (null);
            if((dirtyFlags & 0x26L) != 0) {
                if(quotableJavaLangObjectNull) {
                        // The bits 0x40 to 0x800 set during this pass stay in the local dirtyFlags
                        // and are discarded when the method returns, since mDirtyFlags was already
                        // cleared.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // The author reads run only for a quotable change or a full invalidation; a change to
            // deleted alone skips them.
            if ((dirtyFlags & 0x24L) != 0) {

                    // Each step of the author chain is null-checked, so a missing author or avatar
                    // leaves the nickname or avatar URL null instead of throwing.
                    if (quotable != null) {
                        // read quotable.getAuthor()
                        quotableAuthor = quotable.getAuthor();
                    }


                    if (quotableAuthor != null) {
                        // read quotable.getAuthor().getNickname()
                        quotableAuthorNickname = quotableAuthor.getNickname();
                        // read quotable.getAuthor().getAvatar()
                        quotableAuthorAvatar = quotableAuthor.getAvatar();
                    }


                    if (quotableAuthorAvatar != null) {
                        // read quotable.getAuthor().getAvatar().getSmall()
                        quotableAuthorAvatarSmall = quotableAuthorAvatar.getSmall();
                    }
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
                // read commentHandler==null
                boolean commentHandlerJavaLangObjectNull = (commentHandler) == (null);
                if((dirtyFlags & 0x30L) != 0) {
                    if(commentHandlerJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Example: a null comment handler yields GONE and the remove button disappears;
                // any non-null handler yields VISIBLE.
                commentHandlerViewGONEViewVISIBLE = ((commentHandlerJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: with a null quotable and mDeleted false, deleted becomes true and the row is
        // GONE. With a quotable present and mDeleted false, the row is VISIBLE.
        if ((dirtyFlags & 0x26L) != 0) {
                // a missing quotable is treated like a deleted one
                if (quotableJavaLangObjectNull) {
                    deleted = true;
                }
                if((dirtyFlags & 0x26L) != 0) {
                    if(deleted) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read deleted?android.view.View.GONE:android.view.View.VISIBLE
                deletedViewGONEViewVISIBLE = ((deleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {

            // The avatar URL, nickname, name click and quote text all come from the quotable, so
            // they share the 0x24 mask; with a null quotable each receives null.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.imageUrl(this.authorAvatar, quotableAuthorAvatarSmall, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, quotableAuthorNickname);
            com.oplus.community.common.ui.DatabindingAdapterKt.onNameClick(this.authorName, quotableAuthor, null);
            com.oplus.community.threads.details.ui.adapter.CommentAdapterKt.loadQuotable(this.quote, quotable);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners are attached only on a full invalidation. They read their handlers at
            // tap time, so a later handler change needs no reattachment.
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.removeQuote.setOnClickListener(this.removeQuoteClickListener);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // This hides the whole row, remove button included, whatever the comment handler's
            // state.
            this.rootLayout.setVisibility(deletedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.removeQuote.setVisibility(commentHandlerViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match those given to the listeners in the constructor: 2 for the remove
        // button and 1 for the row.
        switch(sourceId) {
            case 2: {
                // commentHandler
                com.oplus.community.threads.details.ui.dialog.CommentHandler commentHandler1 = mCommentHandler;
                // commentHandler != null
                boolean commentHandlerJavaLangObjectNull = (commentHandler1) != (null);
                if (commentHandlerJavaLangObjectNull) {
                    // commentHandler.removeQuote()
                    commentHandler1.removeQuote();
                }
                break;
            }
            case 1: {
                // quotable
                com.oplus.community.model.entity.Quotable quotable1 = mQuotable;
                // quoteHandler
                com.oplus.community.model.entity.IQuoteHandler quoteHandler1 = mQuoteHandler;
                // quoteHandler != null
                boolean quoteHandlerJavaLangObjectNull1 = (quoteHandler1) != (null);
                // Only the handler is null-checked; a null quotable is passed unchanged to
                // showQuoteDialog.
                if (quoteHandlerJavaLangObjectNull1) {



                    quoteHandler1.showQuoteDialog(quotable1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quoteHandler
        flag 1 (0x2L): deleted
        flag 2 (0x4L): quotable
        flag 4 (0x10L): commentHandler
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}

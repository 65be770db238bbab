/*
 * Binds a comment text item made of a comment text view, a notice for deleted comments and a
 * nested quote-group binding. Handler changes drive the views' visibility and the quote group's
 * deleted state, owner and handler. Data changes drive the comment text and the quoted item. The
 * dirty bits are 0x1 for a quote-group change, 0x2 for the handler, 0x4 for the data and 0x8 for
 * invalidate-all. executeBindings tests 0xa (handler or invalidate) and 0xc (data or invalidate)
 * separately, so a data update leaves visibility alone and a handler update leaves the text alone.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public class CommentDetailItemTextBindingImpl extends CommentDetailItemTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; the include entry says view 0, the root, holds the
        // layout_quote_group_part include, whose binding goes to slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_quote_group_part"},
            new int[] {3},
            new int[] {com.oplus.community.shorts.R.layout.layout_quote_group_part});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommentDetailItemTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 for the root ConstraintLayout, 1 for the comment text, 2 for the deleted
        // notice and 3 for the quote group binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommentDetailItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, local id 0, which onFieldChange maps to the quote group
        // binding.
        super(bindingComponent, root, 1
            , (com.oplus.community.common.ui.widget.EmoticonSpanTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.oplus.community.shorts.databinding.LayoutQuoteGroupPartBinding) bindings[3]
            );
        this.commentContent.setTag(null);
        this.deletedComment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of quoteGroup, so a rebind that quoteGroup requests
        // goes through this binding.
        setContainedBinding(this.quoteGroup);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the nested binding too, so its next pass rewrites all of its views.
        quoteGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the quote group counts as pending here, since executeBindings runs it
        // through executeBindingsOn.
        if (quoteGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.oplus.community.threads.details.handler.RichArticleItemHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.oplus.community.threads.details.handler.RichArticleItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle owner as this one.
        this.quoteGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuoteGroup((com.oplus.community.shorts.databinding.LayoutQuoteGroupPartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuoteGroup(LayoutQuoteGroupPartBinding QuoteGroup, int fieldId) {
        // Only a whole-object change (BR._all) of the quote group is recorded; a change to a
        // single property returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner quoteGroupOwner = null;
        RichArticleItemHandler Handler = mHandler;
        boolean dataError = false;
        boolean dataDeleted = false;
        com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel data = mData;
        com.oplus.community.model.entity.CommentDTO commentDTO = null;
        android.text.Spanned dataText = null;
        com.oplus.community.model.entity.item.BaseThreadItem dataItem = null;
        com.oplus.community.model.entity.Quotable dataItemQuote = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataError0 = false;

        // Example: after setHandler alone, dirtyFlags is 0x2, so 0x2 & 0xa is nonzero and this
        // block runs, while 0x2 & 0xc is zero and the text block below is skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                if (Handler != null) {
                    // read handler.lifecycleOwner
                    quoteGroupOwner = Handler.getLifecycleOwner();
                    // read handler.comment
                    commentDTO = Handler.getComment();
                }


                // A null handler or a null comment leaves dataDeleted false, so the comment text
                // shows and the notice stays hidden.
                if (commentDTO != null) {
                    // read comment.deleted
                    dataDeleted = commentDTO.getDeleted();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(dataDeleted) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            dataError = androidx.databinding.ViewDataBinding.safeUnbox(dataDeleted);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With null data, dataText and dataItemQuote stay null and are still written to
                // the views when the 0xc mask matches.
                if (data != null) {
                    // read data.text
                    dataText = data.getText();
                    // read data.item
                    dataItem = data.getItem();
                }


                if (dataItem != null) {
                    // read data.item.quote
                    dataItemQuote = dataItem.getQuote();
                }
        }

            // Runs on every pass; when no 0xa bit is set, the value computed here is never applied
            // to a view.
            androidxDatabindingViewDataBindingSafeUnboxDataError0 = androidx.databinding.ViewDataBinding.safeUnbox(dataError);
        if((dirtyFlags & 0xaL) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxDataError0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // a deleted comment hides its content and shows the deleted notice instead

            this.commentContent.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxDataError0) ? (8) : (0)));
            this.deletedComment.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxDataError0) ? (0) : (8)));
            this.quoteGroup.setDeleted(androidxDatabindingViewDataBindingSafeUnboxDataError0);
            // quoteGroupOwner is null when the handler is null, so the quote group is then bound
            // without an owner.
            this.quoteGroup.setOwner(quoteGroupOwner);
            this.quoteGroup.setQuoteHandler(Handler);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentContent, dataText);
            this.quoteGroup.setQuotable(dataItemQuote);
        }
        // Runs even when no mask above matched, so pending work in the quote group, for example
        // after a 0x1 change, is still carried out.
        executeBindingsOn(quoteGroup);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

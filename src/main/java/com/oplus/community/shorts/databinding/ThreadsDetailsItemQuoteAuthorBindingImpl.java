/*
 * Concrete quote author binding: it copies the nickname of the quote author nested in a
 * ThreadDetailsItemUiModel into the name TextView, and hands that author to the click helpers for
 * the name and the avatar. setData stores the model, sets dirty bit 0x2 and requests a rebind;
 * invalidateAll sets bit 0x4. executeBindings takes a snapshot of mDirtyFlags and clears it under
 * the instance lock, then repeats the whole walk when either bit is set. setHandler only stores
 * the handler and leaves the flags as they are.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.common.entity.UserInfo;
import com.oplus.community.common.ui.DatabindingAdapterKt;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.model.entity.Quotable;
import com.oplus.community.model.entity.item.BaseThreadItem;
import com.oplus.community.shorts.BR;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public class ThreadsDetailsItemQuoteAuthorBindingImpl extends ThreadsDetailsItemQuoteAuthorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ThreadsDetailsItemQuoteAuthorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the ConstraintLayout root, 1 the avatar and 2 the author name,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ThreadsDetailsItemQuoteAuthorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (AvatarLayout) bindings[1]
            );
        // Each bound view's tag is cleared after mapping, and setRootTag then attaches this
        // binding to the root.
        this.authorName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it sits inside the 0x6 mask, so a full
                // invalidation runs the same branch as a data change.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on BR ids; any id other than handler or data returns false and changes no
        // state.
        if (BR.handler == variableId) {
            setHandler((RichArticleItemHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((ThreadDetailsItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ThreadDetailsItemUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x4 bit, so both reasons survive until executeBindings reads
            // them.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the data property are told first, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable RichArticleItemHandler Handler) {
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setData that races with this rebind sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThreadDetailsItemUiModel data = mData;
        String dataItemQuoteAuthorNickname = null;
        Quotable dataItemQuote = null;
        UserInfo dataItemQuoteAuthor = null;
        BaseThreadItem dataItem = null;

        // Mask 0x6 covers the data bit and the invalidate bit. Example: right after construction
        // the flags are 0x4, and 0x4 & 0x6 = 4, so the walk runs; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x6L) != 0) {
                    // walk data.item.quote.author.nickname, stopping at the first null
                    dataItem = ((data != null) ? data.getItem() : null);
                    dataItemQuote = ((dataItem != null) ? dataItem.getQuote() : null);
                    dataItemQuoteAuthor = ((dataItemQuote != null) ? dataItemQuote.getAuthor() : null);
                    dataItemQuoteAuthorNickname = ((dataItemQuoteAuthor != null) ? dataItemQuoteAuthor.getNickname() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null anywhere on the chain sets the text from null and gives both click helpers a
            // null author.
            TextViewBindingAdapter.setText(this.authorName, dataItemQuoteAuthorNickname);
            DatabindingAdapterKt.onNameClick(this.authorName, dataItemQuoteAuthor, null);
            // The three trailing nulls leave the helper's remaining parameters unset for this
            // layout.
            ViewBindingAdaptersKt.viewUserProfile(this.userAvatar, dataItemQuoteAuthor, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows a card that prompts the user to comment in order to see hidden content. The text comes
 * from a fixed HTML string resource, and a tap on the card calls the handler's showCommentPanel.
 * Nothing displayed depends on the handler. setHandler sets bit 0x1, but executeBindings only acts
 * on bit 0x2, which invalidateAll sets. That means the text and the click listener are applied on
 * full invalidation, and the handler is looked up only when the card is tapped.
 */
package com.oplus.community.shorts.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garberex.appcompat.cardview.COUICardView;
import com.oplus.community.resources.R;
import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.generated.callback.OnClickListener;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public class ThreadsDetailsItemHasHiddenContentBindingImpl extends ThreadsDetailsItemHasHiddenContentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listener with source id 1, attached to the root card.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    @NonNull
    private final COUICardView mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ThreadsDetailsItemHasHiddenContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root card and the prompt text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ThreadsDetailsItemHasHiddenContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.hasHiddenContent.setTag(null);
        this.mboundView0 = (COUICardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback6 = new OnClickListener(this, 1);
        // Guarantees a first pass that sets the text and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation is the only bit that causes view updates here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((RichArticleItemHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable RichArticleItemHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // This schedules a pass that changes nothing visible; the new handler takes effect on
            // the next tap.
            mDirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made during binding
            // schedule another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Html.fromHtml with flag 0 (legacy mode) turns the markup in the resource string into
            // styled text.
            TextViewBindingAdapter.setText(this.hasHiddenContent, Html.fromHtml(this.hasHiddenContent.getResources().getString(R.string.nova_community_comment_to_view_hidden_content), 0));
            this.mboundView0.setOnClickListener(mCallback6);
        }
    }

    /**
     * With a single callback, the source id is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        RichArticleItemHandler handler = mHandler;

        // With no handler set, the tap is ignored.
        if (handler != null) {
            handler.showCommentPanel();
        }
    }
}

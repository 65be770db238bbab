/*
 * Binds a poll footer row, made of a linear container and two text views, to a number format and a
 * poll state. The setters for those two variables each record a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the object's lock and writes only the
 * views whose inputs changed. The first text shows the vote total: the raw count picks a plural
 * string and the number format formats the count inside it. The second text shows the poll's
 * remaining time, and the handler and data variables are stored but never read.
 */
package com.oplus.community.shorts.databinding;

import android.icu.text.NumberFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.model.entity.PollState;
import com.oplus.community.resources.R;
import com.oplus.community.shorts.BR;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public class ThreadsDetailsItemPollFooterInfoBindingImpl extends ThreadsDetailsItemPollFooterInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final TextView mboundView2;
    /**
     * Inputs awaiting a rebind: 2 for the number format, 8 for the poll state, 16 for a full
     * rebind; every read and write happens inside synchronized (this).
     */
    private long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step, so a setter that runs after this point
        // sets its bit afresh and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NumberFormat numberFormat = this.mNumberFormat;
        PollState pollState = this.mPollState;
        // numberFormat (2), pollState (8) or full rebind (16)
        long totalVotesFlags = 0x1aL & dirtyFlags;
        String totalVotesText = null;
        CharSequence remainingTime;
        if (totalVotesFlags != 0L) {
            // Remaining time is read only when the poll state or a full rebind is pending; a
            // number-format change alone leaves it null, and the 0x18 check before the second view
            // keeps that null off the screen.
            remainingTime = (dirtyFlags & 0x18L) != 0L && pollState != null ? pollState.getRemainingTime() : null;
            int totalVotes;
            if (pollState != null) {
                totalVotes = pollState.getTotalVotes();
            } else {
                // With no poll state the total counts as zero, so the footer shows the zero-count
                // plural string rather than staying blank.
                totalVotes = 0;
            }
            if (numberFormat != null) {
                totalVotesText = numberFormat.format(totalVotes);
            }
            // The raw count selects the plural form and the formatted text is passed as the format
            // argument, or null when no number format is set; a setNumberFormat call alone sets
            // bit 2, so this runs and only the first view is rewritten.
            totalVotesText = this.mboundView1.getResources().getQuantityString(R.plurals.nova_community_total_votes, totalVotes, totalVotesText);
        } else {
            remainingTime = null;
        }
        if (totalVotesFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, totalVotesText);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, remainingTime);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in both masks of executeBindings, so the next pass rewrites both text
            // views.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, since zero is passed as the local field count, so no
        // field change ever asks for a rebind.
        return false;
    }

    public ThreadsDetailsItemPollFooterInfoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects the layout's three views into the array; there are no included
        // layouts and no id-only views here.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ThreadsDetailsItemPollFooterInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        // All bits start on until invalidateAll below narrows them to the full-rebind bit.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[2];
        this.mboundView2 = textView2;
        textView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Dispatches by the variable's id and returns false for an id this layout does not
        // declare; a value of the wrong type makes the cast throw ClassCastException.
        if (BR.handler == i) {
            setHandler((RichArticleItemHandler) obj);
            return true;
        }
        if (BR.numberFormat == i) {
            setNumberFormat((NumberFormat) obj);
            return true;
        }
        if (BR.data == i) {
            setData((ThreadDetailsItemUiModel) obj);
            return true;
        }
        if (BR.pollState != i) {
            return false;
        }
        setPollState((PollState) obj);
        return true;
    }

    @Override // com.oplus.community.shorts.databinding.ThreadsDetailsItemPollFooterInfoBinding
    public void setHandler(@Nullable RichArticleItemHandler richArticleItemHandler) {
        // Only stored: no dirty bit or rebind follows, since no view here reads the handler.
        this.mHandler = richArticleItemHandler;
    }

    @Override // com.oplus.community.shorts.databinding.ThreadsDetailsItemPollFooterInfoBinding
    public void setNumberFormat(@Nullable NumberFormat numberFormat) {
        // Bit 2 lies inside 0x1a but not 0x18, so this change rewrites the vote-total text and
        // leaves the remaining-time text alone.
        this.mNumberFormat = numberFormat;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.numberFormat);
        super.requestRebind();
    }

    @Override // com.oplus.community.shorts.databinding.ThreadsDetailsItemPollFooterInfoBinding
    public void setData(@Nullable ThreadDetailsItemUiModel threadDetailsItemUiModel) {
        // Only stored, like the handler; no view here reads the data.
        this.mData = threadDetailsItemUiModel;
    }

    @Override // com.oplus.community.shorts.databinding.ThreadsDetailsItemPollFooterInfoBinding
    public void setPollState(@Nullable PollState pollState) {
        this.mPollState = pollState;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.pollState);
        super.requestRebind();
    }
}

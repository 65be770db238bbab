/*
 * Implements the comment-and-like binding by mapping eleven views out of the inflated tree, wiring
 * four click listeners, and copying the like state, counts, poll texts, visibilities and circle
 * name from a CircleArticle. Setters OR a bit into mDirtyFlags and request a rebind.
 * executeBindings takes a snapshot of the flags, clears them under the lock, and recomputes only
 * the values those bits cover. Clicks arrive in _internalCallbackOnClick with source ids 1 to 4
 * and are forwarded to the current handler, together with the current data and position, which are
 * read at click time. The bit meanings are listed in the flag mapping at the end.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.entity.CircleInfoDTO;
import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.generated.callback.OnClickListener;
import com.oplus.community.model.entity.CircleArticle;

public class LayoutCommonCircleThreadCommentAndLikeBindingImpl extends LayoutCommonCircleThreadCommentAndLikeBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 16.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The barrier carries no binding expression, so it is found by its id and placed in slot
        // 10, while the other views are found by their binding tags.
        sViewsWithIds.put(R.id.barrier, 10);
    }

    public LayoutCommonCircleThreadCommentAndLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root ConstraintLayout, 1 to 9 are the bound views and 10 is the
        // barrier.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutCommonCircleThreadCommentAndLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to view: 1 tvCircle, 2 groupPoll, 3 tvPollCount, 4 tvPollTime, 5 groupArticle, 6
        // buttonLike, 7 likeCount, 8 buttonComment, 9 commentCount, 10 barrier; the local field
        // count is 1, for data.circle.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.Barrier) bindings[10], (android.widget.ImageView) bindings[8], (android.widget.ImageButton) bindings[6], (android.widget.TextView) bindings[9], (androidx.constraintlayout.widget.Group) bindings[5], (androidx.constraintlayout.widget.Group) bindings[2], (android.widget.TextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        // Clears the binding tags once the views are captured, so these views carry no binding tag
        // afterwards.
        this.buttonComment.setTag((Object) null);
        this.buttonLike.setTag((Object) null);
        this.commentCount.setTag((Object) null);
        this.groupArticle.setTag((Object) null);
        this.groupPoll.setTag((Object) null);
        this.likeCount.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.tvCircle.setTag((Object) null);
        this.tvPollCount.setTag((Object) null);
        this.tvPollTime.setTag((Object) null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Source ids map as follows: 1 is the root, 2 is tvCircle, 3 is buttonLike and 4 is
        // buttonComment, and each id selects a case in _internalCallbackOnClick.
        this.mCallback23 = new OnClickListener(this, 4);
        this.mCallback21 = new OnClickListener(this, 2);
        this.mCallback20 = new OnClickListener(this, 1);
        this.mCallback22 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 16 (0x10) passes all three masks checked in
            // executeBindings (0x15, 0x14 and 0x10), so it forces a full pass, including setting
            // the click listeners.
            mDirtyFlags = 16L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not consumed a change yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown variable id, so a caller that sets variables generically
        // can tell the id is not supported.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.model.entity.CircleArticle) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No block in executeBindings checks 0x2, so changing position redraws nothing; the
            // new value is only read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable CircleArticle Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 matches the 0x14 and 0x15 masks, so a new article recomputes every
            // data-driven view and re-registers the circle observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable IThreadsActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 is not checked by executeBindings; the handler is only read when a click is
            // forwarded.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the CircleInfoDTO registered through updateRegistration(0, dataCircle).
        switch (localFieldId) {
            case 0 :
                return onChangeDataCircle((com.oplus.community.common.entity.CircleInfoDTO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCircle(CircleInfoDTO DataCircle, int fieldId) {
        // Only a change reported for BR._all marks the binding dirty, and the 0x1 bit reruns just
        // the circle-name part of the 0x15 block, not the inner 0x14 block.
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
        // Taking the snapshot and clearing under the lock means a setter that runs while the bind
        // is in progress sets its bit again and leads to a later pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.model.entity.CircleArticle data = mData;
        java.lang.String tvPollTimeAndroidStringFormatData = null;
        java.lang.String tvCircleDataCircleName = null;
        java.lang.String commentCountAndroidStringGeneralCountCommentCount = null;
        java.lang.String likeCountAndroidStringGeneralCountLikeCount = null;
        boolean DataLike = false;
        int tvCircleAndroidViewViewGONEGone = 0;
        int groupArticleAndroidViewViewGONEGone = 0;
        java.lang.String tvPollCountAndroidPluralsNovaTotalVotesTotalVotesJavalangStringValueOfDataGetTotalVotes = null;
        int groupPollAndroidViewViewGONEGone = 0;
        int DataIsHideCircleJavalangObjectGone = 0;

        // 0x15 covers circle (0x1), data (0x4) and full invalidation (0x10).
        if ((dirtyFlags & 0x15L) != 0) {



                // 0x14 covers data and full invalidation, but not a change inside the circle.
                if ((dirtyFlags & 0x14L) != 0) {
                        boolean DataIsHideCircle = false;
                        boolean DataIsPollType = false;
                        int DataTotalVotes = 0;
                        long DataCommentCount = 0L;
                        long DataLikeCount = 0L;

                        // With null data the defaults stand: not liked, counts and votes 0, circle
                        // text visible, article group visible, poll group gone and poll time null.
                        if (data != null) {
                            // read data.isHideCircle()
                            DataIsHideCircle = data.isHideCircle();
                            // read data.getFormatRemainingTime()
                            tvPollTimeAndroidStringFormatData = data.getFormatRemainingTime();
                            // read data.isPollType()
                            DataIsPollType = data.isPollType();
                            // read data.getLike()
                            DataLike = data.getLike();
                            // read data.getTotalVotes()
                            DataTotalVotes = data.getTotalVotes();
                            // read data.getCommentCount()
                            DataCommentCount = data.getCommentCount();
                            // read data.getLikeCount()
                            DataLikeCount = data.getLikeCount();
                        }

                        // read data.isHideCircle() ? android.view.View.GONE : android.view.View.VISIBLE
                        DataIsHideCircleJavalangObjectGone = ((DataIsHideCircle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read data.isPollType() ? android.view.View.GONE : android.view.View.VISIBLE
                        groupArticleAndroidViewViewGONEGone = ((DataIsPollType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read data.isPollType() ? android.view.View.VISIBLE : android.view.View.GONE
                        groupPollAndroidViewViewGONEGone = ((DataIsPollType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                        // read android.icu.text.NumberFormat.getIntegerInstance()
                        android.icu.text.NumberFormat androidIcuTextNumberFormatInteger = android.icu.text.NumberFormat.getIntegerInstance();
                        // read NumberFormat.getIntegerInstance().format(data.getTotalVotes())
                        java.lang.String androidIcuTextNumberFormatIntegerDataGetTotalVotes = androidIcuTextNumberFormatInteger.format(DataTotalVotes);

                        // read @string/general_count
                        commentCountAndroidStringGeneralCountCommentCount = this.commentCount.getResources().getString(com.oplus.community.common.ui.R.string.general_count, DataCommentCount);
                        // read @string/general_count
                        likeCountAndroidStringGeneralCountLikeCount = this.likeCount.getResources().getString(com.oplus.community.common.ui.R.string.general_count, DataLikeCount);
                        // read tvPollCount.getResources().getQuantityString(com.oplus.community.resources.R.plurals.nova_community_total_votes, data.getTotalVotes(), NumberFormat.getIntegerInstance().format(data.getTotalVotes()))
                        tvPollCountAndroidPluralsNovaTotalVotesTotalVotesJavalangStringValueOfDataGetTotalVotes = tvPollCount.getResources().getQuantityString(com.oplus.community.resources.R.plurals.nova_community_total_votes, DataTotalVotes, androidIcuTextNumberFormatIntegerDataGetTotalVotes);
                }


                // Runs for data or circle changes; the circle is null when data is null.
                com.oplus.community.common.entity.CircleInfoDTO dataCircle = null;
                if (data != null) {
                    // read data.getCircle()
                    dataCircle = data.getCircle();
                }

                    // Points observation slot 0 at the current circle, so later property changes
                    // on that object reach onFieldChange and a replaced circle stops being
                    // watched.
                    updateRegistration(0, dataCircle);


                if (dataCircle != null) {
                    // read data.getCircle().getName()
                    tvCircleDataCircleName = dataCircle.getName();
                }
        }
        // The four callbacks are final and read the variables only on click, so they are attached
        // once on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonComment.setOnClickListener(this.mCallback23);
            this.buttonLike.setOnClickListener(this.mCallback22);
            this.mboundView0.setOnClickListener(this.mCallback20);
            this.tvCircle.setOnClickListener(this.mCallback21);
        }
        // Same mask as the compute block above, so every value written here was computed in this
        // pass.
        if ((dirtyFlags & 0x14L) != 0) {

            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.setLikeActivated(this.buttonLike, DataLike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, commentCountAndroidStringGeneralCountCommentCount);
            this.groupArticle.setVisibility(groupArticleAndroidViewViewGONEGone);
            this.groupPoll.setVisibility(groupPollAndroidViewViewGONEGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, likeCountAndroidStringGeneralCountLikeCount);
            this.tvCircle.setVisibility(DataIsHideCircleJavalangObjectGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPollCount, tvPollCountAndroidPluralsNovaTotalVotesTotalVotesJavalangStringValueOfDataGetTotalVotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPollTime, tvPollTimeAndroidStringFormatData);
        }
        // Also runs on a circle-only change (0x1), when the name is read again from the observed
        // CircleInfoDTO.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCircle, tvCircleDataCircleName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize instance fields to member functions
        com.oplus.community.model.entity.CircleArticle data = mData;
        // Reads the fields at click time, so the latest handler, data and position set before the
        // click are used.
        com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
        java.lang.Integer position = mPosition;

        switch(sourceId) {
            // A tap on the root opens the article detail; data and position are passed as they
            // are, even when null.
            case 1: {
                // null check
                if (handler != null) {

                    // handler.jumpToArticleDetailPage(data, position)
                    handler.jumpToArticleDetailPage(data, position);
                }
                break;
            }
            // Requires non-null data because it calls data.getCircle().
            case 2: {
                // null check
                if (handler != null && data != null) {

                    // handler.jumpToCirclePlazaPage(data.circle, position)
                    handler.jumpToCirclePlazaPage(data.getCircle(), position);
                }
                break;
            }
            // Like button: passes only the article, without position.
            case 3: {
                // null check
                if (handler != null) {

                    // handler.like(data)
                    handler.like(data);
                }
                break;
            }
            // The comment button leads to the same jumpToArticleDetailPage call as a tap on the
            // root.
            case 4: {
                // null check
                if (handler != null) {

                    // handler.jumpToArticleDetailPage(data, position)
                    handler.jumpToArticleDetailPage(data, position);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.circle
        flag 1 (0x2L): position
        flag 2 (0x4L): data
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
        flag mapping end*/
}

/*
 * Binds a CircleArticle to a row showing a like button with its count, a comment count, a circle
 * entrance label and poll details, and sends like-button clicks to a handler. The setters and the
 * observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits, reads only the item fields behind them, and writes only the views
 * they cover. While an item is bound, it listens to up to three observables: observableILike,
 * circle and observableLikeCount. Each item uses either these observables or the plain iLike and
 * likeCount fields, as its useObservable value decides.
 */
package com.oplus.community.common.ui.databinding;

import android.icu.text.NumberFormat;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.common.entity.CircleInfoDTO;
import com.oplus.community.common.entity.UserInfo;
import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.generated.callback.OnClickListener;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.model.entity.CircleArticle;

/**
 * Implements the click-listener interface so that presses on buttonLike come back to
 * _internalCallbackOnClick.
 */
public class CircleItemCommentAndLikeBindingImpl extends CircleItemCommentAndLikeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the barrier and the comment button are found by id, at slots 9 and 10 of the
        // bindings array; mapBindings fills slots 0 to 8 from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.button_comment, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public CircleItemCommentAndLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 must match the slots that the private constructor reads, 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CircleItemCommentAndLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots that updateRegistration uses: 0 for
        // observableILike, 1 for circle and 2 for observableLikeCount.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The binding tags have already been used by mapBindings, so they are cleared here.
        this.buttonLike.setTag(null);
        this.circleEntrance.setTag(null);
        this.commentCount.setTag(null);
        this.groupArticle.setTag(null);
        this.groupPoll.setTag(null);
        this.likeCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPollCount.setTag(null);
        this.tvPollTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        // Starts with only the 0x40 bit set, so the first executeBindings writes every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because each mask in executeBindings includes 0x40, so
                // this bit alone covers every bit already pending.
                mDirtyFlags = 0x40L;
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
        // Returns false for a variable id this layout does not declare, so the caller can tell
        // that nothing was bound.
        if (BR.item == variableId) {
            setItem((com.oplus.community.model.entity.CircleArticle) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
        }
        else if (BR.showCircleEntrance == variableId) {
            // The value is unboxed, so passing null here throws a NullPointerException.
            setShowCircleEntrance((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.oplus.community.model.entity.CircleArticle Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings except the listener-only check, so
            // a new item refreshes every bound view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.oplus.community.common.ui.circle.IThreadsActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x10; the click callback reads mHandler at the
            // moment of the click, so a new handler needs no view updates.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setShowCircleEntrance(boolean ShowCircleEntrance) {
        this.mShowCircleEntrance = ShowCircleEntrance;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x6a, so this change recomputes only the circle
            // entrance visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showCircleEntrance);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateRegistration; an unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItemObservableILike((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemCircle((com.oplus.community.common.entity.CircleInfoDTO) object, fieldId);
            case 2 :
                return onChangeItemObservableLikeCount((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemObservableILike(androidx.databinding.ObservableBoolean ItemObservableILike, int fieldId) {
        // Only whole-object notifications (BR._all) mark the bit, and returning true makes the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCircle(com.oplus.community.common.entity.CircleInfoDTO ItemCircle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemObservableLikeCount(androidx.databinding.ObservableLong ItemObservableLikeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside the lock, so a change that arrives during
            // this pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleArticle item = mItem;
        boolean showCircleEntrance = mShowCircleEntrance;
        CircleInfoDTO itemCircle = null;
        String itemCircleName = null;
        long itemUserInfoId = 0;
        String itemFormatRemainingTime = null;
        String commentCountText = null;
        int groupPollVisibility = 0;
        int groupArticleVisibility = 0;
        String pollCountText = null;
        boolean useObservable = false;
        boolean itemILike = false;
        boolean itemObservableILikeGet = false;
        boolean itemCircleNotNull = false;
        long itemObservableLikeCountGet = 0;
        long itemLikeCount = 0;
        boolean likeActivated = false;
        String likeCountText = null;
        int circleEntranceVisibility = 0;

        // Example: an ObservableLong change sets only 0x4. That passes 0x4f and 0x4d but fails
        // 0x4a and 0x48, so it reads useObservable, sets 0x10000 or 0x8000 through mask 0x4c, and
        // in the end rewrites only the likeCount text.
        if ((dirtyFlags & 0x4fL) != 0) {
            if ((dirtyFlags & 0x4aL) != 0) {
                UserInfo itemUserInfo = null;
                if (item != null) {
                    // read item.circle
                    itemCircle = item.getCircle();
                    // read item.userInfo
                    itemUserInfo = item.getUserInfo();
                }
                // Registering circle in slot 1 makes its BR._all notifications set bit 0x2; a null
                // circle removes any listener held in that slot.
                updateRegistration(1, itemCircle);
                // read item.circle.name
                itemCircleName = (itemCircle) != null ? itemCircle.getName() : null;
                // read item.userInfo.id
                itemUserInfoId = (itemUserInfo) != null ? itemUserInfo.getId() : 0;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                int itemTotalVotes = 0;
                long itemCommentCount = 0;
                boolean itemPollType = false;
                if (item != null) {
                    // read item.totalVotes
                    itemTotalVotes = item.getTotalVotes();
                    // read item.formatRemainingTime
                    itemFormatRemainingTime = item.getFormatRemainingTime();
                    // read item.commentCount
                    itemCommentCount = item.getCommentCount();
                    // read item.pollType
                    itemPollType = item.isPollType();
                }
                dirtyFlags |= (itemPollType) ? 0x5000L : 0x2800L;
                // read NumberFormat.getIntegerInstance().format(item.totalVotes)
                String totalVotesText = NumberFormat.getIntegerInstance().format(itemTotalVotes);
                commentCountText = this.commentCount.getResources().getString(R.string.general_count, itemCommentCount);
                groupPollVisibility = (itemPollType) ? View.VISIBLE : View.GONE;
                groupArticleVisibility = (itemPollType) ? View.GONE : View.VISIBLE;
                // The raw count picks the plural form, for example "one" or "other", and the
                // grouped text fills the placeholder.
                pollCountText = this.tvPollCount.getResources().getQuantityString(
                        com.oplus.community.resources.R.plurals.nova_community_total_votes, itemTotalVotes, totalVotesText);
            }
            if ((dirtyFlags & 0x4dL) != 0) {
                if (item != null) {
                    // read item.useObservable
                    useObservable = item.getUseObservable();
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    // These bits pick the source for the like state: 0x100 reads observableILike
                    // and 0x80 reads the plain iLike field.
                    dirtyFlags |= (useObservable) ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x4cL) != 0) {
                    dirtyFlags |= (useObservable) ? 0x10000L : 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            // 0x40000 makes the block below read circle and register it; with 0x20000,
            // itemCircleNotNull stays false and the entrance stays hidden.
            dirtyFlags |= (showCircleEntrance) ? 0x40000L : 0x20000L;
        }
        // Mask 0x58180 is the OR of the five source-choice bits set above, so this block runs only
        // when at least one value must be read.
        if ((dirtyFlags & 0x58180L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                if (item != null) {
                    // read item.iLike
                    itemILike = item.isILike();
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                ObservableBoolean itemObservableILike = null;
                if (item != null) {
                    // read item.observableILike
                    itemObservableILike = item.getObservableILike();
                }
                // Always re-registering slot 0 keeps the listener on the current item's
                // observable; the old one is dropped when the item changes.
                updateRegistration(0, itemObservableILike);
                if (itemObservableILike != null) {
                    // read item.observableILike.get()
                    itemObservableILikeGet = itemObservableILike.get();
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (item != null) {
                    // read item.circle
                    itemCircle = item.getCircle();
                }
                // Slot 1 is registered again here because this path can run when the 0x4a block
                // did not, for example when only showCircleEntrance changed.
                updateRegistration(1, itemCircle);
                itemCircleNotNull = (itemCircle) != null;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                ObservableLong itemObservableLikeCount = null;
                if (item != null) {
                    // read item.observableLikeCount
                    itemObservableLikeCount = item.getObservableLikeCount();
                }
                updateRegistration(2, itemObservableLikeCount);
                if (itemObservableLikeCount != null) {
                    // read item.observableLikeCount.get()
                    itemObservableLikeCountGet = itemObservableLikeCount.get();
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (item != null) {
                    // read item.likeCount
                    itemLikeCount = item.getLikeCount();
                }
            }
        }
        // Both inputs default to false, so only the branch chosen by useObservable holds a value
        // that was actually read.
        if ((dirtyFlags & 0x49L) != 0) {
                // read useObservable ? item.observableILike.get() : item.iLike
                likeActivated = (useObservable) ? itemObservableILikeGet : itemILike;
        }
        if ((dirtyFlags & 0x4cL) != 0) {
                // read useObservable ? item.observableLikeCount.get() : item.likeCount
                likeCountText = this.likeCount.getResources().getString(R.string.general_count,
                        (useObservable) ? itemObservableLikeCountGet : itemLikeCount);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
                // the entrance is shown only when requested and the item has a circle
                boolean circleEntranceShown = showCircleEntrance && itemCircleNotNull;
                dirtyFlags |= (circleEntranceShown) ? 0x400L : 0x200L;
                circleEntranceVisibility = (circleEntranceShown) ? View.VISIBLE : View.GONE;
        }

        // The listener is attached only on a full invalidation, since its target never changes;
        // the handler is looked up later, at click time.
        if ((dirtyFlags & 0x40L) != 0) {
                this.buttonLike.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x49L) != 0) {
                // Runs when the item or observableILike changes, so a like toggled through the
                // observable updates the button without rebinding the item.
                ViewBindingAdaptersKt.setLikeActivated(this.buttonLike, likeActivated);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
                TextViewBindingAdapter.setText(this.circleEntrance, itemCircleName);
                // Receives both the circle and the poster's user id; with no item, these are null
                // and 0.
                ViewBindingAdaptersKt.bindCircleEntrance(this.circleEntrance, itemCircle, itemUserInfoId);
        }
        // Kept separate from the text update because a change to showCircleEntrance (0x20) changes
        // visibility but not the label.
        if ((dirtyFlags & 0x6aL) != 0) {
                this.circleEntrance.setVisibility(circleEntranceVisibility);
        }
        // The poll and article groups always get opposite visibilities, so exactly one of them is
        // shown for each item.
        if ((dirtyFlags & 0x48L) != 0) {
                TextViewBindingAdapter.setText(this.commentCount, commentCountText);
                this.groupArticle.setVisibility(groupArticleVisibility);
                this.groupPoll.setVisibility(groupPollVisibility);
                TextViewBindingAdapter.setText(this.tvPollCount, pollCountText);
                TextViewBindingAdapter.setText(this.tvPollTime, itemFormatRemainingTime);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
                TextViewBindingAdapter.setText(this.likeCount, likeCountText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.oplus.community.model.entity.CircleArticle item = mItem;
        // handler != null
        boolean androidxDatabindingViewDataBindingSafeUnboxItemHandlerNull = false;
        // handler
        com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;



        // With no handler set, the click does nothing; item is not checked and may reach like as
        // null.
        androidxDatabindingViewDataBindingSafeUnboxItemHandlerNull = (handler) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxItemHandlerNull) {




            handler.like(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.observableILike
        flag 1 (0x2L): item.circle
        flag 2 (0x4L): item.observableLikeCount
        flag 3 (0x8L): item
        flag 4 (0x10L): handler
        flag 5 (0x20L): showCircleEntrance
        flag 6 (0x40L): null
        flag 7 (0x80L): useObservable ? item.observableILike.get() : item.iLike
        flag 8 (0x100L): useObservable ? item.observableILike.get() : item.iLike
        flag 9 (0x200L): showCircleEntrance && item.circle != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): showCircleEntrance && item.circle != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): item.pollType ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): item.pollType ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): item.pollType ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): item.pollType ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): useObservable ? item.observableLikeCount.get() : item.likeCount
        flag 16 (0x10000L): useObservable ? item.observableLikeCount.get() : item.likeCount
        flag 17 (0x20000L): showCircleEntrance ? item.circle != null : false
        flag 18 (0x40000L): showCircleEntrance ? item.circle != null : false
    flag mapping end*/
}

/*
 * Binds a thread's extra-info row from a ThreadDetailsItemUiModel and a RichArticleItemHandler.
 * The row shows view and comment counts, device name, creation and edit times, favorite state and
 * count, and the visibility of the edit-time label and the llEdit view. Each setter records in
 * mDirtyFlags which input changed (0x1 data, 0x2 handler, 0x4 full invalidation) and schedules a
 * rebind. executeBindings then copies and clears those bits and updates only the views that depend
 * on the changed inputs. Both time texts need the data's timestamps and the handler's DateFormats,
 * so they are rebuilt when either input changes. Three click callbacks look up the handler at tap
 * time and call into it.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.oplus.community.common.localization.DateFormats;
import com.oplus.community.model.entity.CircleArticle;
import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;
import com.oplus.community.shorts.generated.callback.OnClickListener;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;
import com.oplus.community.threads.details.ui.adapter.viewholder.ThreadsExtendInfoViewHolderKt;

public class ThreadsDetailsItemExtendInfoBindingImpl extends ThreadsDetailsItemExtendInfoBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing to resolve through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to slots 11–15 of the bindings array,
     * so mapBindings can find them by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView7;
    /**
     * Bit 0x1 means data changed, 0x2 handler changed and 0x4 full invalidation. Access is guarded
     * by synchronizing on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_time, 11);
        sViewsWithIds.put(R.id.iv_viewCount, 12);
        sViewsWithIds.put(R.id.iv_commentCount, 13);
        sViewsWithIds.put(R.id.iv_edit, 14);
        sViewsWithIds.put(R.id.tv_edit, 15);
    }

    public ThreadsDetailsItemExtendInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots: 0–10 come from tagged views and 11–15 from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ThreadsDetailsItemExtendInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects at that parameter
        // position, so the indices must stay in step with the layout's tags and the id map.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[1], (FlexboxLayout) bindings[11], (ImageView) bindings[13],
                (ImageView) bindings[14], (ImageView) bindings[8], (ImageView) bindings[12], (LinearLayout) bindings[10], (TextView) bindings[3], (TextView) bindings[15],
                (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[4]);
        // Tags are cleared once the views have been mapped, leaving them free for other uses.
        this.commentCount.setTag(null);
        this.createTime.setTag(null);
        this.ivFavorite.setTag(null);
        this.llEdit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvEditTime.setTag(null);
        this.tvFavoriteCount.setTag(null);
        this.viewCount.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        this.mCallback13 = new OnClickListener(this, 3);
        this.mCallback11 = new OnClickListener(this, 1);
        this.mCallback12 = new OnClickListener(this, 2);
        // Forces a first full pass that fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 sets only the invalidation bit. Because both the 0x5 and 0x7 masks
            // include 0x4, every view is refreshed and the listeners are attached.
            mDirtyFlags = 4L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means there are changes not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data and handler variable ids are accepted. Any other id leaves state untouched
        // and returns false.
        if (BR.data == variableId) {
            setData((ThreadDetailsItemUiModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((RichArticleItemHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ThreadDetailsItemUiModel Data) {
        // The field is assigned before the flag, so a bind pass that sees the flag also reads the
        // new model.
        this.mData = Data;
        synchronized (this) {
            // Data feeds both the 0x5 group (counts, device name, visibilities, favorite) and the
            // 0x7 group (time texts).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable RichArticleItemHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // A handler-only change matches the 0x7 mask but not the 0x5 mask. Only the two time
            // texts are rebuilt, because they need the handler's DateFormats.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed for field changes, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during binding then
        // marks a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataThreadDetailsCommentCountValue = null;
        CircleArticle dataThreadDetails = null;
        int dataThreadDetailsShowEditTimeViewVISIBLEViewGONE = 0;
        int dataThreadDetailsHasCanEditThreadsViewVISIBLEViewGONE = 0;
        String tvEditTimeResourcesGetString = null;
        DateFormats handlerCurrentTimeFormats = null;
        // Both variables are read once into locals, so one pass works from one consistent pair.
        ThreadDetailsItemUiModel data = mData;
        String dataThreadDetailsViewCountValue = null;
        long dataThreadDetailsDateline = 0;
        long dataThreadDetailsMTime = 0;
        CharSequence createTimeText = null;
        CharSequence editTimeText = null;
        String dataThreadDetailsDeviceNameForThread = null;
        RichArticleItemHandler handler = mHandler;

        // This is true for any change: data (0x1), handler (0x2) or invalidation (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

            if (data != null) {
                // read data.threadDetails
                dataThreadDetails = data.getThreadDetails();
            }

            if (handler != null) {
                // read handler.currentTimeFormats
                handlerCurrentTimeFormats = handler.getCurrentTimeFormats();
            }

            // This runs only when data changed or on full invalidation. A handler-only change
            // skips re-reading counts and visibilities.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean dataThreadDetailsShowEditTime = false;
                boolean dataThreadDetailsHasCanEditThreads = false;

                // If data or its thread details is null, the strings stay null and both booleans
                // stay false. The edit-time label and llEdit are then set to GONE.
                if (dataThreadDetails != null) {
                    dataThreadDetailsViewCountValue = dataThreadDetails.getViewCountValue();
                    dataThreadDetailsCommentCountValue = dataThreadDetails.getCommentCountValue();
                    dataThreadDetailsDeviceNameForThread = dataThreadDetails.getDeviceNameForThread();
                    dataThreadDetailsShowEditTime = dataThreadDetails.isShowEditTime();
                    dataThreadDetailsHasCanEditThreads = dataThreadDetails.getHasCanEditThreads();
                }

                if((dirtyFlags & 0x5L) != 0) {
                    if(dataThreadDetailsShowEditTime) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataThreadDetailsHasCanEditThreads) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // For example, isShowEditTime true gives View.VISIBLE and false gives View.GONE.
                dataThreadDetailsShowEditTimeViewVISIBLEViewGONE = dataThreadDetailsShowEditTime ? View.VISIBLE : View.GONE;
                dataThreadDetailsHasCanEditThreadsViewVISIBLEViewGONE = dataThreadDetailsHasCanEditThreads ? View.VISIBLE : View.GONE;
            }

            // Timestamps are read outside the 0x5 block because the time texts are also rebuilt on
            // handler-only changes. With no thread details, both stay 0 and 0 is still formatted.
            if (dataThreadDetails != null) {
                dataThreadDetailsDateline = dataThreadDetails.getDateline();
                dataThreadDetailsMTime = dataThreadDetails.getMTime();
            }

            // Without a handler, both formatted texts stay null and createTime is set to null
            // text.
            if (handlerCurrentTimeFormats != null) {
                createTimeText = handlerCurrentTimeFormats.formatRelativeDateTime(getRoot().getContext(), dataThreadDetailsDateline);
                editTimeText = handlerCurrentTimeFormats.formatRelativeDateTime(getRoot().getContext(), dataThreadDetailsMTime);
            }

            // The edit label is built from a resource string with editTimeText as its format
            // argument. This happens on every pass that matches 0x7.
            tvEditTimeResourcesGetString = tvEditTime.getResources().getString(com.oplus.community.resources.R.string.circle_article_edit_text, editTimeText);
        }
        // Views here depend only on data, so they match the same 0x5 mask used when computing
        // their values.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.commentCount, dataThreadDetailsCommentCountValue);
            // The favorite icon and count adapters take the whole article, which may be null.
            ThreadsExtendInfoViewHolderKt.bindBookMarkActivate(this.ivFavorite, dataThreadDetails);
            this.llEdit.setVisibility(dataThreadDetailsHasCanEditThreadsViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvDeviceName, dataThreadDetailsDeviceNameForThread);
            this.tvEditTime.setVisibility(dataThreadDetailsShowEditTimeViewVISIBLEViewGONE);
            ThreadsExtendInfoViewHolderKt.bindBookMarkCount(this.tvFavoriteCount, dataThreadDetails);
            TextViewBindingAdapter.setText(this.viewCount, dataThreadDetailsViewCountValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.createTime, createTimeText);
            TextViewBindingAdapter.setText(this.tvEditTime, tvEditTimeResourcesGetString);
        }
        // Listeners do not depend on data or handler, so they are attached only on full
        // invalidation. The handler is read when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llEdit.setOnClickListener(mCallback13);
            this.mboundView5.setOnClickListener(mCallback11);
            this.mboundView7.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the constructor: 1 is mboundView5 (gotoComments), 2 is mboundView7
        // (onClickFavorite) and 3 is llEdit (gotoPublisher).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                RichArticleItemHandler handler = mHandler;

                // With no handler set, the tap is ignored.
                if (handler != null) {
                    handler.gotoComments();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RichArticleItemHandler handler = mHandler;

                if (handler != null) {
                    handler.onClickFavorite();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                RichArticleItemHandler handler = mHandler;

                if (handler != null) {
                    handler.gotoPublisher();
                }
                break;
            }
        }
    }
}

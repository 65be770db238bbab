/*
 * Binds a trending-topic set and a click handler to the trending card. setData ORs bit 0x4 and
 * setHandler ORs bit 0x1 into mDirtyFlags, and each requests a rebind, while invalidateAll sets
 * 0x8 for a full pass. executeBindings hands the data to a binding adapter that fills the flipper
 * whenever data or a full pass is pending (mask 0xc), and attaches the view-all click listener
 * only on a full pass. A view-all click asks the handler, read at click time, to open the topic
 * list.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.generated.callback.OnClickListener;

public class LayoutExploreTrendingTopicBindingImpl extends LayoutExploreTrendingTopicBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Title and card receive no expression, so they are found by id into slots 3 and 4. Slots
        // 0 to 2 are the root, the flipper and the view-all label, which are found through their
        // layout tags.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.trendingTopic, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with 8.
     */
    private long mDirtyFlags = -1L;

    public LayoutExploreTrendingTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, one for each view indexed 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutExploreTrendingTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.AdapterViewFlipper) bindings[2]
                , (com.garberex.appcompat.cardview.COUICardView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topicFlipper.setTag(null);
        this.viewAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, so any pending bits are folded into this
            // full pass, which matches both mask 0xc and 0x8.
            mDirtyFlags = 8L;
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
        // Returns false for any id other than data, handler and position.
        if (BR.data == variableId) {
            setData((com.oplus.community.common.ui.data.ExploreTrendingTopicSet) variable);
        } else if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
        } else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.oplus.community.common.ui.data.ExploreTrendingTopicSet Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.oplus.community.common.ui.circle.IThreadsActionHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x1 is outside both masks tested in executeBindings, so a handler change updates
            // no view. The click callback picks up the new handler itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value, with no dirty bit, no property notification and no rebind.
        this.mPosition = Position;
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
            mDirtyFlags = 0;
        }
        com.oplus.community.common.ui.data.ExploreTrendingTopicSet data = mData;

        // Mask 0xc covers setData (0x4) and a full pass (0x8). Example: after setData alone the
        // flags are 0x4, so the flipper is refreshed, and because 0x4 & 0x8 is zero the listener
        // is left as it is. Null data is passed through to the adapter.
        if ((dirtyFlags & 0xcL) != 0) {

            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.bindTrendingTopic(this.topicFlipper, data);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.viewAll.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;



        // If no handler is set, the click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.jumpToTopicList();
        }
    }
}

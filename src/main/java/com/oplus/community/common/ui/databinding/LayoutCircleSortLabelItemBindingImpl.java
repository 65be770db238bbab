/*
 * Pushes handler and sortType into the sort label views. clSort is shown or hidden from
 * handler.hasDisplaySortLabel(), the arrow and text come from sortType, and a tap forwards to
 * handler.handleSortType. Each setter ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, then updates only the views whose
 * inputs changed. The click path reads the fields when the tap happens, so it always uses the
 * latest values.
 */
package com.oplus.community.common.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.generated.callback.OnClickListener;

public class LayoutCircleSortLabelItemBindingImpl extends LayoutCircleSortLabelItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public LayoutCircleSortLabelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views. Index 0 is clSort, 1 is tvSortName and 2 is
        // ivShowFlag, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCircleSortLabelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is watched and onFieldChange is never driven.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.clSort.setTag(null);
        this.ivShowFlag.setTag(null);
        this.tvSortName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone. 0x4 intersects both 0x5 and 0x6, so a
                // full invalidation still re-runs every view update in executeBindings.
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

    /**
     * Returns false for an id this layout does not declare, so callers can tell the variable was
     * not applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
        }
        else if (BR.sortType == variableId) {
            setSortType((com.oplus.community.common.entity.ThreadsSortBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.oplus.community.common.ui.circle.IThreadsActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Example: after only setHandler, the flags are 0x1. 0x1 & 0x5 is nonzero, so
            // visibility is recomputed. 0x1 & 0x6 is zero, so the text and arrow are left
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        // Schedules executeBindings instead of updating now, so several setter calls before the
        // pass are handled together.
        super.requestRebind();
    }
    public void setSortType(@Nullable com.oplus.community.common.entity.ThreadsSortBean SortType) {
        this.mSortType = SortType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sortType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
        // sortType
        com.oplus.community.common.entity.ThreadsSortBean sortType = mSortType;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // With a null handler the tap does nothing. clSort is passed because it is the view the
        // listener is attached to.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.handleSortType(clSort, sortType);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a setter running during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
        // sortType
        com.oplus.community.common.entity.ThreadsSortBean sortType = mSortType;
        // handler.hasDisplaySortLabel()
        boolean handlerHasDisplaySortLabel = false;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // sortType.getSortName()
        java.lang.String sortTypeSortName = null;
        int handlerHasDisplaySortLabelViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null handler leaves the flag false, which hides clSort (GONE).
                if (handler != null) {
                    // read handler.hasDisplaySortLabel()
                    handlerHasDisplaySortLabel = handler.hasDisplaySortLabel();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(handlerHasDisplaySortLabel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read handler.hasDisplaySortLabel() ? View.VISIBLE : View.GONE
                handlerHasDisplaySortLabelViewVISIBLEViewGONE = ((handlerHasDisplaySortLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null sortType leaves the name null, and that null is still passed to setText
                // below.
                if (sortType != null) {
                    // read sortType.getSortName()
                    sortTypeSortName = sortType.getSortName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.clSort.setVisibility(handlerHasDisplaySortLabelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation (0x4). The listener does not depend on any
            // variable, because it reads the handler at click time.
            this.clSort.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives sortType even when it is null; the adapter decides the arrow state.
            com.oplus.community.common.ui.DatabindingAdapterKt.handleArrowState(this.ivShowFlag, sortType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSortName, sortTypeSortName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): sortType
        flag 2 (0x4L): null
        flag 3 (0x8L): handler.hasDisplaySortLabel() is false
        flag 4 (0x10L): handler.hasDisplaySortLabel() is true
    flag mapping end*/
}

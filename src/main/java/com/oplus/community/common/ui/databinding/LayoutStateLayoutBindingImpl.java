/*
 * Drives a multi-root state layout by showing or hiding its panels from one integer, mState.
 * setState stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings later takes and clears the flags and, if either bit was set, recomputes
 * every visibility from mState. Each panel is VISIBLE for its own state value and GONE otherwise:
 * failedView for 0, emptyView for 1, mboundView4 for 2, noNetworkView for 5, mboundView5 for 6,
 * and mboundView1 for 0 or 5. Every method reads or writes mDirtyFlags inside synchronized(this),
 * because setters and the binding pass share it.
 */
package com.oplus.community.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;

public class LayoutStateLayoutBindingImpl extends LayoutStateLayoutBinding  {

    /**
     * There are no included layouts; sViewsWithIds maps each listed view id to its slot in the
     * bindings array, slots 6 to 13, while slots 0 to 5 are not listed here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.failed_layout, 6);
        sViewsWithIds.put(R.id.retry_view, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
        sViewsWithIds.put(R.id.loading_anim_view, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.un_login_layout, 11);
        sViewsWithIds.put(R.id.no_login_view, 12);
        sViewsWithIds.put(R.id.tv_go_login, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final android.widget.ScrollView mboundView4;
    @NonNull
    private final android.widget.ScrollView mboundView5;

    public LayoutStateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Asks for 14 slots, one for each index 0 to 13 that the private constructor reads, then
        // hands the filled array on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutStateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked and onFieldChange has
        // nothing to report. The casts must follow the superclass parameter order, so bindings[0]
        // becomes the first TextView and bindings[6] the first LinearLayout.
        super(bindingComponent, root[0], 0
            , (android.widget.TextView) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Tags on the bound views are cleared once mapBindings has located them.
        this.emptyView.setTag(null);
        this.failedView.setTag(null);
        // The three ScrollViews get no field from the superclass constructor, so they are kept
        // here for executeBindings to toggle.
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ScrollView) bindings[5];
        this.mboundView5.setTag(null);
        this.noNetworkView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets every visibility even if setState
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means all expressions are stale; executeBindings tests the mask 0x3, so
                // this bit alone is enough to recompute visibilities.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the state variable is accepted. Its value is unboxed to int, so it must be a
        // non-null Integer. Any other id returns false and changes nothing.
        if (BR.state == variableId) {
            setState((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(int State) {
        // Stores the value, sets bit 0x1, notifies observers of BR.state and requests a rebind, so
        // the views change only in the next executeBindings.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setState that arrives during this
            // pass sets bit 0x1 again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int state = mState;
        boolean stateInt0 = false;
        boolean stateInt1 = false;
        boolean stateInt2 = false;
        boolean stateInt5 = false;
        boolean stateInt6 = false;
        boolean stateInt0OrStateInt5 = false;
        int stateInt0ViewVISIBLEViewGONE = 0;
        int stateInt1ViewVISIBLEViewGONE = 0;
        int stateInt2ViewVISIBLEViewGONE = 0;
        int stateInt5ViewVISIBLEViewGONE = 0;
        int stateInt6ViewVISIBLEViewGONE = 0;
        int stateInt0OrStateInt5ViewVISIBLEViewGONE = 0;

        // The mask 0x3 covers both the setState bit and the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {
                // read state
                stateInt0 = (state) == (0);
                stateInt6 = (state) == (6);
                stateInt5 = (state) == (5);
                stateInt2 = (state) == (2);
                stateInt1 = (state) == (1);
                if((dirtyFlags & 0x3L) != 0) {
                    if(stateInt0) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(stateInt6) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(stateInt5) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(stateInt2) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(stateInt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Each panel gets VISIBLE or GONE. For state 2 only stateInt2 is true, so
                // mboundView4 becomes VISIBLE and every other panel GONE.
                stateInt0ViewVISIBLEViewGONE = ((stateInt0)) ? (View.VISIBLE) : (View.GONE);
                stateInt6ViewVISIBLEViewGONE = ((stateInt6)) ? (View.VISIBLE) : (View.GONE);
                stateInt2ViewVISIBLEViewGONE = ((stateInt2)) ? (View.VISIBLE) : (View.GONE);
                stateInt1ViewVISIBLEViewGONE = ((stateInt1)) ? (View.VISIBLE) : (View.GONE);
                stateInt5ViewVISIBLEViewGONE = ((stateInt5)) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // mboundView1 is shared by states 0 and 5. For example, state 5 gives false for
                // stateInt0, falls through to stateInt5, which is true, and so mboundView1 stays
                // visible alongside noNetworkView.
                stateInt0OrStateInt5 = ((stateInt0) ? (true) : (stateInt5));
                if((dirtyFlags & 0x3L) != 0) {
                    if(stateInt0OrStateInt5) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                stateInt0OrStateInt5ViewVISIBLEViewGONE = ((stateInt0OrStateInt5)) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six panels are written in each pass, so a state outside 0, 1, 2, 5 and 6, such
            // as 3, leaves all of them GONE.
            this.emptyView.setVisibility(stateInt1ViewVISIBLEViewGONE);
            this.failedView.setVisibility(stateInt0ViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(stateInt0OrStateInt5ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(stateInt2ViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(stateInt6ViewVISIBLEViewGONE);
            this.noNetworkView.setVisibility(stateInt5ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows the play or pause button from an ObservableInt: value 0 shows play, 1 shows pause, and any
 * other value hides both. setState registers the observable as field 0, so a later set on it marks
 * bit 0x1 and triggers a rebind without calling setState again. The binding is built over an array
 * of root views, with the first used as the root. setStates only stores its argument; it marks
 * nothing dirty, and executeBindings does not read it.
 */
package com.oplus.community.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.common.ui.BR;

public class LayoutPlayAndPauseViewBindingImpl extends LayoutPlayAndPauseViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * 0x1 marks a state change and 0x4 a full invalidate. Starting at -1 leaves every bit set
     * until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutPlayAndPauseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two views are mapped: index 0 is the play button and index 1 the pause button, as the
        // casts below show.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private LayoutPlayAndPauseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // One observed local field: the ObservableInt in slot 0.
        super(bindingComponent, roots[0], 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[0]
            );
        this.playerPauseButton.setTag(null);
        this.playerPlayButton.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes mask 0x5, so a full invalidate recomputes both visibilities.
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
        if (BR.state == variableId) {
            setState((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.states == variableId) {
            setStates((com.oplus.community.common.ui.widget.PlayAndPauseView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable androidx.databinding.ObservableInt State) {
        // Registering before storing moves observation from the old observable to the new one.
        // With null, slot 0 is left unobserved.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setStates(@Nullable com.oplus.community.common.ui.widget.PlayAndPauseView States) {
        // Only stores the value: no dirty bit and no rebind, so this setter never changes a view.
        this.mStates = States;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(androidx.databinding.ObservableInt State, int fieldId) {
        // ObservableInt.set notifies with BR._all, so each set on the watched value passes this
        // test and marks bit 0x1.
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
        androidx.databinding.ObservableInt state = mState;
        int stateGet = 0;
        int statePlayVISIBLEViewGONE = 0;
        int statePauseVISIBLEViewGONE = 0;
        boolean statePlay = false;
        boolean statePause = false;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null state leaves stateGet at 0, which counts as play: the play button is visible
            // and the pause button gone.
            if (state != null) {
                // read state.get()
                stateGet = state.get();
            }


                // read state.get() == 0
                statePlay = (stateGet) == (0);


                // read state.get() == 1
                statePause = (stateGet) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(statePlay) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(statePause) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read state.get() == 0 ? View.VISIBLE : View.GONE
                statePlayVISIBLEViewGONE = ((statePlay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read state.get() == 1 ? View.VISIBLE : View.GONE
                statePauseVISIBLEViewGONE = ((statePause) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Both visibilities come from one value, so they always update together. For example, a
        // value of 1 gives pause VISIBLE and play GONE, and a value of 2 gives both GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.playerPauseButton.setVisibility(statePauseVISIBLEViewGONE);
            this.playerPlayButton.setVisibility(statePlayVISIBLEViewGONE);
        }
    }
}

/*
 * Maps a paging LoadState onto the load-state layout: a LinearLayout is shown only while loading,
 * and the retry button only on error. setState records bit 0x1 and requests a rebind.
 * executeBindings applies both visibilities whenever that bit or the full-invalidation bit 0x2 is
 * set. No click listener is attached here.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;

public class LayoutCommonLoadStateBindingImpl extends LayoutCommonLoadStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The progress bar has no binding tag, so mapBindings finds it by ID at index 3. Its own
        // visibility is never bound here.
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    public LayoutCommonLoadStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root FrameLayout, 1 the LinearLayout, 2 the retry button and 3 the
        // progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCommonLoadStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.retry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask, so the next pass applies both visibilities.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.state returns false.
        if (BR.state == variableId) {
            setState((androidx.paging.LoadState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable androidx.paging.LoadState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setState during this pass sets a new bit
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.paging.LoadState state = mState;

        boolean stateJavaLangObjectLoadStateLoading = false;
        int pagingAdapterStateLoadStateErrorViewGONEViewVISIBLE2 = 0;
        int stateJavaLangObjectLoadStateLoadingViewVISIBLEViewGONE1 = 0;
        boolean stateJavaLangObjectLoadErrorError1 = false;


        // Only the state bit 0x1 and the invalidation bit 0x2 are kept. This local copy gates the
        // retry update below.
        long dirtyBuldingSnippetPosition= (dirtyFlags & 0x3L);
        if (dirtyBuldingSnippetPosition != 0) {
            // read state instanceof LoadState.Loading
            stateJavaLangObjectLoadStateLoading = state instanceof androidx.paging.LoadState.Loading;
            // read state instanceof LoadState.Error
            stateJavaLangObjectLoadErrorError1 = state instanceof androidx.paging.LoadState.Error;
            if((dirtyBuldingSnippetPosition) != 0) {
                if(stateJavaLangObjectLoadStateLoading) {
                        dirtyBuldingSnippetPosition |= 0x20L;
                }
                else {
                        dirtyBuldingSnippetPosition |= 0x10L;
                }
            }
            if ((dirtyBuldingSnippetPosition & 0x3L) != 0) {
                dirtyBuldingSnippetPosition |= stateJavaLangObjectLoadErrorError1 ? 0x8L : 0x4L;
            }
            // read state instanceof LoadState.Loading ? View.VISIBLE : View.GONE
            stateJavaLangObjectLoadStateLoadingViewVISIBLEViewGONE1 = ((stateJavaLangObjectLoadStateLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // read state instanceof LoadState.Error ? View.VISIBLE : View.GONE
            pagingAdapterStateLoadStateErrorViewGONEViewVISIBLE2 = ((stateJavaLangObjectLoadErrorError1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: LoadState.Loading gives VISIBLE here and GONE for retry, and
            // LoadState.Error gives the reverse.
            this.mboundView1.setVisibility(stateJavaLangObjectLoadStateLoadingViewVISIBLEViewGONE1);
        }
        if ((dirtyBuldingSnippetPosition & 0x3L) != 0) {
            this.retry.setVisibility(pagingAdapterStateLoadStateErrorViewGONEViewVISIBLE2);
        }
    }
}

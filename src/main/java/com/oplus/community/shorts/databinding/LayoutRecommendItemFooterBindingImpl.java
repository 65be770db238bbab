/*
 * Binds a FrameLayout footer that includes four sub-layouts: loading, load end, load fail and no
 * network. It has no variables of its own, so invalidation, the pending-bindings check, the
 * lifecycle owner and execution are all passed on to the four included bindings. When an included
 * binding reports a whole-object change, its bit in mDirtyFlags is set. executeBindings then
 * clears every bit and runs each child's bindings in turn.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;

public class LayoutRecommendItemFooterBindingImpl extends LayoutRecommendItemFooterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: slot 0 is the root FrameLayout, and setIncludes places the four
        // included layouts at slots 1 to 4 in the order listed. The private constructor must
        // therefore read loading from slot 1, end from 2, failed from 3 and noNetwork from 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_recommend_list_footer_loading", "layout_recommend_list_footer_load_end", "layout_recommend_list_footer_load_fail", "layout_recommend_list_footer_load_no_network"},
            new int[] {1, 2, 3, 4},
            new int[] {com.oplus.community.shorts.R.layout.layout_recommend_list_footer_loading,
                com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_end,
                com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_fail,
                com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_no_network});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;


    public LayoutRecommendItemFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a five-element array by slot, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendItemFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per included binding, matching
        // localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadEndBinding) bindings[2]
            , (com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadFailBinding) bindings[3]
            , (com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadingBinding) bindings[1]
            , (com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadNoNetworkBinding) bindings[4]
            );
        // Each included binding is marked as contained by this one, so it is rebound as part of
        // this binding rather than on its own.
        setContainedBinding(this.end);
        setContainedBinding(this.failed);
        setContainedBinding(this.loading);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag that mapBindings used to find the root is cleared, and setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        setContainedBinding(this.noNetwork);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which has no expression behind it; this is enough to make
     * hasPendingBindings true. The four children are invalidated separately before a rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        loading.invalidateAll();
        end.invalidateAll();
        failed.invalidateAll();
        noNetwork.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit, or if any included binding still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        if (end.hasPendingBindings()) {
            return true;
        }
        if (failed.hasPendingBindings()) {
            return true;
        }
        if (noNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so the id and value are not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The same owner is given to each included binding so they all observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
        end.setLifecycleOwner(lifecycleOwner);
        failed.setLifecycleOwner(lifecycleOwner);
        noNetwork.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids map to loading 0, failed 1, end 2 and noNetwork 3, which set bits 0x1, 0x2,
     * 0x4 and 0x8 in that order; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadingBinding) object, fieldId);
            case 1 :
                return onChangeFailed((com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadFailBinding) object, fieldId);
            case 2 :
                return onChangeEnd((com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadEndBinding) object, fieldId);
            case 3 :
                return onChangeNoNetwork((com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadNoNetworkBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, meaning the whole included binding changed, sets the bit and
     * returns true; any other field id returns false and leaves the flags alone. The three methods
     * below follow the same pattern.
     */
    private boolean onChangeLoading(com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadingBinding Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFailed(com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadFailBinding Failed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnd(com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadEndBinding End, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoNetwork(com.oplus.community.shorts.databinding.LayoutRecommendListFooterLoadNoNetworkBinding NoNetwork, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * No expressions of its own depend on the flags, so they are simply cleared and each child's
     * bindings are run: loading, end, failed, then noNetwork.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loading);
        executeBindingsOn(end);
        executeBindingsOn(failed);
        executeBindingsOn(noNetwork);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Loading
        flag 1 (0x2L): Failed
        flag 2 (0x4L): End
        flag 3 (0x8L): NoNetwork
        flag 4 (0x10L): null
    flag mapping end*/
}

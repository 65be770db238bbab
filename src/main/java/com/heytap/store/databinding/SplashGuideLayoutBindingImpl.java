/*
 * Resolves the banner, skip row and skip text of splash_guide_layout into the base class fields
 * and runs an empty binding cycle. mapBindings fills a four-slot array using the ids listed in
 * sViewsWithIds, and the private constructor passes slots 1 to 3 on. invalidateAll schedules a
 * first pass, which executeBindings ends by clearing the flags.
 */
package com.heytap.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.R;

/**
 * The layout declares no variables, so binding only resolves views and has nothing to push on
 * rebind.
 */
public class SplashGuideLayoutBindingImpl extends SplashGuideLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indexes must match the casts in the private constructor; slot 0 is kept for the
        // root.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.ll_skip, 2);
        sViewsWithIds.put(R.id.tv_skip, 3);
    }

    public SplashGuideLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SplashGuideLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0, no observable is ever registered, so onFieldChange
        // ignores every notification.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll sets 0x1, so hasPendingBindings is
     * true from creation until the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

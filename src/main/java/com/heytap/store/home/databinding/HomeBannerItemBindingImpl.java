/*
 * Binds the banner item layout, a LinearLayout root holding a Banner and its CircleIndicator. The
 * public constructor has mapBindings fill a 3-slot array (root at 0, banner at 1, indicator at 2),
 * and the private constructor casts those slots into the parent's fields. A single dirty flag
 * tracks whether a binding pass is pending; with no data bound, a pass only clears it.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * The type Home banner item binding impl.
 */
public class HomeBannerItemBindingImpl extends HomeBannerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Any non-zero value means pending, so hasPendingBindings treats -1, which has all bits set,
     * the same as the 1 that invalidateAll writes.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }

    /**
     * Instantiates a new Home banner item binding impl.
     *
     * @param component the component
     * @param view      the view
     */
    public HomeBannerItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private HomeBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Banner) bindings[1], (CircleIndicator) bindings[2]);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidate all.
     */
    public void invalidateAll() {
        // Setting the flag under the lock keeps it consistent with executeBindings, which clears
        // it under the same lock.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Has pending bindings boolean.
     *
     * @return the boolean
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Execute bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}

/*
 * Binds the band fragment layout, whose FrameLayout root holds a refresh layout, a RecyclerView
 * and a bottom text view. mapBindings fills a 4-slot array from the id table with the root in slot
 * 0, and the private constructor passes those slots on to the parent's fields. The only state is
 * the dirty flag: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * nothing else is bound.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The type Home band fragment layout binding impl.
 */
public class HomeBandFragmentLayoutBindingImpl extends HomeBandFragmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the array indices cast in the private constructor; for
        // example sw_layout at slot 1 becomes swLayout.
        sViewsWithIds.put(R.id.sw_layout, 1);
        sViewsWithIds.put(R.id.recyclerView_home_fragment, 2);
        sViewsWithIds.put(R.id.bottom_empty, 3);
    }

    /**
     * Instantiates a new Home band fragment layout binding impl.
     *
     * @param component the component
     * @param view      the view
     */
    public HomeBandFragmentLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private HomeBandFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root lands in slot 0 and is exposed as flMain rather than through a separate
        // rootView field.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (FrameLayout) bindings[0], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        this.flMain.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidate all.
     */
    public void invalidateAll() {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    /**
     * Execute bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            // No view here depends on data, so a pass only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }
}

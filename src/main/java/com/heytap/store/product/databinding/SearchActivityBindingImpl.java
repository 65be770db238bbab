/*
 * Implements the search activity binding around one nested binding for the included search bar, so
 * every lifecycle step is passed down to that child. Construction maps the view tree, include
 * included, into a four-slot array, registers the child binding and invalidates both. From then
 * on, invalidation, pending checks, lifecycle owner changes and binding execution run on this
 * object first and then on searchBar. The parent has no variables of its own.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.BR;
import com.heytap.store.product.R;

/**
 * The views of search_activity are found by id, the included layouts by their tags; the layout has no variables.
 */
public class SearchActivityBindingImpl extends SearchActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is the included search_bar binding, and 2 and 3 are the
        // views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under slot 0 and is found by the tag search_bar. It fills slot 1 and is
        // inflated from R.layout.search_bar.
        sIncludes.setIncludes(0,
            new String[] {"search_bar"},
            new int[] {1},
            new int[] {R.layout.search_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_container, 2);
        sViewsWithIds.put(R.id.nss_bubble, 3);
    }

    public SearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the leaf bindings in this package, this one passes 1 as its local field count.
        super(bindingComponent, root, 1
            , (com.heytap.store.product.views.NssBubbleView) bindings[3]
            , (com.heytap.store.product.databinding.SearchBarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Links the included binding to this one as its child, so the child's rebind requests are
        // routed through this parent instead of being scheduled separately.
        setContainedBinding(this.searchBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding dirty. The child is invalidated as well, so a single
                // rebind pass refreshes both.
                mDirtyFlags = 0x2L;
        }
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar also counts, so callers see the state of the whole
        // tree.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner, keeping the parent and child tied to one
        // lifecycle.
        searchBar.setLifecycleOwner(lifecycleOwner);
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
        // The child runs after this binding's flag is cleared, inside the same pass, so its views
        // are refreshed together with the parent's.
        executeBindingsOn(searchBar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

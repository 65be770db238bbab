/*
 * Binds the search preview screen's layout to the base class's view fields without binding any
 * data. The public constructor has mapBindings fill an 11-slot array: slot 0 is the root and slots
 * 1 to 10 hold the views listed in sViewsWithIds. The private constructor passes those views to
 * the base class. After that the dirty-flag cycle only marks the binding pending and clears it
 * again: invalidateAll sets a bit and requests a rebind, executeBindings resets it, and
 * hasPendingBindings reports whether a bit is still set.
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
 * The views of search_preview_fragment are found by id; the layout has no variables.
 */
public class SearchPreviewFragmentBindingImpl extends SearchPreviewFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_history_area, 1);
        sViewsWithIds.put(R.id.clear_history_button, 2);
        sViewsWithIds.put(R.id.search_history_content, 3);
        sViewsWithIds.put(R.id.recent_seen_area, 4);
        sViewsWithIds.put(R.id.recent_seen_content, 5);
        sViewsWithIds.put(R.id.recommend_suggested_link_layout, 6);
        sViewsWithIds.put(R.id.rv_recommend_suggested_link, 7);
        sViewsWithIds.put(R.id.recommend_word_line, 8);
        sViewsWithIds.put(R.id.recommend_word_layout, 9);
        sViewsWithIds.put(R.id.rv_recommend_suggested_word, 10);
    }

    public SearchPreviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, the root plus the ten ids above; mapBindings walks the tree under
        // root and puts each found view in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SearchPreviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The views follow the base class's parameter
        // order, not slot order, so slot 2 comes first and the root, slot 0, comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        ((View) bindings[0]).setTag(null);
        // Lets a later lookup of the binding from the root view find this instance.
        setRootTag(root);
        // Starts with a pass pending, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, since no variable has a bit of its own.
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
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is watched, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the fragment_comments_details binding by mapping its views into a six-slot array and
 * handing them to the abstract parent; no expressions are bound. Slot 0 is the LinearLayout root,
 * and slots 1 to 5 are looked up through the ids in sViewsWithIds. invalidateAll sets the single
 * dirty bit and schedules a rebind, and executeBindings just clears it.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.community.common.ui.widget.StateLayout;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.ui.widget.CommentView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentCommentsDetailsBindingImpl extends FragmentCommentsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the constructor later casts, from toolbar at 1 through
        // commentView at 5.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.state_layout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.comment_recycler_view, 4);
        sViewsWithIds.put(R.id.commentView, 5);
    }
    @NonNull
    private final LinearLayout rootView;

    public FragmentCommentsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover the root plus the five views mapped by id. Adding another view mapped by
        // id would need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCommentsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (CommentView) bindings[5]
            , (SmartRefreshLayout) bindings[3]
            , (StateLayout) bindings[2]
            , (COUIToolbar) bindings[1]
            );
        this.rootView = (LinearLayout) bindings[0];
        // The root's mapping tag is removed before setRootTag ties this binding to the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because full invalidation is the only dirty condition.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll and hasPendingBindings use keeps
            // their view of the flags consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

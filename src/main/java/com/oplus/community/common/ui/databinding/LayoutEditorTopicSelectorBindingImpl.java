/*
 * Concrete binding for the topic selector. mapBindings fills three slots: the root LinearLayout at
 * 0, and the button and list at 1 and 2 from sViewsWithIds. The button and list go to the parent,
 * while the root is held privately as mboundView0. The layout binds no variables, so dirty
 * tracking is a single bit that invalidateAll sets and executeBindings clears without updating any
 * view.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.button.COUIButton;
import com.oplus.community.common.ui.R;

public class LayoutEditorTopicSelectorBindingImpl extends LayoutEditorTopicSelectorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * add_topic maps to slot 1 and topic_list to slot 2. These slots must match the casts in the
     * private constructor, and mapBindings receives 3 to hold them plus the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.add_topic, 1);
        sViewsWithIds.put(R.id.topic_list, 2);
    }

    public LayoutEditorTopicSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutEditorTopicSelectorBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,
                (COUIButton) bindings[1],
                (RecyclerView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag read during mapping before setRootTag ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        // Ignores both the id and the value and reports success for any variable.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

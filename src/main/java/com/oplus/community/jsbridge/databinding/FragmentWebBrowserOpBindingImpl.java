/*
 * Binding implementation for fragment_web_browser_op. It maps the root plus six id-bearing child
 * views into a seven-slot array and passes them, cast, to the parent constructor. No variables are
 * bound. The dirty flag is set to one bit on creation and cleared when the bindings execute.
 */
package com.oplus.community.jsbridge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.button.COUILoadingButton;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.community.common.ui.widget.CustomWebView;
import com.oplus.community.jsbridge.R;

public class FragmentWebBrowserOpBindingImpl extends FragmentWebBrowserOpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is reserved for the
        // root, so the indexes start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tips_layout, 2);
        sViewsWithIds.put(R.id.url_text, 3);
        sViewsWithIds.put(R.id.open_with_browser, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public FragmentWebBrowserOpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root plus the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWebBrowserOpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, not the slot numbers. For example, bindings[4] is
        // the open-with-browser button and goes second, while bindings[1], the toolbar, goes
        // fifth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garberex.appcompat.button.COUILoadingButton) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.garberex.appcompat.toolbar.COUIToolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.oplus.community.common.ui.widget.CustomWebView) bindings[5]
            );
        // Only the root's tag is cleared, because the child views are found by id and carry no
        // binding tag.
        this.clWebView.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with the single dirty bit set.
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
            // Reports pending work from construction or invalidateAll until executeBindings resets
            // the flag.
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
        // No variables exist, so executing the bindings only marks them clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

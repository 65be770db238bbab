/*
 * Concrete binding for rn_updata_layout_fragment: it resolves eight views and sets fonts on the
 * two error texts, regular for the description and medium 500 for the hint. The constructor maps
 * the hierarchy, clears lookup tags, registers itself on the root and calls invalidateAll. That
 * call sets the dirty flag and requests a rebind. executeBindings later takes and clears the flag
 * under synchronized(this) and applies the fonts when bit 0x1 was set. No variables or observable
 * fields exist, so fonts are the only work done on each pass.
 */
package com.ixlalor.store.react.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.ixlalor.store.react.base.R;

public class RnUpdataLayoutFragmentBindingImpl extends RnUpdataLayoutFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root container, and slots 1 and 2 are the two text views found by tag. The
        // skeleton frame, for example, lands in slot 4.
        sViewsWithIds.put(R.id.layout_rn_content, 3);
        sViewsWithIds.put(R.id.fly_rn_skeleton, 4);
        sViewsWithIds.put(R.id.layout_error, 5);
        sViewsWithIds.put(R.id.iv_error, 6);
        sViewsWithIds.put(R.id.btn_refresh, 7);
    }

    /**
     * -1 marks every bit dirty until the constructor narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RnUpdataLayoutFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, two tagged text views and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RnUpdataLayoutFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Removes the lookup tags from these views once they have been resolved.
        this.container.setTag(null);
        this.tvErrorDes.setTag(null);
        this.tvErrorHint.setTag(null);
        // Attaches this binding to the root so it can be retrieved from the root later.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flag together under the lock means a concurrent invalidateAll
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                FontBindingAdapter.bindOppoFont(this.tvErrorDes, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
                // Unlike the description text, the hint gets the medium 500 weight.
                FontBindingAdapter.bindOppoFont(this.tvErrorHint, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
    }
}

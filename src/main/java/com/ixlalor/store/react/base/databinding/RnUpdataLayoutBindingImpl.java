/*
 * Concrete binding for rn_updata_layout: it resolves the ten views and applies one sans regular
 * font to the three text views. Construction maps the hierarchy into an array and hands its slots
 * to the base constructor. It then clears the lookup tags, registers the binding on the root and
 * marks it dirty. The dirty flag is the shared state, guarded by synchronized(this): invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings takes and clears it before applying
 * fonts. The layout has no variables or observable fields, so every rebind just repeats the font
 * setup.
 */
package com.ixlalor.store.react.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.ixlalor.store.react.base.R;

public class RnUpdataLayoutBindingImpl extends RnUpdataLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root container, and slots 1
        // to 3 are the text views, which mapBindings locates by their binding tags rather than by
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_rn_content, 4);
        sViewsWithIds.put(R.id.layout_loading, 5);
        sViewsWithIds.put(R.id.pb, 6);
        sViewsWithIds.put(R.id.layout_error, 7);
        sViewsWithIds.put(R.id.iv_error, 8);
        sViewsWithIds.put(R.id.btn_refresh, 9);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to
     * exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    public RnUpdataLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root, three tagged text views and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RnUpdataLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, so the views do not keep them
        // after binding.
        this.container.setTag(null);
        this.tvErrorDes.setTag(null);
        this.tvErrorHint.setTag(null);
        this.tvLoading.setTag(null);
        // Stores this binding on the root, so a later lookup of the root's binding returns this
        // instance.
        setRootTag(root);
        // Schedules the first binding pass; that pass is what applies the fonts.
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
            // Snapshot and reset under the lock. An invalidateAll that arrives after this point
            // leaves the flag set again, so another pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                FontBindingAdapter.bindOppoFont(this.tvErrorDes, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
                FontBindingAdapter.bindOppoFont(this.tvErrorHint, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
                FontBindingAdapter.bindOppoFont(this.tvLoading, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}

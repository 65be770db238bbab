/*
 * Binds the coupon_tag_item layout, which has no variables; its only effect is to set a font on
 * the tag text. The public constructor maps the root's views into a two-slot array, with slot 0
 * holding the ConstraintLayout root and slot 1 the tag text view. The private constructor then
 * clears the view tags, records this binding on the root and schedules a first bind. The only
 * shared state is mDirtyFlags, guarded by this. invalidateAll sets it, hasPendingBindings tests
 * it, and executeBindings reads and clears it under the lock before applying the font outside it.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;

public class CouponTagItemBindingImpl extends CouponTagItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so a bind counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CouponTagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array; null includes and id maps mean no included layouts
        // and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CouponTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags once mapping has read them.
        this.mboundView0.setTag(null);
        this.tvTag.setTag(null);
        // Stores this binding on the root so a later bind(view) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of OR-ing them, because bit 0 is the only flag this
            // binding uses.
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a bind is pending, for example straight after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means an invalidateAll that arrives during binding is kept
            // for the next pass and not lost.
            mDirtyFlags = 0;
        }
        // bit 0 is only set by invalidateAll, i.e. on the initial bind
        if ((dirtyFlags & 0x1L) != 0) {
            // Later passes with clear flags leave the view as it is, so the font is applied once
            // per invalidation.
            FontBindingAdapter.bindOppoFont(this.tvTag, OppoFont.SANS_TEXT_MEDIUM_500);
        }
    }
}

/*
 * Binds the banner item content layout and applies fixed fonts to its text views and buy button.
 * The public constructor has mapBindings fill a 12-slot array: slots 9 to 11 come from the id
 * table, slot 0 is the ConstraintLayout root, and slots 1 to 8 hold the views that carry binding
 * expressions. The constructor's invalidateAll schedules a pass. executeBindings then reads and
 * clears the dirty flag under the lock and, when bit 0 is set, sets a font on each of the eight
 * views.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.home.R;

/**
 * The type Home banner item content binding impl.
 */
public class HomeBannerItemContentBindingImpl extends HomeBannerItemContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions are looked up by id here. Their slots start at 9
        // so they do not collide with slots 1 to 8.
        sViewsWithIds.put(R.id.iv_cover, 9);
        sViewsWithIds.put(R.id.cl_bank, 10);
        sViewsWithIds.put(R.id.iv_bank, 11);
    }

    /**
     * Instantiates a new Home banner item content binding impl.
     *
     * @param component the component
     * @param view      the view
     */
    public HomeBannerItemContentBindingImpl(@Nullable DataBindingComponent component,
            @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private HomeBannerItemContentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order; for example tvSlogan is
        // slot 1 and tvTitle is slot 2.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[9], (AppCompatButton) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // Each view reached through a binding tag has that tag cleared once its slot has been
        // filled.
        this.bankDec.setTag((Object) null);
        this.bankTitle.setTag((Object) null);
        this.clyContent.setTag((Object) null);
        this.tvBuyButton.setTag((Object) null);
        this.tvCurrentPrice.setTag((Object) null);
        this.tvDesc.setTag((Object) null);
        this.tvOriginalPrice.setTag((Object) null);
        this.tvSlogan.setTag((Object) null);
        this.tvTitle.setTag((Object) null);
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
        return true;
    }

    /**
     * Execute bindings.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and then zeroing the flag under the lock splits any concurrent invalidateAll
            // two ways: one that lands before the copy is handled in this pass, and one that lands
            // after it schedules a new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0 is the only flag. After invalidateAll the value is 1, so 1 & 1 is non-zero and all
        // eight fonts are set; a later pass that sees 0 skips them.
        if ((dirtyFlags & 1L) != 0L) {
            FontBindingAdapter.bindOppoFont(this.bankDec, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.bankTitle, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvBuyButton, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(this.tvCurrentPrice, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(this.tvDesc, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvOriginalPrice, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(this.tvSlogan, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvTitle, OppoFont.SANS_TEXT_MEDIUM_500);
        }
    }
}

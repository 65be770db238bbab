/*
 * Maps the nine views of the promotion layout and, having no variables, does only one thing on
 * binding: it applies fonts. The title gets the medium 500 weight and the promotion title, the
 * button and the content text get the regular weight. mDirtyFlags links invalidateAll and
 * executeBindings. The constructor calls invalidateAll, so the fonts are applied on the first pass
 * and again after each later invalidateAll.
 */
package com.heytap.store.message.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.message.impl.R;

public class WhatsappPromotionLayoutBindingImpl extends WhatsappPromotionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have no binding expressions, so they are found by id into slots 5 to 8.
        // Slots 1 to 4 are the text views and slot 0 is the root, which gives the 9 slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.spread_container, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.cl_bt, 7);
        sViewsWithIds.put(R.id.iv_join_now, 8);
    }

    /**
     * Starting at -1 sets every bit, so the first pass applies the fonts.
     */
    private long mDirtyFlags = -1L;

    public WhatsappPromotionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WhatsappPromotionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (ShapeableImageView) bindings[6]
                , (LinearLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        // llPromotion is the root view here, so its tag is cleared along with the tags of the text
        // views.
        this.llPromotion.setTag(null);
        this.promotionTitle.setTag(null);
        this.tvButton.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and it marks the font step as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means an invalidateAll that races
            // with this pass is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the flags at 1 after construction, 1 & 0x1 is nonzero and the fonts are applied.
        // With the flags at 0, the pass does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.bindOppoFont(this.promotionTitle, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvButton, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvContent, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            // The title alone gets the medium weight, unlike the other three views.
            FontBindingAdapter.bindOppoFont(this.tvTitle, OppoFont.SANS_TEXT_MEDIUM_500);
        }
    }
}

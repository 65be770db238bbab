/*
 * Binds the empty-state page layout, a frame root that holds an image and a tip text, and takes no
 * data variables. Its only work is to apply the medium-weight text font to the tip once the view
 * is first bound, or again after invalidateAll. mDirtyFlags is the shared state between the
 * methods: invalidateAll sets it and requests a rebind, and executeBindings reads it and clears it
 * under the same lock.
 */
package com.heytap.store.message.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.message.impl.R;

public class MessagePageEmptyBindingImpl extends MessagePageEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_img has no binding expression, so it is found by id into slot 2. Slot 0 is the root
        // and slot 1 is the tagged tip text, which gives the 3 slots passed to mapBindings.
        sViewsWithIds.put(R.id.iv_img, 2);
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starting with every bit set means the first executeBindings pass sees pending work even
     * before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public MessagePageEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MessagePageEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the tags mapBindings used to find these views, because the views are already held
        // in fields.
        this.mboundView0.setTag(null);
        this.tvMessageTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, and it marks the font step as pending.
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
            // Taking the snapshot and clearing it inside the lock means an invalidateAll that
            // races with this pass sets the bit again and is handled on the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 1, so 1 & 0x1 is nonzero and the font is applied. A
        // later pass with nothing invalidated sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            FontBindingAdapter.bindOppoFont(this.tvMessageTip, OppoFont.SANS_TEXT_MEDIUM_500);
        }
    }
}

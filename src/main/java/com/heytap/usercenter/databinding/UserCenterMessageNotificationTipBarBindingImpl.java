/*
 * Applies a fixed medium-weight font to the tip bar's action button and message text. The layout
 * has no variables or observable fields, so the only dirty bit is 0x1, which invalidateAll sets,
 * and executeBindings does work only when it takes that bit.
 */
package com.heytap.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.R;

public class UserCenterMessageNotificationTipBarBindingImpl extends UserCenterMessageNotificationTipBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the close icon is found by id, into slot 3; the root (0), message text (1) and
        // button (2) are found through binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.iv_tip_close_user_center, 3);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public UserCenterMessageNotificationTipBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserCenterMessageNotificationTipBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so no registration slot ever exists for
        // onFieldChange to report on.
        super(bindingComponent, root, 0
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[3]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.btnEnableNowUserCenter.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTipTextUserCenter.setTag(null);
        setRootTag(root);
        // Schedules the first pass that applies the fonts.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change can trigger a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a concurrent invalidateAll sets the bit
            // again for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first bind and after each invalidateAll; a pass with no new invalidation
        // changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.btnEnableNowUserCenter, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTipTextUserCenter, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
    }
}

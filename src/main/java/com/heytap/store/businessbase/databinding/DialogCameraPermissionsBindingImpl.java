/*
 * Concrete binding for the camera-permission dialog. It has no variables and no observed fields,
 * so its only job is to set fonts on the button and the content text. The constructor collects the
 * four views, clears their tags and calls invalidateAll. That single dirty bit makes the first
 * executeBindings apply the fonts and then leaves nothing pending.
 */
package com.heytap.store.businessbase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.heytap.store.businessbase.R;
import com.heytap.store.businessbase.font.OppoFont;

public class DialogCameraPermissionsBindingImpl extends DialogCameraPermissionsBinding {

    // Views
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The close icon has an id but no binding expressions, so it is placed by id into slot 3
        // of the four-slot array.
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    // Dirty
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout mboundView0;

    public DialogCameraPermissionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    private DialogCameraPermissionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 for the root FrameLayout, 1 for the content text, 2 for the button and 3 for
        // the close icon. The count of zero means no observable fields are registered.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[2],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[1]
        );

        btn.setTag(null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        tvContent.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Only invalidateAll sets bit 0, so the fonts are reapplied only on a full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            FontBindingAdapter.bindOppoFont(btn, OppoFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindOppoFont(tvContent, OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to report.
        return false;
    }

}

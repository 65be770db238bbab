/*
 * Binds a colour-picker entity to one circular image. The FrameLayout root and the ivColor image
 * are the two collected views, and executeBindings hands the entity's colour URL and placeholder
 * to the circle-image adapter. A dirty-bit word guarded by the instance lock records 0x1 when
 * setEntity or setVariable replaces the entity and 0x2 for a full refresh from invalidateAll.
 * executeBindings reads and clears that word and rebinds when either bit is set.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.BR;

public class ItemProductListColorPickerBindingImpl extends ItemProductListColorPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means a new entity and 0x2 a full refresh; zero means nothing is pending.
     */
    private long mDirtyFlags;

    @NonNull
    private final FrameLayout mboundView0;

    public ItemProductListColorPickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemProductListColorPickerBindingImpl(DataBindingComponent bindingComponent,
                                                  View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.ivColor.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit, which the 0x3 mask in
            // executeBindings still covers.
            mDirtyFlags = 2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.entity returns false without touching state.
        if (BR.entity == variableId) {
            setEntity((com.heytap.store.product.entity.ProductColorPickerEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable com.heytap.store.product.entity.ProductColorPickerEntity Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step lets a setEntity that arrives mid-pass
        // schedule its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.heytap.store.product.entity.ProductColorPickerEntity entity = mEntity;
        java.lang.String entityColorUrl = null;
        android.graphics.drawable.Drawable entityColorPlaceHolder = null;

        // With a null entity the URL and placeholder stay null but are still passed on, so the
        // image is rebound with nothing to load.
        if ((dirtyFlags & 0x3L) != 0) {


                if (entity != null) {
                    // read entity.colorUrl
                    entityColorUrl = entity.getColorUrl();
                    // read entity.colorPlaceHolder
                    entityColorPlaceHolder = entity.getColorPlaceHolder();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One placeholder drawable fills both drawable arguments.
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindCircleUrl(this.ivColor, entityColorUrl, entityColorPlaceHolder, entityColorPlaceHolder);
        }
    }

    /* flag mapping
        flag 0 (0x1L): entity
    flag mapping end*/
}

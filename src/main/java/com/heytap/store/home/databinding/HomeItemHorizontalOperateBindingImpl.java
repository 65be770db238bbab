/*
 * Concrete binding for a layout that wraps one included item layout and has no variables of its
 * own. Its job is to keep the nested binding in step: invalidation, pending-work checks, the
 * lifecycle owner and each binding pass are all forwarded to layoutOperate, and changes the nested
 * binding reports set this binding's own dirty bit.
 */
package com.heytap.store.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.store.home.BR;
import com.heytap.store.home.R;

@SuppressWarnings("unchecked")
public class HomeItemHorizontalOperateBindingImpl extends HomeItemHorizontalOperateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots are reserved: index 0 is the root, which includes the item layout, and the
        // include fills slot 1 of the mapped array, where the constructor reads layoutOperate.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"home_item_horizontal_operate_item"},
            new int[] {1},
            new int[] {R.layout.home_item_horizontal_operate_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeItemHorizontalOperateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeItemHorizontalOperateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single watched field, the nested binding itself, as local field 0.
        super(bindingComponent, root, 1
            , (com.heytap.store.home.databinding.HomeItemHorizontalOperateItemBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers layoutOperate as local field 0, so the changes it reports reach onFieldChange
        // case 0.
        setContainedBinding(this.layoutOperate);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so one call refreshes both layouts.
        layoutOperate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the nested binding counts as pending here as well, so callers checking
        // only this binding still see it.
        if (layoutOperate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes with the same lifecycle owner as this one.
        layoutOperate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOperate((com.heytap.store.home.databinding.HomeItemHorizontalOperateItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOperate(com.heytap.store.home.databinding.HomeItemHorizontalOperateItemBinding LayoutOperate, int fieldId) {
        // Only BR._all marks the nested binding dirty; other ids are ignored and no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's pending work inside this pass, after this
        // binding's own flag has been cleared.
        executeBindingsOn(layoutOperate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOperate
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for one review-form entry. mapBindings walks the root once into eleven slots;
 * the views registered by id are cast and passed to OrderReviewEditItemBinding, and the root's tag
 * is cleared and then set to this binding. The layout has no variables. The dirty flag is set by
 * invalidateAll and cleared by executeBindings, and hasPendingBindings reports it.
 */
package com.heytap.store.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.order.BR;
import com.heytap.store.order.R;

/**
 * The views of order_review_edit_item are found by id; the layout has no variables.
 */
public class OrderReviewEditItemBindingImpl extends OrderReviewEditItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 10 in layout order, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_product_img, 1);
        sViewsWithIds.put(R.id.order_product_title, 2);
        sViewsWithIds.put(R.id.order_product_rating_point, 3);
        sViewsWithIds.put(R.id.order_product_rating_point_desc, 4);
        sViewsWithIds.put(R.id.order_product_review_content, 5);
        sViewsWithIds.put(R.id.order_product_review_pics, 6);
        sViewsWithIds.put(R.id.order_review_identity_check_box, 7);
        sViewsWithIds.put(R.id.identity_type, 8);
        sViewsWithIds.put(R.id.identity_tip, 9);
        sViewsWithIds.put(R.id.order_review_identity_explain_bt, 10);
    }

    public OrderReviewEditItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, the root plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OrderReviewEditItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order. identityTip is slot 9 and identityType
        // slot 8, so bindings[9] and bindings[8] come first, then orderProductImg from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.heytap.store.order.views.widgets.ExhibitionView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so later lookups on the same view return this instance.
        setRootTag(root);
        // Leaves the binding marked dirty, so one binding pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0 and this 1 are written after the all-bits initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no views to update, so it only clears the pending mark.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

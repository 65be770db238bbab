/*
 * Fills the pop-up's title, description and rate-now texts from an NPSVModel and hooks its close
 * icon and rate-now text up to the model. setData stores the model and raises bit 0x1, and the
 * constructor's invalidateAll has already raised 0x2. executeBindings takes and clears both under
 * the lock and, when a model is present, writes all three texts and both listeners together. The
 * text holders are read with get() once per pass. Because onFieldChange always returns false,
 * later changes inside them appear only after setData or invalidateAll.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.BR;
import com.heytap.store.product.R;

/**
 * The views of nps_popwindow_layout are found by id; the survey's title, description and rate-now texts come from data,
 * the close icon calls data.closeClick() and the rate-now text data.showClick().
 */
public class NpsPopwindowLayoutBindingImpl extends NpsPopwindowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 through 5. The root, slot 0, has no id entry and is passed as
        // clNpsPadding, while cl_nps in slot 1 becomes clNps.
        sViewsWithIds.put(R.id.cl_nps, 1);
        sViewsWithIds.put(R.id.nps_close, 2);
        sViewsWithIds.put(R.id.nps_desc, 3);
        sViewsWithIds.put(R.id.nps_rate_now, 4);
        sViewsWithIds.put(R.id.nps_title, 5);
    }

    public NpsPopwindowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NpsPopwindowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass; without a model, it changes nothing on screen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // On the first call, this replaces the field's all-ones starting value with 0x2.
                mDirtyFlags = 0x2L;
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
        // Only BR.data is handled; other ids return false and change nothing.
        if (BR.data == variableId) {
            setData((com.heytap.store.product.viewmodels.category.NPSVModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is stored but skipped by the next pass, so texts and listeners from the
     * previous model stay in place.
     */
    public void setData(@Nullable com.heytap.store.product.viewmodels.category.NPSVModel data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping and clearing under the lock keeps a concurrent setData from being lost; it
            // raises a new bit and another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.heytap.store.product.viewmodels.category.NPSVModel data = mData;
        // The mask 0x3 covers the two bits this class sets: 0x1 from setData and 0x2 from
        // invalidateAll. The all-ones starting value passes it too.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // so repeated passes with the same model do little.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.npsTitle, data.getTitle().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.npsDesc, data.getDesc().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.npsRateNow, data.getUriText().get());
            // Both lambdas capture the local data, so taps reach the model bound in this pass
            // until a later pass replaces the listeners.
            this.npsClose.setOnClickListener(v -> data.closeClick());
            this.npsRateNow.setOnClickListener(v -> data.showClick());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the picker's confirm text and root bottom padding in step with two ObservableFields of the
 * data variable. setData and changes to either field set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-registers on the current fields and updates
 * only the parts whose bits are set. Bit 0 stands for the confirm text field, bit 1 for the
 * padding field, bit 2 for the data variable and bit 3 for a full invalidation.
 */
package com.heytap.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.heytap.store.BR;
import com.heytap.store.R;
import com.heytap.store.viewmodel.DialogCountryPickerVModel;

/**
 * Binds the country picker to DialogCountryPickerVModel: the confirm text and the bottom padding
 * kept free for the navigation bar.
 */
public class DialogCountryPickerLayoutBindingImpl extends DialogCountryPickerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is looked up by id, into slot 2 of the three-slot array that
        // mapBindings fills; slots 0 and 1 hold the root and the confirm button.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCountryPickerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogCountryPickerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the observable registrations 0 and 1 used by executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.data == variableId) {
            setData((DialogCountryPickerVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DialogCountryPickerVModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 2 (0x4) is in both masks of executeBindings, so a new data variable refreshes
            // both the text and the padding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two registered fields and whole-object notifications count. ObservableField.set
        // reports BR._all, so a padding change sets 0x2 and reaches only the padding block.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that lands during
            // binding sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogCountryPickerVModel data = mData;
        ObservableField<String> dataPickerConfirm = null;
        ObservableField<Integer> dataPaddingBottom = null;
        if (data != null) {
            dataPickerConfirm = data.getPickerConfirm();
            dataPaddingBottom = data.getPaddingBottom();
        }
        // 0xd covers bits 0, 2 and 3: a new confirm text, a new data variable or a full
        // invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
            updateRegistration(0, dataPickerConfirm);
            TextViewBindingAdapter.setText(this.btnConfirm, dataPickerConfirm != null ? dataPickerConfirm.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            updateRegistration(1, dataPaddingBottom);
            // safeUnbox turns a missing data variable, field or value into 0, so the root then
            // gets no bottom padding.
            int bottom = androidx.databinding.ViewDataBinding.safeUnbox(dataPaddingBottom != null ? dataPaddingBottom.get() : null);
            this.mboundView0.setPadding(0, 0, 0, bottom);
        }
    }
    /**
     * Starts with every bit set, so bindings count as pending from creation; the constructor's
     * invalidateAll narrows this to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the report-submit binding. The constructor resolves the reason field, the limit tips
 * and the submit button by id into fixed slots and tags the root. It accepts one variable, the
 * view model, which it only stores. The dirty flag is a single bit: it is set on invalidateAll and
 * cleared in executeBindings, which has no views to update.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.BR;
import com.oplus.community.data.viewmodel.CommonViewModel;

/**
 * The layout binds no expressions; the fragment reads the views and sets the view model itself.
 */
public class FragmentCommonReportSubmitBindingImpl extends FragmentCommonReportSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.oplus.community.common.ui.R.id.report_reason, 1);
        sViewsWithIds.put(com.oplus.community.common.ui.R.id.limit_tips, 2);
        // These values give each view's slot in the bindings array. Slot 0 is the root, so the
        // mapBindings count below is 4.
        sViewsWithIds.put(com.oplus.community.common.ui.R.id.submit, 3);
    }

    private long mDirtyFlags = -1L;

    public FragmentCommonReportSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 1 to 3 from the id map and slot 0 with the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCommonReportSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts rely on the slot numbers in sViewsWithIds. If the map were renumbered, each
        // view would be cast from the wrong slot.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[3]
        );
        ((android.view.View) bindings[0]).setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the bit makes hasPendingBindings true until the next executeBindings.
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
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((CommonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CommonViewModel ViewModel) {
        // Only the field changes: no dirty bit is set and no rebind or property notice follows,
        // because no view here depends on the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}

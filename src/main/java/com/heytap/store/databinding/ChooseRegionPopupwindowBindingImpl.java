/*
 * Keeps six observable fields of a ChooseRegionVModel bound to the popup's views through one bit
 * mask. Bits 0 to 5 mark a changed field, bit 6 a new view model and bit 7 a full rebind. setData,
 * onFieldChange and invalidateAll set these bits, and executeBindings reads and clears them,
 * redoing only the views whose mask matches. updateRegistration keeps each field's listener on the
 * current observable, so a set() on it comes back through onFieldChange, and mDirtyFlags is
 * touched only under the binding's lock.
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
import com.heytap.store.viewmodel.ChooseRegionVModel;

/**
 * Binds the region popup to ChooseRegionVModel: title, content, button texts, privacy text and
 * whether the confirm button can be pressed.
 */
public class ChooseRegionPopupwindowBindingImpl extends ChooseRegionPopupwindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get slots 8 and 9 in the bindings array; slot 0 is the
        // root and 1 to 5 are the views bound by expressions below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_check, 8);
        sViewsWithIds.put(R.id.tv_or, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChooseRegionPopupwindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChooseRegionPopupwindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable fields this binding can register, matching ids 0 to 5 in
        // updateRegistration.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags the layout carried marks these views as taken over by the binding.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.content.setTag(null);
        this.tvPrivacy.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start of mDirtyFlags with bit 7 and schedules the first binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // Only the data variable is known here; any other id returns false, so the caller can tell
        // it was not set.
        if (BR.data == variableId) {
            setData((ChooseRegionVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ChooseRegionVModel Data) {
        this.mData = Data;
        synchronized(this) {
            // bit 6 is in every field mask, so a new view model re-reads all six observables
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration below; each marks its own bit
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class to request a rebind; changes to other properties
            // are ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseRegionVModel data = mData;
        ObservableField<String> dataTitle = null;
        ObservableField<String> dataContent = null;
        ObservableField<String> dataConfirmButtonText = null;
        ObservableField<String> dataCancelButtonText = null;
        ObservableField<?> dataPrivacyText = null;
        ObservableField<Boolean> dataClickable = null;
        // With no view model, every observable stays null: the texts are cleared, the
        // registrations dropped and the cancel button disabled.
        if (data != null) {
            dataTitle = data.getTitle();
            dataContent = data.getContent();
            dataConfirmButtonText = data.getConfirmButtonText();
            dataCancelButtonText = data.getCancelButtonText();
            dataPrivacyText = data.getPrivacyText();
            dataClickable = data.getClickable();
        }
        // Each mask is the field's own bit plus bits 6 and 7; a change to content alone sets 0x02,
        // so only the 0xc2 block runs.
        if ((dirtyFlags & 0xc1L) != 0) {
            updateRegistration(0, dataTitle);
            TextViewBindingAdapter.setText(this.title, dataTitle != null ? dataTitle.get() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            updateRegistration(1, dataContent);
            TextViewBindingAdapter.setText(this.content, dataContent != null ? dataContent.get() : null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            updateRegistration(2, dataConfirmButtonText);
            TextViewBindingAdapter.setText(this.confirmButton, dataConfirmButtonText != null ? dataConfirmButtonText.get() : null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            updateRegistration(3, dataCancelButtonText);
            TextViewBindingAdapter.setText(this.cancelButton, dataCancelButtonText != null ? dataCancelButtonText.get() : null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            updateRegistration(4, dataPrivacyText);
            Object privacy = dataPrivacyText != null ? dataPrivacyText.get() : null;
            // The field's type is open, so only a CharSequence value is shown; any other value
            // clears the text.
            this.tvPrivacy.setText(privacy instanceof CharSequence ? (CharSequence) privacy : null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            updateRegistration(5, dataClickable);
            Boolean clickable = dataClickable != null ? dataClickable.get() : null;
            // The clickable value enables the cancelButton view; null unboxes to false.
            this.cancelButton.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(clickable));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a single CheckBox to an ItemFilterTagVModel and keeps it up to date. Each change sets a
 * bit in mDirtyFlags: 0x1 for name, 0x2 for checked, 0x4 for a new data object and 0x8 for
 * invalidateAll. executeBindings reads and clears the flags under the lock, re-registers the two
 * observable fields and, if any bit was set, rewrites the text, the checked state and the click
 * listener from the current data.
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
 * The views of item_filter_tag are found by id; the tag shows data.name and data.checked, and follows their changes
 * (local fields 0 and 1, flags 0x1 and 0x2); a tap calls data.onClick().
 */
public class ItemFilterTagBindingImpl extends ItemFilterTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    public ItemFilterTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views mapBindings collects; the root CheckBox is the only one and
        // lands at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemFilterTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields the base class tracks for this binding: name
        // (0) and checked (1).
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[0]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // This schedules the first bind, so a view with no data set yet still goes through
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, since any nonzero value makes
                // executeBindings rewrite everything anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning there has been a change since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false so that the caller knows
        // it was not set here.
        if (BR.data == variableId) {
            setData((com.heytap.store.product.viewmodels.category.ItemFilterTagVModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.heytap.store.product.viewmodels.category.ItemFilterTagVModel data) {
        this.mData = data;
        synchronized(this) {
            // Setting 0x4 marks the model as replaced. notifyPropertyChanged informs observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 for name and
        // 1 for checked.
        switch (localFieldId) {
            case 0 :
                return onChangeDataName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataName(androidx.databinding.ObservableField<java.lang.String> DataName, int fieldId) {
        // A set() on an ObservableField notifies with BR._all, so that is the only id that marks
        // the name dirty; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataChecked(androidx.databinding.ObservableBoolean DataChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a change arriving during this pass
            // sets fresh bits and schedules another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.heytap.store.product.viewmodels.category.ItemFilterTagVModel data = mData;
        // Registration runs on every pass, so setting a new data object moves the observers from
        // the old model's fields to the new one's; null data drops them.
        updateRegistration(0, data != null ? data.getName() : null);
        updateRegistration(1, data != null ? data.getChecked() : null);
        // Any dirty bit rewrites all three view properties together. With null data nothing is
        // written, so the box keeps its last values.
        if (dirtyFlags != 0 && data != null) {
            this.cbTag.setText(data.getName().get());
            this.cbTag.setChecked(data.getChecked().get());
            // The listener captures this pass's data, so a tap after setData reaches the new model
            // only once the next bind has run.
            this.cbTag.setOnClickListener(v -> data.onClick());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

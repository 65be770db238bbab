/*
 * Concrete binding for the poll option dialog content, which shows the poll option's text in the
 * TextView. Setting the option marks bit 0x2 dirty and requests a rebind. The next executeBindings
 * pass takes and clears the flags under the lock, then writes the option's text, or null when
 * there is no option. invalidateAll sets bit 0x4 to force a full pass.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.shorts.BR;

public class PollOptionDialogContentBindingImpl extends PollOptionDialogContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PollOptionDialogContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at 0 and the TextView at 1. No views are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PollOptionDialogContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings found these views by their layout tags, and clearing the tags afterwards
        // leaves the views untagged.
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind. It lies inside the 0x6 mask tested in
                // executeBindings, so the text is written even before any option is set.
                mDirtyFlags = 0x4L;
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
        // Any other id leaves both fields alone and returns false. A value of the wrong type for a
        // known id throws ClassCastException at the cast.
        if (BR.pollState == variableId) {
            setPollState((com.oplus.community.model.entity.PollState) variable);
        }
        else if (BR.pollOption == variableId) {
            setPollOption((com.oplus.community.model.entity.PollOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPollState(@Nullable com.oplus.community.model.entity.PollState PollState) {
        this.mPollState = PollState;
    }
    @Override
    public void setPollOption(@Nullable com.oplus.community.model.entity.PollOption PollOption) {
        this.mPollOption = PollOption;
        synchronized(this) {
            // Bit 0x2 marks the option as changed, and bits from earlier calls stay set until the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding are told of the change first, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.pollOption);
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
            // Copying and clearing inside one lock means a setter that runs during this pass marks
            // its bit on the fresh value and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.model.entity.PollOption pollOption = mPollOption;
        java.lang.String pollOptionText = null;

        // The 0x6 mask covers the option bit 0x2 and the full-rebind bit 0x4, but not bit 0x1.
        // Example: flags of 0x2 after setPollOption give 0x2 & 0x6 = 0x2, so the text is read.
        if ((dirtyFlags & 0x6L) != 0) {

                if (pollOption != null) {
                    // read pollOption.text
                    pollOptionText = pollOption.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the option is null, pollOptionText stays null and the TextView is given null
            // text.
            TextViewBindingAdapter.setText(this.text, pollOptionText);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

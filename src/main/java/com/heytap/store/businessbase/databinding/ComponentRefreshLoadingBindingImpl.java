/*
 * Binds a RefreshLoadingVModel to a loading footer made of a root FrameLayout, a circular progress
 * bar and a hint text view. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. The model's load-complete flag and refresh-hint text are
 * watched as local fields 0 and 1, so later changes inside the same model also reach the views.
 */
package com.heytap.store.businessbase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter;
import com.heytap.store.businessbase.BR;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.businessbase.viewmodel.RefreshLoadingVModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class ComponentRefreshLoadingBindingImpl extends ComponentRefreshLoadingBinding {

    // Views
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Dirty
    private long mDirtyFlags = -1L;

    public ComponentRefreshLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private ComponentRefreshLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 used by
        // updateRegistration and onFieldChange. The three slots are 0 for the root, 1 for the hint
        // text and 2 for the progress bar.
        super(bindingComponent, root, 2,
                (FrameLayout) bindings[0],
                (CircularProgressBar) bindings[2],
                (AppCompatTextView) bindings[1]
        );

        flMain.setTag(null);
        pb.setTag(null);
        tvHint.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags together means a change that lands during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        RefreshLoadingVModel data = mData;

        ObservableBoolean dataIsLoadCompleteObservableBoolean = null;
        boolean pbVisible = false;
        boolean tvHintVisible = false;

        ObservableField<String> dataRefreshHintObservableField = null;
        String tvHintText = null;

        // 0x0f is any bit, while 0x0d is bits 0, 2 and 3, so a hint-only change (0x2) skips
        // re-reading the load flag.
        if ((dirtyFlags & 0x0fL) != 0) {
            if ((dirtyFlags & 0x0dL) != 0) {
                if (data != null)
                    dataIsLoadCompleteObservableBoolean = data.isLoadComplete();
                // Registering on local field 0 follows whichever flag object the current model
                // holds, or drops the listener when there is none.
                updateRegistration(0, dataIsLoadCompleteObservableBoolean);

                // A missing model or flag counts as not complete, so the progress bar shows and
                // the hint stays invisible; once the flag is true the two swap.
                boolean isLoadComplete = dataIsLoadCompleteObservableBoolean != null && dataIsLoadCompleteObservableBoolean.get();
                pbVisible = !isLoadComplete;
                tvHintVisible = isLoadComplete;
            }
            if ((dirtyFlags & 0x0eL) != 0) {
                if (data != null)
                    dataRefreshHintObservableField = data.getRefreshHint();
                updateRegistration(1, dataRefreshHintObservableField);

                if (dataRefreshHintObservableField != null)
                    tvHintText = dataRefreshHintObservableField.get();
            }
        }
        if ((dirtyFlags & 0x0dL) != 0) {
            ViewBindingAdapter.bindVisibleOrInvisible(pb, pbVisible);
            ViewBindingAdapter.bindVisibleOrInvisible(tvHint, tvHintVisible);
        }
        // Only invalidateAll sets bit 3, so the hint font is applied on the first pass and not on
        // each data or hint change.
        if ((dirtyFlags & 0x08L) != 0) {
            FontBindingAdapter.bindOppoFont(tvHint, OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x0eL) != 0) {
            TextViewBindingAdapter.setText(tvHint, tvHintText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough, because bit 3 is in every mask checked by
            // executeBindings and the next pass redoes every view.
            mDirtyFlags = 8L;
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
        // Any id other than BR.data stores nothing and returns false.
        if (BR.data == variableId)
            setData((RefreshLoadingVModel) value);
        else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void setData(@Nullable RefreshLoadingVModel data) {
        mData = data;
        synchronized(this) {
            // Bit 2 alone selects both the visibility and the text branches, since 0x4 & 0x0d and
            // 0x4 & 0x0e are both non-zero, while the font branch (0x08) is skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsLoadComplete((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeDataRefreshHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataIsLoadComplete(ObservableBoolean dataIsLoadCompleteObservableBoolean, int fieldId) {
        // Only a whole-object notification marks the flag dirty; returning true tells the
        // framework that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataRefreshHint(ObservableField<String> dataRefreshHintObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

}

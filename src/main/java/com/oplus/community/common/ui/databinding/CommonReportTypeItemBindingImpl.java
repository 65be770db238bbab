/*
 * Binds one report-type row, a TextView that shows a ReportType's name and that passes that
 * ReportType to the CommonViewModel when clicked. The setters record a dirty bit and request a
 * rebind. executeBindings later takes and clears those bits under the lock and does only the work
 * they call for. The click listener is built once in the constructor and calls back into
 * _internalCallbackOnClick. That callback reads the current fields when the click happens, so the
 * view model can be set at any time before the user clicks.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.common.entity.ReportType;
import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.generated.callback.OnClickListener;
import com.oplus.community.data.viewmodel.CommonViewModel;

/**
 * Shows the type's name; a click on the row selects the type in the view model.
 */
public class CommonReportTypeItemBindingImpl extends CommonReportTypeItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public CommonReportTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 collects only the root, which is the TextView itself, so no id map or
        // included layouts are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CommonReportTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        // Clears the root's tag before setRootTag stores this binding on it.
        this.type.setTag(null);
        setRootTag(root);
        // Built once here and attached to the view in executeBindings. The 1 is the sourceId
        // handed back to _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 data, 0x2 viewModel, 0x4 no variable.
            mDirtyFlags = 0x4L;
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
        if (BR.data == variableId) {
            setData((ReportType) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CommonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ReportType Data) {
        // The bits are OR'd in, so a setter that runs before an earlier rebind has executed keeps
        // the bits already pending.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setViewModel(@Nullable CommonViewModel ViewModel) {
        // This bit is never tested in executeBindings because no view shows the model. Only the
        // click callback reads mViewModel.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared together under the lock, so a setter that runs
            // during the work below sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportType data = mData;
        java.lang.String dataName = null;
        // The 0x5 mask matches either a data change or a full refresh. For example, after setData
        // the flags are 0x1, and 0x1 & 0x5 = 1, so the name is read. After only setViewModel the
        // flags are 0x2, and 0x2 & 0x5 = 0, so this step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (data != null) {
                // read data.name
                dataName = data.getName();
            }
        }
        // Only a full refresh reattaches the listener. After setData alone, 0x1 & 0x4 = 0, so the
        // listener already set stays in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.type.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null ReportType leaves dataName null, and that null is passed on as is.
            TextViewBindingAdapter.setText(this.type, dataName);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel.onReportTypeSelected(data)
        CommonViewModel viewModel = mViewModel;
        // The fields are read at click time, so a click always uses the latest data. With no view
        // model set the click does nothing, but a null data is still passed through when a model
        // is present.
        ReportType data = mData;
        if (viewModel != null) {
            viewModel.onReportTypeSelected(data);
        }
    }
}

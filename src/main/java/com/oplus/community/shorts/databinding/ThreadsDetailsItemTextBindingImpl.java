/*
 * Shows a ThreadDetailsItemUiModel's Spanned text in the one EmoticonSpanTextView. setData marks
 * bit 0x2 and schedules a rebind. executeBindings then clears the flags under the lock, reads
 * data.getText(), and sets it on the view. The handler is stored but no binding reads it.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;

@SuppressWarnings("unchecked")
public class ThreadsDetailsItemTextBindingImpl extends ThreadsDetailsItemTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The only view is the root, at slot 0, so no id lookup is needed.
        sViewsWithIds = null;
    }

    public ThreadsDetailsItemTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ThreadsDetailsItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.oplus.community.common.ui.widget.EmoticonSpanTextView) bindings[0]
            );
        this.text.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass writes the text even if setData is never called, which leaves
        // null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x4, which falls within the 0x6 mask checked when
                // binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.oplus.community.threads.details.handler.RichArticleItemHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.oplus.community.threads.details.handler.RichArticleItemHandler Handler) {
        // The handler is unused by executeBindings, so no flag or rebind follows.
        this.mHandler = Handler;
    }
    @Override
    public void setData(@Nullable com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            // New data sets 0x2 so the text view is refreshed on the next pass.
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel data = mData;
        // data.text
        android.text.Spanned dataText = null;
        // data != null
        boolean dataJavaLangObjectNull = false;

        // When data is null, dataText stays null and the view is given null text.
        if ((dirtyFlags & 0x6L) != 0) {

                // read data != null
                dataJavaLangObjectNull = (data) != (null);
                if(dataJavaLangObjectNull) {
                    // read data.text
                    dataText = data.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText is used here rather than calling TextView.setText
            // directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, dataText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

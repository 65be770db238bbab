/*
 * Binds the camera tile: its root SquareFrameLayout gets a click listener that calls the current
 * handler, if one is set. The listener is created once in the constructor and installed by
 * executeBindings only when bit 2 is dirty, and only invalidateAll sets that bit. setHandler sets
 * bit 1, which triggers a rebind but no reinstall, because the click callback reads mHandler at
 * click time. No fields are observed.
 */
package com.oplus.microfiche;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.microfiche.generated.callback.OnClickListener;
import com.oplus.microfiche.internal.widget.SquareFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TakePictureBindingImpl extends TakePictureBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        Function0<Unit> handler = this.mHandler;
        if (handler != null) {
            Unit unitInvoke = handler.invoke();
        }
    }

    @NonNull
    private final SquareFrameLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    public TakePictureBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // One binding slot and no includes or id map, so only the root view is collected, at index
        // 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private TakePictureBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange never has work to do.
        super(dataBindingComponent, view, 0);
        // All bits start set; invalidateAll then replaces them with 2.
        this.mDirtyFlags = -1L;
        SquareFrameLayout squareFrameLayout = (SquareFrameLayout) bindings[0];
        this.mboundView0 = squareFrameLayout;
        squareFrameLayout.setTag(null);
        setRootTag(view);
        // The 1 is the source id passed back as sourceId. The callback ignores it because this
        // binding has only one listener.
        this.mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, so setting it causes the listener to be
            // installed on the next pass.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.handler returns false without touching state.
        if (BR.handler != variableId) {
            variableSet = false;
        } else {
            setHandler((Function0) variable);
        }
        return variableSet;
    }

    @Override // com.oplus.microfiche.TakePictureBinding
    public void setHandler(@Nullable Function0<Unit> handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 1 is never tested in executeBindings. It only makes hasPendingBindings true and
            // schedules a pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after construction dirtyFlags is 2, so 2 & 2 is nonzero and the listener is
        // set. After setHandler alone it is 1, so 1 & 2 is zero and the step is skipped.
        if ((dirtyFlags & 2) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback);
        }
    }
}

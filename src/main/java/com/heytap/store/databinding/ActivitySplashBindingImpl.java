/*
 * Concrete binding for activity_splash that finds eight child views by id and holds the
 * SplashActivity variable. mapBindings fills a nine-slot array: slot 0 is the outer
 * ConstraintLayout and slots 1 to 8 come from sViewsWithIds. The private constructor casts those
 * slots into the parent's fields. setVariable routes the BR.data id to setData, which only stores
 * the reference. The dirty flag, guarded by synchronized(this), is raised by invalidateAll and
 * cleared by executeBindings.
 */
package com.heytap.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.BR;
import com.heytap.store.R;
import com.heytap.store.view.SplashActivity;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_layout, 1);
        sViewsWithIds.put(R.id.guide_view, 2);
        // The constructor casts against these indices, not the order of the fields. root is slot
        // 3, so bindings[3] becomes the root field. tv_skip is slot 8, the highest of the nine
        // slots (0 through 8) that mapBindings is asked for.
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.iv_background, 4);
        sViewsWithIds.put(R.id.view_mask, 5);
        sViewsWithIds.put(R.id.lly_loading, 6);
        sViewsWithIds.put(R.id.pb, 7);
        sViewsWithIds.put(R.id.tv_skip, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.heytap.store.component.SplashGuideView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x2. setData never touches mDirtyFlags, so only
                // invalidateAll and the field's all-ones starting value mark the binding as
                // pending.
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
        // Only the BR.data id is accepted, and the value is cast to SplashActivity, so passing
        // another type under that id throws ClassCastException. Any other id returns false and
        // changes nothing.
        if (BR.data == variableId) {
            setData((com.heytap.store.view.SplashActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SplashActivity data) {
        this.mData = data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

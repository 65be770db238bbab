/*
 * Applies the product list layout's bindings. The activity's observable title goes into the title
 * text, clicks on the back frame go to the activity, and a font is set on the title. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose bits were set.
 * Clicks arrive through the callback object with id 1, which calls _internalCallbackOnClick.
 */
package com.heytap.store.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.store.product.BR;
import com.heytap.store.product.R;

public class ActivityProductListBindingImpl extends ActivityProductListBinding implements com.heytap.store.product.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the views with ids to their slots in the bindings array. Slots 0, 1 and 2 (the
        // root, the back frame and the title) have no id here and are found by their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.find_filter_view, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.fl_skeleton, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of slots, indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of tracked observable fields; slot 0 of that registry holds the activity
        // title field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.heytap.store.product.views.widgets.FindFilterView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags that were used during mapping.
        this.flBack.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.heytap.store.product.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3, which executeBindings treats as a full pass because 0x8 is
                // part of both the 0xf and 0xb masks.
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

    /**
     * Returns false for any id other than view and util; a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.heytap.store.product.views.activities.ProductListActivity) variable);
        }
        else if (BR.util == variableId) {
            setUtil((com.heytap.store.platform.tools.SystemUIUtils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.heytap.store.product.views.activities.ProductListActivity View) {
        this.mView = View;
        synchronized(this) {
            // Sets flag 1. Example: after a full pass the flags are 0, and setView makes them 0x2.
            // Since 0x2 & 0xb = 0x2, the next pass re-reads the title. Since 0x2 & 0x8 = 0, the
            // listener and font are not applied again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setUtil(@Nullable com.heytap.store.platform.tools.SystemUIUtils Util) {
        // Stores the value only; no binding in executeBindings reads mUtil, so no flag is set and
        // no rebind is requested.
        this.mUtil = Util;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title ObservableField registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewActivityTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewActivityTitle(androidx.databinding.ObservableField<java.lang.String> ViewActivityTitle, int fieldId) {
        // Only the whole-value change id marks the title dirty; any other id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made while the views update set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.heytap.store.product.views.activities.ProductListActivity view = mView;
        androidx.databinding.ObservableField<java.lang.String> viewActivityTitle = null;
        java.lang.String viewActivityTitleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {
                        if (view != null) {
                            // read View.activityTitle
                            viewActivityTitle = view.getActivityTitle();
                        }
                        // Registers the current title field, or unregisters when it is null, so
                        // its later changes reach onFieldChange with local id 0.
                        updateRegistration(0, viewActivityTitle);


                        // A null activity or a null title field leaves the text null.
                        if (viewActivityTitle != null) {
                            // read View.activityTitle.get()
                            viewActivityTitleGet = viewActivityTitle.get();
                        }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidate, since neither the listener nor the font depends on a
            // variable.
            this.flBack.setOnClickListener(mCallback7);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewActivityTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View
        com.heytap.store.product.views.activities.ProductListActivity View = mView;
        // View != null
        boolean ViewJavaLangObjectNull = false;



        // mView is copied to a local so the null check and the call use the same reference; with
        // no activity bound, a click does nothing.
        ViewJavaLangObjectNull = (View) != (null);
        if (ViewJavaLangObjectNull) {




            View.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view.activityTitle
        flag 1 (0x2L): view
        flag 2 (0x4L): util
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds a FragmentStatusView's three observable strings to three text views and sends clicks on
 * the refresh text to that view's refreshData. All pending work is kept in the mDirtyFlags
 * bitmask: 0x1 means errorHint changed, 0x2 errorTip, 0x4 refreshBtn, 0x8 a new view was set, and
 * 0x10 a full invalidate. setView and the field-change callbacks set bits and ask for a rebind.
 * executeBindings then takes and clears the mask under the lock, re-reads only the fields whose
 * bits are set, re-registers listeners on them and writes the texts.
 */
package com.heytap.store.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.store.product.BR;
import com.heytap.store.product.R;

public class FragmentNetworkErrorLayoutBindingImpl extends FragmentNetworkErrorLayoutBinding implements com.heytap.store.product.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; sViewsWithIds maps view ids to slots of the bindings array, while slots
     * 1 to 4 are the text views located by the tags the layout gives to views with expressions.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, ll_network_error lands in slot 5, which the constructor casts to
        // LinearLayout and passes as llNetworkError.
        sViewsWithIds.put(R.id.ll_network_error, 5);
        sViewsWithIds.put(R.id.iv_img, 6);
        sViewsWithIds.put(R.id.pb_load, 7);
        sViewsWithIds.put(R.id.pb, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentNetworkErrorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 9 slots: 0 is the root FrameLayout, 1 to 4 the bound
        // text views, 5 to 8 the views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNetworkErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three registration slots, 0 to 2, used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared once the views are mapped; setRootTag then stores this binding on root
        // so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        this.tvDes.setTag(null);
        this.tvHint.setTag(null);
        this.tvMessageHint.setTag(null);
        this.tvRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.heytap.store.product.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass, which applies fonts and the click listener as well as the
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set, and this assignment replaces it with 0x10.
                // Because 0x10 is part of each field mask (0x19, 0x1a, 0x1c), a full invalidate
                // re-reads all three fields.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning changes are waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.view is accepted; any other id returns false and changes nothing. A value that
        // is not a FragmentStatusView makes the cast throw.
        if (BR.view == variableId) {
            setView((com.heytap.store.product.views.widgets.FragmentStatusView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.heytap.store.product.views.widgets.FragmentStatusView View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x8 is in every field mask, so a new view re-reads all three fields; for
            // example, 0x8 & 0x19 = 0x8. It is not 0x10, so fonts and the click listener are not
            // applied again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for errorHint, 1 for errorTip, 2
        // for refreshBtn. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewErrorHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewRefreshBtn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewErrorHint(androidx.databinding.ObservableField<java.lang.String> ViewErrorHint, int fieldId) {
        // ObservableField reports a set through notifyChange with BR._all. Returning true makes
        // the base class schedule a rebind; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as errorHint, using bit 0x2.
     */
    private boolean onChangeViewErrorTip(androidx.databinding.ObservableField<java.lang.String> ViewErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x4.
     */
    private boolean onChangeViewRefreshBtn(androidx.databinding.ObservableField<java.lang.String> ViewRefreshBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed together under the lock. A change that arrives during
            // this pass sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewErrorHint = null;
        java.lang.String viewErrorHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewErrorTip = null;
        // mView is read once so that all three fields come from the same view, even if setView
        // runs mid-pass.
        com.heytap.store.product.views.widgets.FragmentStatusView view = mView;
        java.lang.String viewErrorTipGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewRefreshBtn = null;
        java.lang.String viewRefreshBtnGet = null;

        // 0x1f is the union of all five bits; with none set, only the 0x10 block below could run,
        // and it is skipped too.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x1 (errorHint) | 0x8 (new view) | 0x10 (invalidate).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (view != null) {
                        // read view.errorHint
                        viewErrorHint = view.getErrorHint();
                    }
                    // Registering slot 0 replaces the listener on the previous field. When view is
                    // null, the call is made with null, so tvHint is set to null text.
                    updateRegistration(0, viewErrorHint);


                    if (viewErrorHint != null) {
                        // read view.errorHint.get()
                        viewErrorHintGet = viewErrorHint.get();
                    }
            }
            // 0x1a = 0x2 (errorTip) | 0x8 | 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (view != null) {
                        // read view.errorTip
                        viewErrorTip = view.getErrorTip();
                    }
                    updateRegistration(1, viewErrorTip);


                    if (viewErrorTip != null) {
                        // read view.errorTip.get()
                        viewErrorTipGet = viewErrorTip.get();
                    }
            }
            // 0x1c = 0x4 (refreshBtn) | 0x8 | 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (view != null) {
                        // read view.refreshBtn
                        viewRefreshBtn = view.getRefreshBtn();
                    }
                    updateRegistration(2, viewRefreshBtn);


                    if (viewRefreshBtn != null) {
                        // read view.refreshBtn.get()
                        viewRefreshBtnGet = viewRefreshBtn.get();
                    }
            }
        }
        // Runs only after invalidateAll, so fonts and the click listener are set once and not on
        // every text change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvDes, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvHint, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvMessageHint, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            this.tvRefresh.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // tvDes shows errorTip, tvHint shows errorHint, and tvRefresh shows refreshBtn.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, viewErrorTipGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, viewErrorHintGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefresh, viewRefreshBtnGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view
        com.heytap.store.product.views.widgets.FragmentStatusView view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view != null
        viewJavaLangObjectNull = (view) != (null);
        // A click before setView, or after setView(null), does nothing. sourceId is not checked
        // because there is only one callback.
        if (viewJavaLangObjectNull) {


            view.refreshData();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

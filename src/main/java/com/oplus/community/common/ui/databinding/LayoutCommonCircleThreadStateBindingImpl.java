/*
 * Binds a thread-state row to a CircleArticle. The whole row hides when the article reports a
 * hidden thread state, and the only-me, reviewing and not-approved labels each follow their own
 * article flag. Setters record dirty bits and request a rebind. executeBindings applies
 * visibilities only after a data change or a full invalidation, and sets the row's single click
 * listener only on a full invalidation. A click on the row passes the current data and position to
 * the handler's jumpToArticleDetailPage.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.generated.callback.OnClickListener;

public class LayoutCommonCircleThreadStateBindingImpl extends LayoutCommonCircleThreadStateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Dirty bits are 0x1 for handler, 0x2 for position, 0x4 for data and 0x8 for full
     * invalidation. This order differs from the moment-images binding, so masks cannot be copied
     * between the two.
     */
    private long mDirtyFlags = -1L;

    public LayoutCommonCircleThreadStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root row, 1 only-me, 2 reviewing and 3 not-approved. The
        // constructor passes them to the superclass in field order, which is 1, 3, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCommonCircleThreadStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOnlyMe.setTag(null);
        this.tvReviewNotApproved.setTag(null);
        this.tvReviewing.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches both the 0xc check and the 0x8 check in executeBindings, so one pass
                // refreshes the visibilities and the listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.model.entity.CircleArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.oplus.community.common.ui.circle.IThreadsActionHandler Handler) {
        // Bits 0x1 and 0x2 from the handler and position setters fall outside mask 0xc, so they
        // cause no view updates. The click callback reads both fields when it fires.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.oplus.community.model.entity.CircleArticle Data) {
        // Bit 0x4 lies in mask 0xc, so a new article refreshes all four visibilities.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // Copying and zeroing under the lock lets a setter called during this pass mark a
            // further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.model.entity.CircleArticle data = mData;
        int dataHasHideThreadStateViewGONEViewVISIBLE = 0;
        int dataIsShowOnlyMeViewVISIBLEViewGONE = 0;
        int dataIsReviewNotApprovedViewVISIBLEViewGONE = 0;
        int dataIsReviewingViewVISIBLEViewGONE = 0;

        // Example: after setData alone the flags are 0x4. 0x4 & 0xc is non-zero, so the
        // visibilities update, while 0x4 & 0x8 is zero, so the listener is not set again.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean dataHasHideThreadState = false;
            boolean dataIsReviewNotApproved = false;
            boolean dataIsReviewing = false;
            boolean dataIsShowOnlyMe = false;

            // A null article leaves every flag false, so the row becomes VISIBLE and all three
            // labels become GONE.
            if (data != null) {
                // read data.hasHideThreadState()
                dataHasHideThreadState = data.hasHideThreadState();
                // read data.isReviewNotApproved()
                dataIsReviewNotApproved = data.isReviewNotApproved();
                // read data.isReviewing()
                dataIsReviewing = data.isReviewing();
                // read data.isShowOnlyMe()
                dataIsShowOnlyMe = data.isShowOnlyMe();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= dataHasHideThreadState ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= dataIsReviewNotApproved ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= dataIsReviewing ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= dataIsShowOnlyMe ? 0x200L : 0x100L;
            }
            // read data.hasHideThreadState() ? View.GONE : View.VISIBLE
            dataHasHideThreadStateViewGONEViewVISIBLE = ((dataHasHideThreadState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            // read data.isReviewNotApproved() ? View.VISIBLE : View.GONE
            dataIsReviewNotApprovedViewVISIBLEViewGONE = ((dataIsReviewNotApproved) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // read data.isReviewing() ? View.VISIBLE : View.GONE
            dataIsReviewingViewVISIBLEViewGONE = ((dataIsReviewing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // read data.isShowOnlyMe() ? View.VISIBLE : View.GONE
            dataIsShowOnlyMeViewVISIBLEViewGONE = ((dataIsShowOnlyMe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Setting the row GONE hides the labels inside it whatever their own visibility. The
            // labels are still updated here, so they are correct when the row reappears.
            this.mboundView0.setVisibility(dataHasHideThreadStateViewGONEViewVISIBLE);
            this.tvOnlyMe.setVisibility(dataIsShowOnlyMeViewVISIBLEViewGONE);
            this.tvReviewNotApproved.setVisibility(dataIsReviewNotApprovedViewVISIBLEViewGONE);
            this.tvReviewing.setVisibility(dataIsReviewingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // data
        com.oplus.community.model.entity.CircleArticle data = mData;
        // position
        java.lang.Integer position = mPosition;
        // handler
        com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // data and position are passed even when null; only a null handler stops the call.
            handler.jumpToArticleDetailPage(data, position);
        }
    }
}

/*
 * Fills the advertisement card from a product ad and routes the arrow tap to a handler. Setters
 * record changes as bits in mDirtyFlags. executeBindings then reads price, title, and cover URL
 * only when the ad or the first-pass bit changed, and it attaches the single click listener once.
 * The tap reads the current handler and ad, and it acts only when both are present.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.model.ProductAd;
import com.oplus.community.threads.details.entity.IAdvertiseHandler;

public class ThreadsDetailsItemAdvertisingBindingImpl extends ThreadsDetailsItemAdvertisingBinding implements com.oplus.community.shorts.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so all five views, the root card in slot 0 and the four children in
        // slots 1 to 4, are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.garberex.appcompat.cardview.COUICardView mboundView0;

    public ThreadsDetailsItemAdvertisingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThreadsDetailsItemAdvertisingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 for the local field count because the ad's values are read once per pass and
        // are not observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.arrowButton.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (com.garberex.appcompat.cardview.COUICardView) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which is enough because both masks in executeBindings (0x4 and
                // 0x6) include it.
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
            setHandler((com.oplus.community.threads.details.entity.IAdvertiseHandler) variable);
        }
        else if (BR.productAd == variableId) {
            setProductAd((com.oplus.community.shorts.model.ProductAd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable IAdvertiseHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is in neither mask, so setting a handler rebinds no views. The handler is
            // read when the arrow is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setProductAd(@Nullable ProductAd ProductAd) {
        this.mProductAd = ProductAd;
        synchronized(this) {
            // Bit 0x2 is in mask 0x6 but not in 0x4. For example, dirtyFlags 0x2 refreshes the
            // image, price, and title but leaves the listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.productAd);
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
            // Copying and clearing under the lock means changes made during this pass set new bits
            // instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.shorts.model.ProductAd productAd = mProductAd;
        java.lang.String productAdRealPrice = null;
        java.lang.String productAdRealTitle = null;
        java.lang.String productAdRealCoverUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null ad, the three values stay null, and the null values are written into
                // the views, clearing them.
                if (productAd != null) {
                    // read productAd.realPrice
                    productAdRealPrice = productAd.getRealPrice();
                    // read productAd.realTitle
                    productAdRealTitle = productAd.getRealTitle();
                    // read productAd.realCoverUrl
                    productAdRealCoverUrl = productAd.getRealCoverUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.arrowButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The two nulls leave the adapter's optional image parameters unset.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.imageUrl(this.image, productAdRealCoverUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, productAdRealPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, productAdRealTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.oplus.community.threads.details.entity.IAdvertiseHandler handler = mHandler;
        // productAd
        com.oplus.community.shorts.model.ProductAd productAd = mProductAd;
        // handler != null && productAd != null
        boolean productAdJavaLangObjectNull = false;
        // productAd.deepLink
        java.lang.String productAdDeepLink = null;
        // productAd.realTitle
        java.lang.String productAdRealTitle = null;



        // Requires both a handler and an ad. A tap before either is set does nothing.
        productAdJavaLangObjectNull = (handler) != (null) && (productAd) != (null);
        if (productAdJavaLangObjectNull) {




            productAdDeepLink = productAd.getDeepLink();
            productAdRealTitle = productAd.getRealTitle();


            // The deep link and title are read fresh at tap time, so they reflect the latest ad
            // even if no rebind has run since it was set.
            handler.gotoProductDetailPage(getRoot().getContext(), productAdDeepLink, productAdRealTitle);
        }
    }
    private final com.oplus.community.shorts.generated.callback.OnClickListener mCallback14;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): productAd
        flag 2 (0x4L): null
    flag mapping end*/
}

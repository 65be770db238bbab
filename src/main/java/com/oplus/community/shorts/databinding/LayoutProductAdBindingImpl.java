/*
 * Binds a product ad card: an ObservableField holding a ProductAd supplies the cover image, price
 * and title, and tapping the card opens the product detail page. Setting the field, or a change
 * inside it, raises bit 0x1 in mDirtyFlags, and invalidateAll raises 0x2. executeBindings copies
 * and clears those bits under the instance lock before it writes the views. The field is observed
 * as local slot 0, so onFieldChange passes its notifications to onChangeProductAd. The click
 * handler rereads mProductAd when the card is tapped instead of using the last bound value.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;

public class LayoutProductAdBindingImpl extends LayoutProductAdBinding implements com.oplus.community.shorts.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the arrow button's id to slot 4 of the bindings array so mapBindings can find it by
        // id; slots 0 to 3 hold the card and the three bound views.
        sViewsWithIds.put(R.id.arrow_button, 4);
    }
    // views
    @NonNull
    private final com.garberex.appcompat.cardview.COUICardView cardView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener cardClickListener;

    public LayoutProductAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: card at 0, image at 1, title at 2, price at 3 and
        // arrow button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutProductAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single ObservableField that
        // setProductAd registers as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.image.setTag(null);
        this.cardView = (com.garberex.appcompat.cardview.COUICardView) bindings[0];
        this.cardView.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        cardClickListener = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 1);
        // Starting at 0x2 makes the first executeBindings write every view and attach the click
        // listener, even before a product is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x2 alone already matches both the 0x3 and
                // the 0x2 masks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.productAd == variableId) {
            setProductAd((androidx.databinding.ObservableField<com.oplus.community.shorts.model.ProductAd>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductAd(@Nullable androidx.databinding.ObservableField<com.oplus.community.shorts.model.ProductAd> ProductAd) {
        // Registering slot 0 detaches the listener from any earlier field and attaches one to the
        // new field, so later set calls on the field reach onFieldChange.
        updateRegistration(0, ProductAd);
        this.mProductAd = ProductAd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.productAd);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row lead to one binding pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the product ad field; any other slot reports no change.
                return onChangeProductAd((androidx.databinding.ObservableField<com.oplus.community.shorts.model.ProductAd>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductAd(androidx.databinding.ObservableField<com.oplus.community.shorts.model.ProductAd> ProductAd, int fieldId) {
        // Only a whole-value change (BR._all) marks the binding dirty. Other property ids are
        // ignored and return false.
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
        // Because the flags are copied and zeroed under the lock, a setter that runs during this
        // pass sets fresh bits and schedules another rebind, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.oplus.community.shorts.model.ProductAd> productAd = mProductAd;
        java.lang.String productAdRealTitle = null;
        com.oplus.community.shorts.model.ProductAd productAdGetValue = null;
        java.lang.String productAdRealPrice = null;
        java.lang.String productAdCoverImage = null;

        // 0x3 covers both a product change and invalidateAll. If the field or its value is null,
        // all three strings stay null, so the views are cleared rather than keeping old content.
        if ((dirtyFlags & 0x3L) != 0) {



                if (productAd != null) {
                    // read productAd.get()
                    productAdGetValue = productAd.get();
                }


                if (productAdGetValue != null) {
                    // read productAd.get().getRealTitle()
                    productAdRealTitle = productAdGetValue.getRealTitle();
                    // read productAd.get().getRealPrice()
                    productAdRealPrice = productAdGetValue.getRealPrice();
                    // read productAd.get().getCoverImage()
                    productAdCoverImage = productAdGetValue.getCoverImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.imageUrl(this.image, productAdCoverImage, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, productAdRealPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, productAdRealTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on a full invalidation, because it reads mProductAd
            // itself when tapped and does not need reattaching when the ad changes.
            this.cardView.setOnClickListener(this.cardClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // productAd
        androidx.databinding.ObservableField<com.oplus.community.shorts.model.ProductAd> productAd = mProductAd;
        // productAd != null
        boolean productAdJavaLangObjectNull = false;
        // productAd.get()
        com.oplus.community.shorts.model.ProductAd productAdGetValue = null;



        // A null field skips the call. A non-null field whose value is null still calls
        // openProductDetailPage, passing null.
        productAdJavaLangObjectNull = (productAd) != (null);
        if (productAdJavaLangObjectNull) {


            // read productAd.get()
            productAdGetValue = productAd.get();


            com.oplus.community.shorts.common.util.ExtensionsKt.openProductDetailPage(getRoot().getContext(), productAdGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productAd
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

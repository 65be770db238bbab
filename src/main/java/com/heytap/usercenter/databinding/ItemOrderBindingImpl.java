/*
 * Binds one order row to an ItemOderVModel: a clickable ConstraintLayout root holding a goods
 * image and four text views for name, number, options and price. Each of the model's five
 * observable fields owns one bit of mDirtyFlags, the model reference owns 0x20 and a full refresh
 * owns 0x40. setData and the field-change callbacks only set bits and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock, re-reads and re-subscribes just
 * the flagged fields, and writes them into the matching views. Clicking the root calls the model's
 * actionOrdersDetail when a model is set.
 */
package com.heytap.usercenter.databinding;

import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter;
import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.usercenter.BR;
import com.heytap.usercenter.generated.callback.OnClickListener;
import com.heytap.usercenter.viewmodel.ItemOderVModel;

public class ItemOrderBindingImpl extends ItemOrderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Single click listener for the root, created with source id 1. Clicks come back through the
     * OnClickListener.Listener interface this class implements, and that handler ignores the id.
     */
    @Nullable
    private final View.OnClickListener mCallback15;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Pending-work bits: 0x1 num, 0x2 goodsUrl, 0x4 price, 0x8 options, 0x10 name, 0x20 model
     * replaced, 0x40 full refresh. The -1 start value is overwritten by the constructor's
     * invalidateAll. After construction, every read and write of this field happens inside
     * synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public ItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 is the size of the tagged bindings array. Index 0 is the root and indexes 1 to 5 are
        // the child views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 5 is the number of observable slots this binding can subscribe to. They match the local
        // field ids 0 to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5, (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // Clearing the tags removes the layout markers that mapBindings read. setRootTag then ties
        // the root view to this binding so the binding can be found from the view.
        this.ivGoods.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        this.tvOptions.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        // Queues the first full bind. The 0x40 bit it sets is the only one that attaches
        // mCallback15 and the fonts, so those are applied once per full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags. 0x40 is part of every mask tested in
            // executeBindings, so this one bit already forces every read and every view update.
            mDirtyFlags = 0x40L;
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
        // Only the data variable is recognised. Any other id leaves the binding untouched and
        // returns false, so the caller knows it was not applied. A value for BR.data that is not
        // an ItemOderVModel throws ClassCastException.
        if (BR.data == variableId) {
            setData((ItemOderVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ItemOderVModel Data) {
        this.mData = Data;
        synchronized (this) {
            // 0x20 is in every per-field mask. A new model therefore makes the next bind re-read
            // all five fields and move the subscriptions from the old model's fields to the new
            // one's.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 num, 1
        // goodsUrl, 2 price, 3 options, 4 name. Returning true tells the base class that a rebind
        // is needed.
        switch (localFieldId) {
            case 0:
                return onChangeDataNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeDataGoodsUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeDataPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeDataOptions((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeDataName((androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataNum(androidx.databinding.ObservableField<java.lang.String> Data,
            int fieldId) {
        // Here and in the handlers below, only the whole-value notification BR._all sets the
        // field's bit. Any other property id from the same observable is reported as no change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataGoodsUrl(
            androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataPrice(androidx.databinding.ObservableField<java.lang.String> Data,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataOptions(
            androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataName(
            androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPriceGet = null;
        com.binaryfork.spanny.Spanny dataNameGet = null;
        java.lang.String dataOptionsGet = null;
        java.lang.String dataNumGet = null;
        java.lang.String dataGoodsUrlGet = null;
        // The model is read once into a local, so the whole pass works on the same instance even
        // if setData runs meanwhile.
        ItemOderVModel Data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataPrice = null;
        ObservableField<String> dataNum = null;
        androidx.databinding.ObservableField<java.lang.String> dataGoodsUrl = null;
        androidx.databinding.ObservableField<java.lang.String> dataOptions = null;
        androidx.databinding.ObservableField<com.binaryfork.spanny.Spanny> dataName = null;

        // Each block below reads one field and re-subscribes to it. Example: a price change sets
        // 0x4. The 0x7f and 0x64 tests match, while 0x61, 0x62, 0x68 and 0x70 do not, so only
        // price is read and only tvPrice is updated. Each read mask equals its write mask further
        // down, so the null defaults of skipped fields never reach a view.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    if (Data != null) {
                        // read data.num
                        dataNum = Data.getNum();
                    }
                // Subscribes slot 0 to the current num field. Passing null, when there is no model
                // or no field, drops any earlier subscription.
                updateRegistration(0, dataNum);


                    // With a null model or null field, dataNumGet stays null and tvNum is given
                    // null text.
                    if (dataNum != null) {
                        // read data.num.get()
                        dataNumGet = dataNum.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (Data != null) {
                        // read data.goodsUrl
                        dataGoodsUrl = Data.getGoodsUrl();
                    }
                updateRegistration(1, dataGoodsUrl);


                    if (dataGoodsUrl != null) {
                        // read data.goodsUrl.get()
                        dataGoodsUrlGet = dataGoodsUrl.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (Data != null) {
                        // read data.price
                        dataPrice = Data.getPrice();
                    }
                updateRegistration(2, dataPrice);


                    if (dataPrice != null) {
                        // read data.price.get()
                        dataPriceGet = dataPrice.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (Data != null) {
                        // read data.options
                        dataOptions = Data.getOptions();
                    }
                updateRegistration(3, dataOptions);


                    if (dataOptions != null) {
                        // read data.options.get()
                        dataOptionsGet = dataOptions.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (Data != null) {
                        // read data.name
                        dataName = Data.getName();
                    }
                updateRegistration(4, dataName);


                    if (dataName != null) {
                        // read data.name.get()
                        dataNameGet = dataName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Size.parseSize accepts '*' as the separator, so the image is requested at 60 by 60.
            // A null URL is still passed through to the adapter.
            ImageBindingAdapter.bindSquareUrl(this.ivGoods, dataGoodsUrlGet, null, null,
                    Size.parseSize("60*60"), null);
        }
        // Only a full refresh (0x40) sets the click listener and fonts. They do not depend on the
        // model, so setData and field changes skip them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback15);
            FontBindingAdapter.bindOppoFont(this.tvName, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvNum, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvOptions, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvPrice, OppoFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The Spanny value goes to the CharSequence text setter, so its styling is kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, dataNumGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptions,
                    dataOptionsGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataPriceGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // data binding null check
        ItemOderVModel Data = mData;
        // Data != null
        if (Data != null) {

            // Data.actionOrdersDetail
            Data.actionOrdersDetail();
        }
    }

}

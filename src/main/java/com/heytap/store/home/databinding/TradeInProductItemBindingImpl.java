/*
 * Binds a TradeInProductModel to the product item views using a 64-bit dirty mask, mapped at the
 * end of the class: one bit per observable model property, one for the model itself and one for a
 * full refresh. Setters and field-change callbacks only set bits and ask for a rebind.
 * executeBindings later swaps the mask to zero under the lock, reads only the properties whose
 * bits are set, re-registers listeners on those ObservableFields and pushes their values into the
 * views. Fonts are set only on a full refresh because they depend on no model value.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.BR;
import com.heytap.store.home.R;

public class TradeInProductItemBindingImpl extends TradeInProductItemBinding  {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cv_cover has an id but no binding expression, so it is found by id and stored in slot 5;
        // the other views are found through their layout tags and fill slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_cover, 5);
    }

    public TradeInProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TradeInProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can listen to, matching localFieldId 0
        // to 4 in onFieldChange; note the slot order, where tvPrice comes from slot 3 and
        // tvOriginPrice from slot 4.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags from the layout once mapBindings has used them to find the
        // views.
        this.clMain.setTag(null);
        this.ivCover.setTag(null);
        this.tvName.setTag(null);
        this.tvOriginPrice.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view is set before the item is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x40 bit alone selects every branch in executeBindings, since each mask
                // there includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data variable is known here; any other id is left unset and reported as false.
        if (BR.data == variableId) {
            setData((com.heytap.store.home.component.tradeIn.TradeInProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.heytap.store.home.component.tradeIn.TradeInProductModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x20 is part of every property mask, so a new model refreshes all five properties;
            // for example 0x20 & 0x61 is nonzero, so the cover URL is reloaded.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each slot
        // always stands for the same model property; unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataInstallment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataInstallmentVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDataProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCoverUrl(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        // Reacts only to a whole-value change, which is how ObservableField reports a set;
        // returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataInstallment(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataInstallmentVisible(androidx.databinding.ObservableField<java.lang.Boolean> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataProductName(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPrice(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask inside the lock means a flag set while this method runs
            // lands in the fresh mask and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every branch below works on the same model even if setData runs meanwhile.
        com.heytap.store.home.component.tradeIn.TradeInProductModel data = mData;
        java.lang.String dataPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataCoverUrl = null;
        java.lang.String dataCoverUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataInstallment = null;
        java.lang.Boolean dataInstallmentVisibleGet = null;
        java.lang.String dataInstallmentGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataProductName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataInstallmentVisible = null;
        java.lang.String dataProductNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataPrice = null;

        // 0x7f covers all seven flags; with none set there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 means the cover URL field changed (0x1), a new model was set (0x20) or a full
            // refresh was asked for (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                if (data != null) {
                    // read data.coverUrl
                    dataCoverUrl = data.getCoverUrl();
                }
                // Re-registers slot 0 on the current field, or on null when there is no model, so
                // changes to the previous model's field stop triggering rebinds.
                updateRegistration(0, dataCoverUrl);

                // With a null model or null field the value stays null, and the view is still
                // updated with null.
                if (dataCoverUrl != null) {
                    // read data.coverUrl.get()
                    dataCoverUrlGet = dataCoverUrl.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (data != null) {
                    // read data.installment
                    dataInstallment = data.getInstallment();
                }
                updateRegistration(1, dataInstallment);

                if (dataInstallment != null) {
                    // read data.installment.get()
                    dataInstallmentGet = dataInstallment.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (data != null) {
                    // read data.installmentVisible
                    dataInstallmentVisible = data.getInstallmentVisible();
                }
                updateRegistration(2, dataInstallmentVisible);

                if (dataInstallmentVisible != null) {
                    // read data.installmentVisible.get()
                    dataInstallmentVisibleGet = dataInstallmentVisible.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (data != null) {
                    // read data.productName
                    dataProductName = data.getProductName();
                }
                updateRegistration(3, dataProductName);

                if (dataProductName != null) {
                    // read data.productName.get()
                    dataProductNameGet = dataProductName.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (data != null) {
                    // read data.price
                    dataPrice = data.getPrice();
                }
                updateRegistration(4, dataPrice);

                if (dataPrice != null) {
                    // read data.price.get()
                    dataPriceGet = dataPrice.get();
                }
            }
        }
        // Example: after only setData, dirtyFlags is 0x20, so this branch and the other four
        // property branches run, while the font branch (0x40) is skipped.
        if ((dirtyFlags & 0x61L) != 0) {

            // The placeholder is a color drawable built from a resource; Size.parseSize accepts
            // '*' as the separator, so the adapter receives a width of 120 and a height of 0.
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivCover, dataCoverUrlGet, null, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.ivCover, R.color.color_imaeg_placeholder)), android.util.Size.parseSize("120*0"), null);
        }
        // Fonts depend on no model value, so they are applied only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvName, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvOriginPrice, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvPrice, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataProductNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // tvOriginPrice is driven by two properties: its visibility comes from bit 0x4 and its
            // text from bit 0x2.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvOriginPrice, dataInstallmentVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginPrice, dataInstallmentGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataPriceGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.coverUrl
        flag 1 (0x2L): data.installment
        flag 2 (0x4L): data.installmentVisible
        flag 3 (0x8L): data.productName
        flag 4 (0x10L): data.price
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
}

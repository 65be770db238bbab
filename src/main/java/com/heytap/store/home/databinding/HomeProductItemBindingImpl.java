/*
 * Keeps the product card views in step with an ItemProductModel using a bitmask of dirty flags.
 * setData, invalidateAll and the change callbacks of the model's observable fields only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes the mask and clears it under
 * the lock, re-reads just the properties whose bits are set, moves the change listeners to the
 * current field objects, and pushes the values into the views. Fonts are applied only on a full
 * invalidation. The mask is the only state these methods share, and every access to it is
 * synchronized on this.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.BR;
import com.heytap.store.home.R;

public class HomeProductItemBindingImpl extends HomeProductItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing nested to resolve.
        sIncludes = null;
        // cl_main is found by its id rather than by a binding marker, so mapBindings places it in
        // slot 13, after root slot 0 and marked views 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_main, 13);
    }
    /**
     * Root view from slot 0; unlike the other views it is not exposed through the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree into a 14-slot array: 0 is the root, 1 to 12 are the marked
        // views, 13 is cl_main.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 here matches the 13 observable fields watched by onFieldChange (ids 0 to 12).
        // Slot order must match the base constructor's parameters, for example ivBg from slot 1,
        // ivCover from slot 3 and tvName from slot 5.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the marker tags mapBindings used to find each view, now that the views are held
        // in fields.
        this.ivBg.setTag(null);
        this.ivCover.setTag(null);
        this.llPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComingSoon.setTag(null);
        this.tvDesc.setTag(null);
        this.tvDiscountTag.setTag(null);
        this.tvInstallment.setTag(null);
        this.tvName.setTag(null);
        this.tvNewTag.setTag(null);
        this.tvOriginPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTag.setTag(null);
        // Ties the root view to this binding, so a later bind on the same view returns this object
        // instead of mapping again.
        setRootTag(root);
        // Called last, after every field is assigned, so the first binding pass fills every view
        // and applies the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with flag 14 alone. Every check in executeBindings uses a mask
                // containing 0x4000 (0x6001, 0x7000, 0x4000 and so on), so this one bit re-reads
                // every property and also runs the font block.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is waiting for executeBindings. The field's initial
            // all-ones value also counts, so this is true from construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data belongs to this layout; other ids return false so the caller can tell the
        // variable was not used. A value that is not an ItemProductModel passed with this id
        // throws ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.heytap.store.home.component.product.ItemProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.heytap.store.home.component.product.ItemProductModel Data) {
        // The reference is stored before the bit is set, so a pass that sees flag 13 also sees the
        // new model. Flag 13 (0x2000) is part of every property mask, so a new model re-reads all
        // thirteen fields, but the font block (0x4000 only) is skipped.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Informs listeners registered on this binding for the data property, separately from
        // scheduling the rebind.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case n must
        // handle the field registered at n and set bit 1<<n. A true return tells the runtime a
        // rebind is due; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataPriceDisplay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataNewString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataOriginPriceVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDataTagString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataInstallment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDataOriginPriceDisplay((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 8 :
                return onChangeDataTagDiscount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDataComingSoonString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDataBgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDataPriceDisplayVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeDataName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, which is what ObservableField and ObservableBoolean
     * report when set; any other fieldId is ignored and returns false. Here cover URL slot 0 sets
     * 0x1.
     */
    private boolean onChangeDataCoverUrl(androidx.databinding.ObservableField<java.lang.String> DataCoverUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPriceDisplay(androidx.databinding.ObservableField<java.lang.String> DataPriceDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataNewString(androidx.databinding.ObservableField<java.lang.String> DataNewString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Boolean observables follow the same rule; slot 3 sets 0x8, which drives only the
     * original-price visibility.
     */
    private boolean onChangeDataOriginPriceVisible(androidx.databinding.ObservableBoolean DataOriginPriceVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTagString(androidx.databinding.ObservableField<java.lang.String> DataTagString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataInstallment(androidx.databinding.ObservableField<java.lang.String> DataInstallment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDesc(androidx.databinding.ObservableField<java.lang.String> DataDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 carries a SpannableStringBuilder rather than a String, so styled text for the
     * original price reaches the view intact; sets 0x80.
     */
    private boolean onChangeDataOriginPriceDisplay(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> DataOriginPriceDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTagDiscount(androidx.databinding.ObservableField<java.lang.String> DataTagDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataComingSoonString(androidx.databinding.ObservableField<java.lang.String> DataComingSoonString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataBgUrl(androidx.databinding.ObservableField<java.lang.String> DataBgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800, which controls both llPrice and tvPrice visibility.
     */
    private boolean onChangeDataPriceDisplayVisible(androidx.databinding.ObservableBoolean DataPriceDisplayVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, which falls in mask 0x7000 together with the model and invalidate bits.
     */
    private boolean onChangeDataName(androidx.databinding.ObservableField<java.lang.String> DataName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock. Changes that arrive while views are being
        // updated then set fresh bits and cause another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false. When the model or one of its fields is null, the views
        // get null text and false visibility.
        java.lang.String dataCoverUrlGet = null;
        java.lang.String dataPriceDisplayGet = null;
        boolean isNewProduct = false;
        // mData is read once, so a single pass binds a single model even if setData runs
        // meanwhile.
        com.heytap.store.home.component.product.ItemProductModel data = mData;
        java.lang.String dataNewStringGet = null;
        boolean dataOriginPriceVisibleGet = false;
        java.lang.String dataTagStringGet = null;
        boolean tagStringStrisNotEmpty = false;
        java.lang.String dataInstallmentGet = null;
        boolean dataInstallmentStrisNotEmpty = false;
        java.lang.String dataDescGet = null;
        boolean dataDescStrisNotEmpty = false;
        android.text.SpannableStringBuilder dataOriginPriceDisplayGet = null;
        java.lang.String dataTagDiscountGet = null;
        java.lang.String dataComingSoonStringGet = null;
        java.lang.String dataBgUrlGet = null;
        boolean dataPriceDisplayVisibleGet = false;
        java.lang.String dataNameGet = null;

        // 0x7fff covers flags 0 to 14, so any set bit, including the initial all-ones value,
        // enters the read phase.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each block's mask is its own bit plus 0x2000 (model) plus 0x4000 (invalidate). After
            // only the cover URL changes, the mask is 0x1, and only this block and its matching
            // view update below run; the other locals stay at their defaults unused.
            if ((dirtyFlags & 0x6001L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dataCoverUrl = null;

                    if (data != null) {
                        // read Data.coverUrl
                        dataCoverUrl = data.getCoverUrl();
                    }
                    // Moves listener slot 0 onto the current field object, or drops it when null,
                    // so fields of a replaced model stop triggering rebinds.
                    updateRegistration(0, dataCoverUrl);


                    if (dataCoverUrl != null) {
                        // read Data.coverUrl.get()
                        dataCoverUrlGet = dataCoverUrl.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dataPriceDisplay = null;

                    if (data != null) {
                        // read Data.priceDisplay
                        dataPriceDisplay = data.getPriceDisplay();
                    }
                    updateRegistration(1, dataPriceDisplay);


                    if (dataPriceDisplay != null) {
                        // read Data.priceDisplay.get()
                        dataPriceDisplayGet = dataPriceDisplay.get();
                    }
            }
            // isNewProduct is a plain getter with no observable behind it, so it is refreshed only
            // on setData or invalidateAll (mask 0x6000); a change inside the same model does not
            // reach tvNewTag by itself.
            if ((dirtyFlags & 0x6000L) != 0) {
                    if (data != null) {
                        // read Data.isNewProduct()
                        isNewProduct = data.isNewProduct();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dataNewString = null;

                    if (data != null) {
                        // read Data.newString
                        dataNewString = data.getNewString();
                    }
                    updateRegistration(2, dataNewString);


                    if (dataNewString != null) {
                        // read Data.newString.get()
                        dataNewStringGet = dataNewString.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    androidx.databinding.ObservableBoolean dataOriginPriceVisible = null;

                    if (data != null) {
                        // read Data.originPriceVisible
                        dataOriginPriceVisible = data.getOriginPriceVisible();
                    }
                    // Registration happens even when the field is null, so the slot is released
                    // rather than left on an old object.
                    updateRegistration(3, dataOriginPriceVisible);


                    if (dataOriginPriceVisible != null) {
                        // read Data.originPriceVisible.get()
                        dataOriginPriceVisibleGet = dataOriginPriceVisible.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dataTagString = null;

                    if (data != null) {
                        // read Data.tagString
                        dataTagString = data.getTagString();
                    }
                    updateRegistration(4, dataTagString);


                    if (dataTagString != null) {
                        // read Data.tagString.get()
                        dataTagStringGet = dataTagString.get();
                    }


                    // read Strings.isNotEmpty(Data.tagString.get())
                    tagStringStrisNotEmpty = com.heytap.store.base.core.util.Strings.isNotEmpty(dataTagStringGet);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dataInstallment = null;

                    if (data != null) {
                        // read Data.installment
                        dataInstallment = data.getInstallment();
                    }
                    updateRegistration(5, dataInstallment);


                    if (dataInstallment != null) {
                        // read Data.installment.get()
                        dataInstallmentGet = dataInstallment.get();
                    }


                    // read Strings.isNotEmpty(Data.installment.get())
                    dataInstallmentStrisNotEmpty = com.heytap.store.base.core.util.Strings.isNotEmpty(dataInstallmentGet);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dataDesc = null;

                    if (data != null) {
                        // read Data.desc
                        dataDesc = data.getDesc();
                    }
                    updateRegistration(6, dataDesc);


                    if (dataDesc != null) {
                        // read Data.desc.get()
                        dataDescGet = dataDesc.get();
                    }


                    // read Strings.isNotEmpty(Data.desc.get())
                    dataDescStrisNotEmpty = com.heytap.store.base.core.util.Strings.isNotEmpty(dataDescGet);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    androidx.databinding.ObservableField<android.text.SpannableStringBuilder> dataOriginPriceDisplay = null;

                    if (data != null) {
                        // read Data.originPriceDisplay
                        dataOriginPriceDisplay = data.getOriginPriceDisplay();
                    }
                    updateRegistration(7, dataOriginPriceDisplay);


                    if (dataOriginPriceDisplay != null) {
                        // read Data.originPriceDisplay.get()
                        dataOriginPriceDisplayGet = dataOriginPriceDisplay.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dataTagDiscount = null;

                    if (data != null) {
                        // read Data.tagDiscount
                        dataTagDiscount = data.getTagDiscount();
                    }
                    updateRegistration(8, dataTagDiscount);


                    if (dataTagDiscount != null) {
                        // read Data.tagDiscount.get()
                        dataTagDiscountGet = dataTagDiscount.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dataComingSoonString = null;

                    if (data != null) {
                        // read Data.comingSoonString
                        dataComingSoonString = data.getComingSoonString();
                    }
                    updateRegistration(9, dataComingSoonString);


                    if (dataComingSoonString != null) {
                        // read Data.comingSoonString.get()
                        dataComingSoonStringGet = dataComingSoonString.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dataBgUrl = null;

                    if (data != null) {
                        // read Data.bgUrl
                        dataBgUrl = data.getBgUrl();
                    }
                    updateRegistration(10, dataBgUrl);


                    if (dataBgUrl != null) {
                        // read Data.bgUrl.get()
                        dataBgUrlGet = dataBgUrl.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    androidx.databinding.ObservableBoolean dataPriceDisplayVisible = null;

                    if (data != null) {
                        // read Data.priceDisplayVisible
                        dataPriceDisplayVisible = data.getPriceDisplayVisible();
                    }
                    // One observable boolean feeds two views below, so this block alone decides
                    // whether the price row is displayed.
                    updateRegistration(11, dataPriceDisplayVisible);


                    if (dataPriceDisplayVisible != null) {
                        // read Data.priceDisplayVisible.get()
                        dataPriceDisplayVisibleGet = dataPriceDisplayVisible.get();
                    }
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dataName = null;

                    if (data != null) {
                        // read Data.name
                        dataName = data.getName();
                    }
                    updateRegistration(12, dataName);


                    if (dataName != null) {
                        // read Data.name.get()
                        dataNameGet = dataName.get();
                    }
            }
        }
        // Background and cover use the same placeholder color, converted to a drawable, for both
        // drawable arguments of bindSquareUrl; the last two arguments are null.
        if ((dirtyFlags & 0x6400L) != 0) {
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivBg, dataBgUrlGet, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.ivBg, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.ivBg, R.color.color_imaeg_placeholder)), null, null);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivCover, dataCoverUrlGet, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.ivCover, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.ivCover, R.color.color_imaeg_placeholder)), null, null);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // The same flag drives the container and the price text, so hiding it hides both.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.llPrice, dataPriceDisplayVisibleGet);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvPrice, dataPriceDisplayVisibleGet);
        }
        // Fonts do not depend on the model, so only a full invalidation (0x4000) applies them;
        // setData alone never reapplies fonts.
        if ((dirtyFlags & 0x4000L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvComingSoon, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvDesc, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvDiscountTag, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvInstallment, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvName, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvNewTag, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvOriginPrice, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvPrice, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTag, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComingSoon, dataComingSoonStringGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // Visibility is set together with the text under the same mask, so an empty
            // description is hidden in the same pass its text is cleared.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvDesc, dataDescStrisNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dataDescGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscountTag, dataTagDiscountGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvInstallment, dataInstallmentStrisNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInstallment, dataInstallmentGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataNameGet);
        }
        // tvNewTag visibility comes from isNewProduct under mask 0x6000, while its text comes from
        // newString under 0x6004, so a newString change alone updates only the text.
        if ((dirtyFlags & 0x6000L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvNewTag, isNewProduct);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewTag, dataNewStringGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // Original price visibility and text come from two separate observables (0x8 and 0x80)
            // and can change on their own.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvOriginPrice, dataOriginPriceVisibleGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginPrice, dataOriginPriceDisplayGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataPriceDisplayGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // Tag visibility and text share mask 0x6010, since both come from the same tagString
            // value.
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvTag, tagStringStrisNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, dataTagStringGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.coverUrl
        flag 1 (0x2L): data.priceDisplay
        flag 2 (0x4L): data.newString
        flag 3 (0x8L): data.originPriceVisible
        flag 4 (0x10L): data.tagString
        flag 5 (0x20L): data.installment
        flag 6 (0x40L): data.desc
        flag 7 (0x80L): data.originPriceDisplay
        flag 8 (0x100L): data.tagDiscount
        flag 9 (0x200L): data.comingSoonString
        flag 10 (0x400L): data.bgUrl
        flag 11 (0x800L): data.priceDisplayVisible
        flag 12 (0x1000L): data.name
        flag 13 (0x2000L): data
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}

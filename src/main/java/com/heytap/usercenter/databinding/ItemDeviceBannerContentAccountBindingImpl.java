/*
 * Implements the device-banner item binding. It reads a DeviceBannerItemEntity whose fields are
 * ObservableField<String> and ObservableInt holders, and pushes their values into the title,
 * description, image, button and trade-in views. Eleven bits in mDirtyFlags drive the work: 0x1
 * through 0x100 stand for the nine observable slots, 0x200 for a new entity from setData, and
 * 0x400 for invalidateAll. When a registered holder changes, onFieldChange sets its bit.
 * executeBindings then takes and clears the bits under the lock, re-reads and re-registers only
 * the affected holders, and writes only the views tied to them.
 */
package com.heytap.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.usercenter.BR;
import com.heytap.usercenter.R;

public class ItemDeviceBannerContentAccountBindingImpl extends ItemDeviceBannerContentAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ll_trade_in carries no binding tag, so mapBindings finds it by id and puts it in slot 10.
     * That is why the array has 11 slots and why llTradeIn is not untagged in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_trade_in, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 5; its visibility is set directly from tradeInVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Slot 7; it is shown or gone together with tvTradeInText, depending on whether the trade-in
     * main title is non-empty.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    // view dirty flag
    private long mDirtyFlags = -1L;

    public ItemDeviceBannerContentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 11-slot bindings array from the tags under root plus the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBannerContentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots and matches cases 0 to 8 in onFieldChange. The
        // array indices map to fields as follows: butDevice 4, ivImage 1, llTradeIn 10, tvBonus 9,
        // tvDeviceDec 3, tvDeviceTitle 2, tvDiscount 8, tvTradeInText 6.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.butDevice.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvBonus.setTag(null);
        this.tvDeviceDec.setTag(null);
        this.tvDeviceTitle.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvTradeInText.setTag(null);
        setRootTag(root);
        // Queues the first full bind. This call and later invalidateAll calls are the only times
        // the fonts are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x400 alone. Every view block's mask includes
                // 0x400, so this one bit rebinds every view and re-registers every holder.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the -1L start value that exists before the
        // constructor calls invalidateAll.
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
        // Accepts only BR.data; any other id returns false, and an object that is not a
        // DeviceBannerItemEntity fails the cast.
        if (BR.data == variableId) {
            setData((com.heytap.usercenter.data.enetity.DeviceBannerItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 marks a new entity. executeBindings then re-reads all nine holders from it and
     * moves each listener from the old holder to the new one through updateRegistration.
     */
    public void setData(@Nullable com.heytap.usercenter.data.enetity.DeviceBannerItemEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Called when a registered holder reports a change. localFieldId is the slot number given to
     * updateRegistration, so these cases must match the slots used in executeBindings; for
     * example, slot 1 is deviceName and sets bit 0x2. Returning true marks the binding dirty,
     * which leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataTradeInDiscountDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataDeviceImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataTradeInMainTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataTradeInBonusDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDataDeviceDescVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeDataDeviceDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDataTradeInVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id that an ObservableField or ObservableInt reports
     * when its value is set, and ORs in the bit for its slot. Any other id is ignored and returns
     * false.
     */
    private boolean onChangeDataTradeInDiscountDesc(androidx.databinding.ObservableField<java.lang.String> DataTradeInDiscountDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDeviceName(androidx.databinding.ObservableField<java.lang.String> DataDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDeviceImage(androidx.databinding.ObservableField<java.lang.String> DataDeviceImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTradeInMainTitle(androidx.databinding.ObservableField<java.lang.String> DataTradeInMainTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataButtonText(androidx.databinding.ObservableField<java.lang.String> DataButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTradeInBonusDesc(androidx.databinding.ObservableField<java.lang.String> DataTradeInBonusDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the description's visibility holder with bit 0x40; its int value is later passed
     * straight to setVisibility.
     */
    private boolean onChangeDataDeviceDescVisibility(androidx.databinding.ObservableInt DataDeviceDescVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDeviceDesc(androidx.databinding.ObservableField<java.lang.String> DataDeviceDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is the highest slot bit; 0x200 and 0x400 belong to setData and invalidateAll.
     */
    private boolean onChangeDataTradeInVisibility(androidx.databinding.ObservableInt DataTradeInVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a holder change or setData that lands
        // while views are being written sets a new bit and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dataTradeInDiscountDesc = null;
        boolean dataTradeInDiscountDescIsNotEmptyJavaLangStringDataTradeInDiscountDescGet = false;
        androidx.databinding.ObservableField<java.lang.String> dataDeviceName = null;
        androidx.databinding.ObservableField<java.lang.String> dataTradeInMainTitle = null;
        java.lang.String dataTradeInMainTitleGet = null;
        boolean dataDeviceNameIsNotEmptyJavaLangStringDataDeviceNameGet = false;
        java.lang.String dataTradeInBonusDescGet = null;
        int dataDeviceDescVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> dataDeviceImage = null;
        com.heytap.usercenter.data.enetity.DeviceBannerItemEntity data = mData;
        boolean dataDeviceImageIsNotEmptyJavaLangStringDataDeviceImageGet = false;
        androidx.databinding.ObservableInt dataDeviceDescVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> dataTradeInBonusDesc = null;
        java.lang.String dataDeviceDescGet = null;
        androidx.databinding.ObservableField<java.lang.String> buttonText = null;
        androidx.databinding.ObservableField<java.lang.String> dataDeviceDesc = null;
        int dataTradeInVisibilityGet = 0;
        java.lang.String dataButtonTextGet = null;
        java.lang.String dataTradeInDiscountDescGet = null;
        androidx.databinding.ObservableInt dataTradeInVisibility = null;
        java.lang.String dataDeviceNameGet = null;
        java.lang.String dataDeviceImageGet = null;
        boolean dataTradeInBonusDescIsNotEmptyJavaLangStringDataTradeInBonusDescGet = false;
        boolean dataTradeInMainTitleIsNotEmptyJavaLangStringDataTradeInMainTitleGet = false;

        // 0x7ff covers all eleven bits. Each inner block tests its own slot bit plus 0x600, so a
        // new entity or a full rebind reaches every block.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: if only tradeInDiscountDesc changed, dirtyFlags is 0x1. Here 0x1 & 0x601 is
            // nonzero, while every other mask gives 0, so only this holder is re-read and only
            // tvDiscount is updated below.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (data != null) {
                        // read data.tradeInDiscountDesc
                        dataTradeInDiscountDesc = data.getTradeInDiscountDesc();
                    }
                    // Registration happens before the read so that later changes to this holder
                    // mark bit 0x1. Passing a new holder drops the listener on the previous one,
                    // and a null holder (for example, when the entity is null) leaves the slot
                    // unregistered.
                    updateRegistration(0, dataTradeInDiscountDesc);


                    // If the holder is null, the text stays null and the emptiness flag is
                    // computed from that null.
                    if (dataTradeInDiscountDesc != null) {
                        // read data.tradeInDiscountDesc.get()
                        dataTradeInDiscountDescGet = dataTradeInDiscountDesc.get();
                    }
                    // read Strings.isNotEmpty(data.tradeInDiscountDesc.get())
                    dataTradeInDiscountDescIsNotEmptyJavaLangStringDataTradeInDiscountDescGet = com.heytap.store.base.core.util.Strings.isNotEmpty(dataTradeInDiscountDescGet);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (data != null) {
                        // read data.deviceName
                        dataDeviceName = data.getDeviceName();
                    }
                    updateRegistration(1, dataDeviceName);


                    if (dataDeviceName != null) {
                        // read data.deviceName.get()
                        dataDeviceNameGet = dataDeviceName.get();
                    }
                    // read Strings.isNotEmpty(data.deviceName.get())
                    dataDeviceNameIsNotEmptyJavaLangStringDataDeviceNameGet = com.heytap.store.base.core.util.Strings.isNotEmpty(dataDeviceNameGet);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (data != null) {
                        // read data.tradeInMainTitle
                        dataTradeInMainTitle = data.getTradeInMainTitle();
                    }
                    updateRegistration(3, dataTradeInMainTitle);


                    if (dataTradeInMainTitle != null) {
                        // read data.tradeInMainTitle.get()
                        dataTradeInMainTitleGet = dataTradeInMainTitle.get();
                    }
                    // read Strings.isNotEmpty(data.tradeInMainTitle.get())
                    dataTradeInMainTitleIsNotEmptyJavaLangStringDataTradeInMainTitleGet = com.heytap.store.base.core.util.Strings.isNotEmpty(dataTradeInMainTitleGet);
            }
            // deviceDesc has no emptiness flag; its visibility comes from its own holder in slot
            // 6.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (data != null) {
                        // read data.deviceDesc
                        dataDeviceDesc = data.getDeviceDesc();
                    }
                    updateRegistration(7, dataDeviceDesc);


                    if (dataDeviceDesc != null) {
                        // read data.deviceDesc.get()
                        dataDeviceDescGet = dataDeviceDesc.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (data != null) {
                        // read data.deviceImage
                        dataDeviceImage = data.getDeviceImage();
                    }
                    updateRegistration(2, dataDeviceImage);


                    if (dataDeviceImage != null) {
                        // read data.deviceImage.get()
                        dataDeviceImageGet = dataDeviceImage.get();
                    }
                    // read Strings.isNotEmpty(data.deviceImage.get())
                    dataDeviceImageIsNotEmptyJavaLangStringDataDeviceImageGet = com.heytap.store.base.core.util.Strings.isNotEmpty(dataDeviceImageGet);
            }
            // The button text is written as is, with no visibility flag.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (data != null) {
                        // read data.buttonText
                        buttonText = data.getButtonText();
                    }
                    updateRegistration(4, buttonText);


                    if (buttonText != null) {
                        // read data.buttonText.get()
                        dataButtonTextGet = buttonText.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (data != null) {
                        // read data.tradeInBonusDesc
                        dataTradeInBonusDesc = data.getTradeInBonusDesc();
                    }
                    updateRegistration(5, dataTradeInBonusDesc);


                    if (dataTradeInBonusDesc != null) {
                        // read data.tradeInBonusDesc.get()
                        dataTradeInBonusDescGet = dataTradeInBonusDesc.get();
                    }
                    // read Strings.isNotEmpty(data.tradeInBonusDesc.get())
                    dataTradeInBonusDescIsNotEmptyJavaLangStringDataTradeInBonusDescGet = com.heytap.store.base.core.util.Strings.isNotEmpty(dataTradeInBonusDescGet);
            }
            // If the holder or the entity is null, the value stays 0, which equals View.VISIBLE,
            // so the description is shown.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (data != null) {
                        // read data.deviceDescVisibility
                        dataDeviceDescVisibility = data.getDeviceDescVisibility();
                    }
                    updateRegistration(6, dataDeviceDescVisibility);


                    if (dataDeviceDescVisibility != null) {
                        // read data.deviceDescVisibility.get()
                        dataDeviceDescVisibilityGet = dataDeviceDescVisibility.get();
                    }
            }
            // The same default applies here: 0 leaves mboundView5 visible when the holder or
            // entity is missing.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (data != null) {
                        // read data.tradeInVisibility
                        dataTradeInVisibility = data.getTradeInVisibility();
                    }
                    updateRegistration(8, dataTradeInVisibility);


                    if (dataTradeInVisibility != null) {
                        // read data.tradeInVisibility.get()
                        dataTradeInVisibilityGet = dataTradeInVisibility.get();
                    }
            }
        }
        // The write phase tests the same masks as the read phase, so a view is written only when
        // the values it uses were just refreshed.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.butDevice, dataButtonTextGet);
        }
        // The image view is shown only when Strings.isNotEmpty is true for the URL text.
        // bindSquareUrl receives the ic_trade_in drawable and a 60 by 60 size, parsed from "60*60"
        // because Size.parseSize accepts either '*' or 'x' between width and height.
        if ((dirtyFlags & 0x604L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.ivImage, dataDeviceImageIsNotEmptyJavaLangStringDataDeviceImageGet);
                com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivImage,
                    dataDeviceImageGet,
                    null,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(ivImage.getContext(), R.drawable.ic_trade_in),
                    android.util.Size.parseSize("60*60"),
                    null);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView5.setVisibility(dataTradeInVisibilityGet);
        }
        // One flag drives both mboundView7 and tvTradeInText, so the pair appears or disappears
        // together with the main title text.
        if ((dirtyFlags & 0x608L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.mboundView7, dataTradeInMainTitleIsNotEmptyJavaLangStringDataTradeInMainTitleGet);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvTradeInText, dataTradeInMainTitleIsNotEmptyJavaLangStringDataTradeInMainTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeInText, dataTradeInMainTitleGet);
        }
        // The fonts are constants that depend on no data, so they run only on bit 0x400, that is
        // at construction and after invalidateAll, and not after setData.
        if ((dirtyFlags & 0x400L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvBonus, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
                com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvDeviceDec, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
                com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvDeviceTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
                com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvDiscount, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
                com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTradeInText, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // tvBonus, tvDeviceTitle and tvDiscount follow one pattern: gone when their text is empty,
        // then the text is set.
        if ((dirtyFlags & 0x620L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvBonus, dataTradeInBonusDescIsNotEmptyJavaLangStringDataTradeInBonusDescGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBonus, dataTradeInBonusDescGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceDec, dataDeviceDescGet);
        }
        // tvDeviceDec's text and its visibility use separate bits, so a text change alone does not
        // touch its visibility.
        if ((dirtyFlags & 0x640L) != 0) {

            this.tvDeviceDec.setVisibility(dataDeviceDescVisibilityGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvDeviceTitle, dataDeviceNameIsNotEmptyJavaLangStringDataDeviceNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceTitle, dataDeviceNameGet);
        }
        // Only bit 0x1, 0x200 or 0x400 reaches tvDiscount.
        if ((dirtyFlags & 0x601L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvDiscount, dataTradeInDiscountDescIsNotEmptyJavaLangStringDataTradeInDiscountDescGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, dataTradeInDiscountDescGet);
        }
    }
}

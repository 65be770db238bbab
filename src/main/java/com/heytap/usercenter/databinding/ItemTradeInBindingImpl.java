/*
 * Binds an ItemTradeInView's four observable strings (discount description, device image, main
 * title, bonus description) to a trade-in row, and shows each view only when its string is
 * non-empty. Each source owns one bit in mDirtyFlags: 0x1 discount, 0x2 image, 0x4 title, 0x8
 * bonus. Replacing the data object sets 0x10, and invalidateAll sets 0x20. Change callbacks and
 * setters only set bits and request a rebind. executeBindings later takes and clears the bits,
 * re-reads and re-registers the affected fields, and updates only the views whose masks match.
 */
package com.heytap.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.BR;
import com.heytap.usercenter.R;

public class ItemTradeInBindingImpl extends ItemTradeInBinding {

    /**
     * No included layouts, so mapBindings has no sub-bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ll_trade_in is found by resource id, landing in slot 6 of the bindings array; the other
     * views are found through the binding tags the layout carries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_trade_in, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatImageView ivTradeInArrow;

    /**
     * Starts with every bit set, so any mask test passes until the constructor's invalidateAll
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemTradeInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a seven-slot array: slot 0 is the root, slot 3 the
        // arrow, slot 6 the id-mapped container, and the remaining slots go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTradeInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can listen to, matching
        // registration slots 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
            ,(android.widget.LinearLayout) bindings[6]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[5]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[4]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // mapBindings found these views by their binding tags; clearing the tags leaves them free
        // once lookup is done.
        this.ivImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivTradeInArrow = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.ivTradeInArrow.setTag(null);
        this.tvBonus.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvTradeInText.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask tested in executeBindings, so this single bit forces
            // every view, fonts included, to be rebound.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, new data or invalidation, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // BR.data is the only variable; any other id returns false so the caller knows this
            // layout does not use it.
            if (BR.data == variableId) {
                setData((com.heytap.usercenter.view.ItemTradeInView) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.heytap.usercenter.view.ItemTradeInView Data) {
        // mData is written before the bit is set, so the pass that the bit triggers reads the new
        // object.
        this.mData = Data;
        synchronized(this) {
            // 0x10 is in all four field masks, so new data makes executeBindings re-read and
            // re-register every field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 discount, 1 image, 2 title, 3
        // bonus. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTradeInDiscountDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataDeviceImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataTradeInMainTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataTradeInBonusDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTradeInDiscountDesc(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the field
        // dirty; any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDeviceImage(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTradeInMainTitle(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTradeInBonusDesc(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTradeInDiscountDesc = null;
        boolean dataEmptyImage = false;
        com.heytap.usercenter.view.ItemTradeInView data = mData;
        boolean dataEmptyTradeInMainTitle = false;
        java.lang.String dataDeviceImage = null;
        java.lang.String dataTradeInBonusDesc = null;
        boolean dataEmptyTradeInBonusDesc = false;
        java.lang.String dataTradeInMainTitle = null;
        boolean dataEmptyTradeInDiscountDesc = false;
        androidx.databinding.ObservableField<java.lang.String> dataTradeInDiscountDescData = null;
        boolean dataEmptySQUAREImage = false;
        androidx.databinding.ObservableField<java.lang.String> dataDeviceImageData = null;
        androidx.databinding.ObservableField<java.lang.String> dataTradeInMainTitleData = null;
        androidx.databinding.ObservableField<java.lang.String> dataTradeInBonusDescData = null;

        // 0x3f covers all six bits; with none set, the reads below are skipped and the view blocks
        // further down also find no match.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the discount bit 0x1 plus new data 0x10 plus invalidation 0x20. The same
            // pattern gives 0x32, 0x34 and 0x38 for the other three fields.
            if ((dirtyFlags & 0x31L) != 0) {

                // With null data the field stays null, the string stays null and the non-empty
                // flag stays false, so the view ends up hidden with no text.
                if (data != null) {
                    // read data.tradeInDiscountDesc
                    dataTradeInDiscountDescData = data.getTradeInDiscountDesc();
                }
                // Points slot 0's listener at the current field, replacing whatever field that
                // slot watched before, so later edits to the new field reach onFieldChange.
                updateRegistration(0, dataTradeInDiscountDescData);


                if (dataTradeInDiscountDescData != null) {
                    // read data.tradeInDiscountDesc.get()
                    dataTradeInDiscountDesc = dataTradeInDiscountDescData.get();
                }


                // read Strings.isNotEmpty(data.tradeInDiscountDesc.get())
                dataEmptyImage = com.heytap.store.base.core.util.Strings.isNotEmpty(dataTradeInDiscountDesc);
            }
            // The device image string and its non-empty test land in dataDeviceImage and
            // dataEmptySQUAREImage.
            if ((dirtyFlags & 0x32L) != 0) {

                if (data != null) {
                    // read data.deviceImage
                    dataDeviceImageData = data.getDeviceImage();
                }
                updateRegistration(1, dataDeviceImageData);


                if (dataDeviceImageData != null) {
                    // read data.deviceImage.get()
                    dataDeviceImage = dataDeviceImageData.get();
                }


                // read Strings.isNotEmpty(data.deviceImage.get())
                dataEmptySQUAREImage = com.heytap.store.base.core.util.Strings.isNotEmpty(dataDeviceImage);
            }
            // Title block; its result drives both the title text and the arrow.
            if ((dirtyFlags & 0x34L) != 0) {

                if (data != null) {
                    // read data.tradeInMainTitle
                    dataTradeInMainTitleData = data.getTradeInMainTitle();
                }
                updateRegistration(2, dataTradeInMainTitleData);


                if (dataTradeInMainTitleData != null) {
                    // read data.tradeInMainTitle.get()
                    dataTradeInMainTitle = dataTradeInMainTitleData.get();
                }


                // read Strings.isNotEmpty(data.tradeInMainTitle.get())
                dataEmptyTradeInMainTitle = com.heytap.store.base.core.util.Strings.isNotEmpty(dataTradeInMainTitle);
            }
            // Bonus block; results go to dataTradeInBonusDesc and dataEmptyTradeInBonusDesc.
            if ((dirtyFlags & 0x38L) != 0) {

                if (data != null) {
                    // read data.tradeInBonusDesc
                    dataTradeInBonusDescData = data.getTradeInBonusDesc();
                }
                updateRegistration(3, dataTradeInBonusDescData);


                if (dataTradeInBonusDescData != null) {
                    // read data.tradeInBonusDesc.get()
                    dataTradeInBonusDesc = dataTradeInBonusDescData.get();
                }


                // read Strings.isNotEmpty(data.tradeInBonusDesc.get())
                dataEmptyTradeInBonusDesc = com.heytap.store.base.core.util.Strings.isNotEmpty(dataTradeInBonusDesc);
            }
        }
        // Example: only the device image field changes, so dirtyFlags is 0x2. That matches 0x32
        // here and no other view mask, so only ivImage is updated.
        if ((dirtyFlags & 0x32L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.ivImage, dataEmptySQUAREImage);
            // parseSize reads "60*60" as 60 by 60. That size and the ic_trade_in drawable are
            // passed to bindSquareUrl together with the image string.
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivImage, dataDeviceImage, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivImage.getContext(), R.drawable.ic_trade_in),android.util.Size.parseSize("60*60"), null
            );
        }
        // The arrow and the title text share the title's non-empty flag, so they appear and
        // disappear together.
        if ((dirtyFlags & 0x34L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.ivTradeInArrow, dataEmptyTradeInMainTitle);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvTradeInText, dataEmptyTradeInMainTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeInText, dataTradeInMainTitle);
        }
        // Fonts depend on no data, so they are applied only when 0x20 is set: on the first bind
        // and after each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvBonus, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvDiscount, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTradeInText, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvBonus, dataEmptyTradeInBonusDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBonus, dataTradeInBonusDesc);
        }
        // dataEmptyImage holds the non-empty test of the discount description, computed in the
        // 0x31 block above.
        if ((dirtyFlags & 0x31L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvDiscount, dataEmptyImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, dataTradeInDiscountDesc);
        }
    }
}

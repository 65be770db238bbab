/*
 * Fills the country picker option binding and copies the entity's fields onto its views on each
 * rebind. The flag URL goes to the image, the currency to the code text, and the country name and
 * language to their texts. The selectable flag sets the root's enabled state, and the selected
 * flag goes to the stroke view. Two dirty bits drive this: 0x1 when setData runs and 0x2 on
 * invalidate-all. The three texts' fonts are set only under 0x2, so they are applied on the first
 * bind and after invalidateAll, while a data change rebinds just the values.
 */
package com.heytap.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.BR;

public class ItemCountryPickerOptionTestBindingImpl extends ItemCountryPickerOptionTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so every bound view is located by
        // its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemCountryPickerOptionTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five views at 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCountryPickerOptionTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to match.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears each located view's tag once it has been mapped.
        this.ivFlag.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCode.setTag(null);
        this.tvCountry.setTag(null);
        this.tvLanguage.setTag(null);
        this.viewStroke.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x2. executeBindings tests 0x3 for values and
                // 0x2 for fonts, so this runs both blocks.
                mDirtyFlags = 0x2L;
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
        // Accepts only the data variable id; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((com.heytap.usercenter.data.enetity.CountryPickerEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.heytap.usercenter.data.enetity.CountryPickerEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in 0x1, so a pending invalidate-all bit survives until the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setData during the bind schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.heytap.usercenter.data.enetity.CountryPickerEntity data = mData;

        boolean DataIsSelected = false;
        java.lang.String DataCountryImgUrl = null;
        boolean DataSelectable = false;
        java.lang.String DataLanguage = null;
        java.lang.String DataCurrency = null;
        java.lang.String dataCountryName = null;

        // A null entity keeps the defaults of null strings and false flags, so the root is
        // disabled and the stroke view receives false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.isSelected
                    DataIsSelected = data.isSelected();
                    // read data.language
                    DataLanguage = data.getLanguage();
                    // read data.countryImgUrl
                    DataCountryImgUrl = data.getCountryImgUrl();
                    // read data.currency
                    DataCurrency = data.getCurrency();
                    // read data.selectable
                    DataSelectable = data.getSelectable();
                    // read data.countryName
                    dataCountryName = data.getCountryName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Binds the flag with a 24 by 24 Size parsed from the string; the other three
            // arguments are null.
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindSquareUrl(this.ivFlag, DataCountryImgUrl, null, null, android.util.Size.parseSize("24*24"), null);
            // A non-selectable option (getSelectable false) leaves the whole row disabled.
            this.mboundView0.setEnabled(DataSelectable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, DataCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountry, dataCountryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, DataLanguage);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.viewStroke, DataIsSelected);
        }
        // After setData the flags are 0x1. Since 0x1 & 0x3 is nonzero the values rebind, but 0x1 &
        // 0x2 is 0, so the fonts are not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {

            // The font constants depend on no variable, so they are only applied when everything
            // has been invalidated.
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCode, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvCountry, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvLanguage, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}

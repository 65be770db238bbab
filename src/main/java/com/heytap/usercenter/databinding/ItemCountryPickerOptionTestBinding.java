/*
 * Gives typed access to a country picker option row and one bindable CountryPickerEntity. The row
 * has a flag image, code, country and language texts, and a stroke view. The static inflate and
 * bind helpers hand R.layout.item_country_picker_option_test to the data binding library. The
 * library builds the concrete subclass, which fills these fields and implements setData to rebind
 * the row.
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.R;
import com.heytap.usercenter.data.enetity.CountryPickerEntity;

public abstract class ItemCountryPickerOptionTestBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivFlag;

    @NonNull
    public final AppCompatTextView tvCode;

    @NonNull
    public final AppCompatTextView tvCountry;

    @NonNull
    public final AppCompatTextView tvLanguage;

    /**
     * A plain View whose only binding in the subclass is the entity's selected flag, passed
     * through a view binding adapter.
     */
    @NonNull
    public final View viewStroke;

    /**
     * Null until setData stores an entity; getData returns it as is.
     */
    @Bindable
    protected CountryPickerEntity mData;

    /**
     * The five views must arrive in this order. tvCode, tvCountry and tvLanguage share a type, so
     * mixing them up would still compile.
     */
    protected ItemCountryPickerOptionTestBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView ivFlag, AppCompatTextView tvCode,
        AppCompatTextView tvCountry, AppCompatTextView tvLanguage, View viewStroke) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlag = ivFlag;
        this.tvCode = tvCode;
        this.tvCountry = tvCountry;
        this.tvLanguage = tvLanguage;
        this.viewStroke = viewStroke;
    }

    public abstract void setData(@Nullable CountryPickerEntity data);

    @Nullable
    public CountryPickerEntity getData() {
        return mData;
    }

    /**
     * Uses the default component. With attachToRoot false, root only lends layout parameters and
     * the row stays detached.
     */
    @NonNull
    public static ItemCountryPickerOptionTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCountryPickerOptionTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating one.
     */
    public static ItemCountryPickerOptionTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCountryPickerOptionTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCountryPickerOptionTestBinding>inflateInternal(inflater, R.layout.item_country_picker_option_test, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemCountryPickerOptionTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemCountryPickerOptionTestBinding>inflateInternal(inflater, R.layout.item_country_picker_option_test, null, false, component);
    }

    /**
     * Deprecated variant taking an explicit component; the library's result is cast to this type.
     */
    @Deprecated
    public static ItemCountryPickerOptionTestBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemCountryPickerOptionTestBinding)bind(component, view, R.layout.item_country_picker_option_test);
    }
}

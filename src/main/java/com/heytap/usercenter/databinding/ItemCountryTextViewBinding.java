/*
 * Connects item_country_text_view to one TextViewEntity. Every static inflate and bind method ends
 * in ViewDataBinding's inflateInternal or bind with this layout id, and uses DataBindingUtil's
 * default component unless one is passed. A concrete subclass supplies setData, while getData
 * reads the stored mData.
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.usercenter.R;
import com.heytap.usercenter.data.enetity.TextViewEntity;

/**
 * Binding for R.layout.item_country_text_view: only the root view is bound, from one TextViewEntity.
 */
public abstract class ItemCountryTextViewBinding extends ViewDataBinding {

    @Bindable
    protected TextViewEntity mData;

    protected ItemCountryTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable TextViewEntity data);

    @Nullable
    public TextViewEntity getData() {
        // Null until something sets mData.
        return mData;
    }

    @NonNull
    public static ItemCountryTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root at once; a RecyclerView row
        // passes false because the list attaches it itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCountryTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCountryTextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCountryTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCountryTextViewBinding>inflateInternal(inflater, R.layout.item_country_text_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemCountryTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params declared on the layout's root are dropped, and the
        // caller must add the returned root itself.
        return ViewDataBinding.<ItemCountryTextViewBinding>inflateInternal(inflater, R.layout.item_country_text_view, null, false, component);
    }

    @Deprecated
    public static ItemCountryTextViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an item_country_text_view layout.
        return (ItemCountryTextViewBinding)bind(component, view, R.layout.item_country_text_view);
    }
}

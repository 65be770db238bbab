/*
 * Connects item_device_blank_account to one DeviceBlankEntity. The three public factory methods
 * delegate to their deprecated counterparts with DataBindingUtil's default component, and those
 * call ViewDataBinding's inflateInternal or bind with this layout id. setData is supplied by a
 * concrete subclass, and getData hands back whatever mData holds.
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
import com.heytap.usercenter.data.enetity.DeviceBlankEntity;

/**
 * Binding for R.layout.item_device_blank_account: only the root view is bound, from one DeviceBlankEntity.
 */
public abstract class ItemDeviceBlankAccountBinding extends ViewDataBinding {

    @Bindable
    protected DeviceBlankEntity mData;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
     * fields by it.
     */
    protected ItemDeviceBlankAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable DeviceBlankEntity data);

    @Nullable
    public DeviceBlankEntity getData() {
        return mData;
    }

    @NonNull
    public static ItemDeviceBlankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Every overload ends in the four-argument form or the two-argument component form, so any
        // change to how inflation works belongs there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceBlankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeviceBlankAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDeviceBlankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDeviceBlankAccountBinding>inflateInternal(inflater, R.layout.item_device_blank_account, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemDeviceBlankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a parent itself.
        return ViewDataBinding.<ItemDeviceBlankAccountBinding>inflateInternal(inflater, R.layout.item_device_blank_account, null, false, component);
    }

    @Deprecated
    public static ItemDeviceBlankAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the binding for an existing view of this layout; the layout id tells
        // ViewDataBinding which binding to produce.
        return (ItemDeviceBlankAccountBinding)bind(component, view, R.layout.item_device_blank_account);
    }
}

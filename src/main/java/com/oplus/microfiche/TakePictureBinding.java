/*
 * Declares the bindable click handler for the list_item_camera layout and the static factories
 * that create its binding. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout and casts the result. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), and mHandler holds whatever handler a subclass
 * stores through setHandler.
 */
package com.oplus.microfiche;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class TakePictureBinding extends ViewDataBinding {
    @Bindable
    protected Function0<Unit> mHandler;

    public abstract void setHandler(@Nullable Function0<Unit> handler);

    protected TakePictureBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Nullable
    public Function0<Unit> getHandler() {
        return this.mHandler;
    }

    @NonNull
    public static TakePictureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TakePictureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast assumes list_item_camera is registered to produce a TakePictureBinding
        // subclass. attachToParent decides whether the inflated view joins viewGroup.
        return (TakePictureBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_camera, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static TakePictureBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TakePictureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is inflated unattached and gets no layout
        // params from a parent.
        return (TakePictureBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_camera, null, false, bindingComponent);
    }

    public static TakePictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TakePictureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated list_item_camera layout for the mapping and the
        // cast to succeed.
        return (TakePictureBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_camera);
    }
}

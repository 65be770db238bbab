/*
 * Abstract binding for the coupon list layout that exposes its RecyclerView. Every inflate
 * overload ends in inflateInternal with home_item_store_coupon_list, and the bind overloads wrap a
 * view that is already inflated. The forms without a component parameter fill in the default
 * DataBindingComponent.
 */
package com.heytap.store.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

public abstract class HomeItemStoreCouponListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    /**
     * _localFieldCount is the number of observables the concrete subclass watches; the list
     * layout's implementation passes 0.
     */
    protected HomeItemStoreCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    @NonNull
    public static HomeItemStoreCouponListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeItemStoreCouponListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeItemStoreCouponListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return androidx.databinding.ViewDataBinding.<HomeItemStoreCouponListBinding>inflateInternal(inflater, R.layout.home_item_store_coupon_list, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HomeItemStoreCouponListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true the root is added to the given parent; the binding is returned
        // either way.
        return androidx.databinding.ViewDataBinding.<HomeItemStoreCouponListBinding>inflateInternal(inflater, R.layout.home_item_store_coupon_list, root, attachToRoot, _bindingComponent);
    }
    @Deprecated
    public static HomeItemStoreCouponListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an already inflated view by this layout's id and casts the result to this type.
        return (HomeItemStoreCouponListBinding)bind(_bindingComponent, view, R.layout.home_item_store_coupon_list);
    }

    public static HomeItemStoreCouponListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}

/*
 * Declares the bound views and the model slot for the item_top_me_account layout, plus static
 * factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed variants. Those variants
 * cast the base-class result to this type. The AccountTopMeView model is applied through setData,
 * which a concrete subclass implements.
 */
package com.heytap.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.view.MsgButtonView;
import com.heytap.usercenter.R;
import com.heytap.usercenter.view.AccountTopMeView;

public abstract class ItemTopMeAccountBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flCustomerService;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCover;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCustomerService;
    @NonNull
    public final MsgButtonView llMsg;
    /**
     * Read back by getData. It is null until a subclass assigns it.
     */
    @Bindable
    protected AccountTopMeView mData;

    protected ItemTopMeAccountBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout flCustomerService,
            androidx.appcompat.widget.AppCompatImageView ivCover,
            androidx.appcompat.widget.AppCompatImageView ivCustomerService,
            MsgButtonView llMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCustomerService = flCustomerService;
        this.ivCover = ivCover;
        this.ivCustomerService = ivCustomerService;
        this.llMsg = llMsg;
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemTopMeAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against item_top_me_account and casts the returned
        // binding to this type.
        return (ItemTopMeAccountBinding) bind(component, view, R.layout.item_top_me_account);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemTopMeAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_top_me_account under the given parent, attaching only when attachToRoot is
        // true.
        return (ItemTopMeAccountBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_top_me_account, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTopMeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the parentless inflate below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopMeAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ItemTopMeAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return (ItemTopMeAccountBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_top_me_account, null, false, component);
    }

    @NonNull
    public static ItemTopMeAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the concrete binding. Nothing here stores or applies the model.
     */
    public abstract void setData(@Nullable AccountTopMeView Data);

    @Nullable
    public AccountTopMeView getData() {
        return mData;
    }
}

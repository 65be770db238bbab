/*
 * Connects item_text_view_account to one FooterTextView held as its data. The static inflate
 * methods build the layout through ViewDataBinding's inflateInternal, and the bind methods wrap a
 * view already inflated from it. The overloads without a component fall back to DataBindingUtil's
 * default one. A concrete subclass supplies setData.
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
import com.heytap.usercenter.view.FooterTextView;

/**
 * Binding for R.layout.item_text_view_account: only the root view is bound, from one FooterTextView.
 */
public abstract class ItemTextViewAccountBinding extends ViewDataBinding {

    @Bindable
    protected FooterTextView mData;

    protected ItemTextViewAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable FooterTextView data);

    @Nullable
    public FooterTextView getData() {
        // Returns whatever mData holds, null before any FooterTextView is set.
        return mData;
    }

    @NonNull
    public static ItemTextViewAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTextViewAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTextViewAccountBinding bind(@NonNull View view) {
        // Looks up the binding for an existing view of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextViewAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit component lets a caller supply its own DataBindingComponent for binding
        // adapters; the other overloads pass the default instead.
        return ViewDataBinding.<ItemTextViewAccountBinding>inflateInternal(inflater, R.layout.item_text_view_account, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemTextViewAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTextViewAccountBinding>inflateInternal(inflater, R.layout.item_text_view_account, null, false, component);
    }

    @Deprecated
    public static ItemTextViewAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTextViewAccountBinding)bind(component, view, R.layout.item_text_view_account);
    }
}

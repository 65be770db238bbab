/*
 * Exposes the views of the network-error page: the root LinearLayout and the description, hint and
 * refresh texts, all non-null once bound. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones. Those resolve the concrete
 * binding for page_network_error.
 */
package com.heytap.store.businessbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.R;

/**
 * Binding for R.layout.page_network_error: the error state of a page, with a refresh action.
 */
public abstract class PageNetworkErrorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvRefresh;

    protected PageNetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMain,
                                      TextView tvDes, TextView tvHint, TextView tvRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMain = llMain;
        this.tvDes = tvDes;
        this.tvHint = tvHint;
        this.tvRefresh = tvRefresh;
    }

    @NonNull
    public static PageNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PageNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding; with attachToRoot true, the
        // inflated view is added to root.
        return ViewDataBinding.<PageNetworkErrorBinding>inflateInternal(inflater, R.layout.page_network_error, root, attachToRoot, component);
    }

    public static PageNetworkErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageNetworkErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // Does not inflate: view must already be the root of an inflated page_network_error, and
        // the cast assumes the binding made for it is of this type.
        return (PageNetworkErrorBinding) bind(component, view, R.layout.page_network_error);
    }
}

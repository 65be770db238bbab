/*
 * Holds the root LinearLayout of layout_recommend_list_footer_load_no_network and the factory
 * methods that create or attach a binding for it. Each inflate form reaches
 * ViewDataBinding.inflateInternal with this layout id, and the forms without a component use
 * DataBindingUtil's default. bind serves views that were inflated from the layout elsewhere.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the "no network" footer. It has no variables, only view references.
 */
public abstract class LayoutRecommendListFooterLoadNoNetworkBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llNoNetwork;

    protected LayoutRecommendListFooterLoadNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llNoNetwork
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The root view is kept so callers can show, hide or style the whole footer through this
        // one reference.
        this.llNoNetwork = llNoNetwork;
    }

    @NonNull
    public static LayoutRecommendListFooterLoadNoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRecommendListFooterLoadNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the caller decides where and with which layout params
        // the root is added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutRecommendListFooterLoadNoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutRecommendListFooterLoadNoNetworkBinding)ViewDataBinding.inflateInternal(inflater, com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_no_network, null, false, component);
    }
    @Deprecated
    @NonNull
    public static LayoutRecommendListFooterLoadNoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class mapped to this layout
        // id.
        return (LayoutRecommendListFooterLoadNoNetworkBinding)ViewDataBinding.inflateInternal(inflater, com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_no_network, root, attachToRoot, component);
    }
    public static LayoutRecommendListFooterLoadNoNetworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutRecommendListFooterLoadNoNetworkBinding bind(@NonNull View view, @Nullable Object component) {
        // Only the root of a view inflated from this layout works here; any other view makes the
        // call fail.
        return (LayoutRecommendListFooterLoadNoNetworkBinding)bind(component, view, com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_no_network);
    }
}

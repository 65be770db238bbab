/*
 * Holds the root LinearLayout of layout_recommend_list_footer_loading and the static ways to get a
 * binding for it. inflate creates the views and the binding together through
 * ViewDataBinding.inflateInternal with this layout id; bind wraps views that already exist. The
 * overloads without a component supply DataBindingUtil's default.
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
 * Base binding for the "loading" footer. It has no variables, only view references.
 */
public abstract class LayoutRecommendListFooterLoadingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llLoading;

    protected LayoutRecommendListFooterLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLoading = llLoading;
    }

    @NonNull
    public static LayoutRecommendListFooterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRecommendListFooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root keeps default layout params until the caller places
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutRecommendListFooterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutRecommendListFooterLoadingBinding)ViewDataBinding.inflateInternal(inflater, com.oplus.community.shorts.R.layout.layout_recommend_list_footer_loading, null, false, component);
    }
    @Deprecated
    @NonNull
    public static LayoutRecommendListFooterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the views are added to root; either way the binding for the new
        // root is returned.
        return (LayoutRecommendListFooterLoadingBinding)ViewDataBinding.inflateInternal(inflater, com.oplus.community.shorts.R.layout.layout_recommend_list_footer_loading, root, attachToRoot, component);
    }
    public static LayoutRecommendListFooterLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutRecommendListFooterLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of a view inflated from this layout; a view from another layout or
        // without binding tags makes the call fail.
        return (LayoutRecommendListFooterLoadingBinding)bind(component, view, com.oplus.community.shorts.R.layout.layout_recommend_list_footer_loading);
    }
}

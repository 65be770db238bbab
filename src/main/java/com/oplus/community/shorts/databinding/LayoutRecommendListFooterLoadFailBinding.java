/*
 * Holds the root LinearLayout of layout_recommend_list_footer_load_fail and offers the ways to
 * obtain a binding for it. All inflate overloads end in ViewDataBinding.inflateInternal with that
 * layout id, and the short forms fill in the default binding component. bind wraps a view already
 * inflated from the layout.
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
 * Base binding for the "load failed" footer. It has no variables, only view references.
 */
public abstract class LayoutRecommendListFooterLoadFailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llFailed;

    protected LayoutRecommendListFooterLoadFailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llFailed
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llFailed = llFailed;
    }

    @NonNull
    public static LayoutRecommendListFooterLoadFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRecommendListFooterLoadFailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied and the caller adds
        // the root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutRecommendListFooterLoadFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutRecommendListFooterLoadFailBinding)ViewDataBinding.inflateInternal(inflater, com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_fail, null, false, component);
    }
    @Deprecated
    @NonNull
    public static LayoutRecommendListFooterLoadFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new views are added to root as well as returned through
        // the binding.
        return (LayoutRecommendListFooterLoadFailBinding)ViewDataBinding.inflateInternal(inflater, com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_fail, root, attachToRoot, component);
    }
    public static LayoutRecommendListFooterLoadFailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutRecommendListFooterLoadFailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view inflated from this layout; otherwise the lookup or
        // the cast fails.
        return (LayoutRecommendListFooterLoadFailBinding)bind(component, view, com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_fail);
    }
}

/*
 * Holds the footer layout of a recommendation list. The footer contains four included sub-layouts,
 * whose bindings are named for the loading, end, failed and no-network footers. Each sub-layout
 * binding is stored in a public final field that the subclass constructor sets once. Static
 * factories inflate or bind layout_recommend_item_footer through ViewDataBinding and use
 * DataBindingUtil's default component when none is given.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;

@SuppressWarnings("unchecked")
public abstract class LayoutRecommendItemFooterBinding extends ViewDataBinding {
    /**
     * Through the nested bindings, callers reach each footer sub-layout's views via its own
     * binding, without an id lookup.
     */
    @NonNull
    public final LayoutRecommendListFooterLoadEndBinding end;

    @NonNull
    public final LayoutRecommendListFooterLoadFailBinding failed;

    @NonNull
    public final LayoutRecommendListFooterLoadingBinding loading;

    @NonNull
    public final LayoutRecommendListFooterLoadNoNetworkBinding noNetwork;

    protected LayoutRecommendItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutRecommendListFooterLoadEndBinding end, LayoutRecommendListFooterLoadFailBinding failed,
            LayoutRecommendListFooterLoadingBinding loading,
            LayoutRecommendListFooterLoadNoNetworkBinding noNetwork) {
        super(_bindingComponent, _root, _localFieldCount);
        this.end = end;
        this.failed = failed;
        this.loading = loading;
        this.noNetwork = noNetwork;
    }

    @NonNull
    public static LayoutRecommendItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component; the inflated footer is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRecommendItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a layout_recommend_item_footer inflation, because the overload
     * that takes a component casts the lookup result to this type.
     */
    public static LayoutRecommendItemFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRecommendItemFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutRecommendItemFooterBinding>inflateInternal(inflater, R.layout.layout_recommend_item_footer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutRecommendItemFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the footer comes back unattached and takes no layout params from
        // a parent.
        return ViewDataBinding.<LayoutRecommendItemFooterBinding>inflateInternal(inflater, R.layout.layout_recommend_item_footer, null, false, component);
    }

    @Deprecated
    public static LayoutRecommendItemFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutRecommendItemFooterBinding)bind(component, view, R.layout.layout_recommend_item_footer);
    }
}

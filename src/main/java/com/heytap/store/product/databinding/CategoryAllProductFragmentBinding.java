/*
 * Gives typed access to the five views of the category all-products fragment layout, which
 * declares no binding variables. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout, and the forms without a component supply the
 * default binding component. bind wraps a view already inflated from the layout. Each path returns
 * the concrete subclass.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.product.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CategoryAllProductFragmentBinding extends ViewDataBinding {
    /**
     * Each field is assigned once from the mapped layout in the constructor.
     */
    @NonNull
    public final ScrollView categorySvBackground;
    @NonNull
    public final View categorySvView;
    @NonNull
    public final AppCompatImageView ivShadowShade;
    @NonNull
    public final SmartRefreshLayout loadMoreLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount counts the tracked observable fields; for this layout the subclass passes
     * 0.
     */
    protected CategoryAllProductFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ScrollView categorySvBackground, View categorySvView,
            AppCompatImageView ivShadowShade, SmartRefreshLayout loadMoreLayout,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categorySvBackground = categorySvBackground;
        this.categorySvView = categorySvView;
        this.ivShadowShade = ivShadowShade;
        this.loadMoreLayout = loadMoreLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static CategoryAllProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryAllProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryAllProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null, and every other inflate overload ends here or in the form
        // below.
        return ViewDataBinding.<CategoryAllProductFragmentBinding>inflateInternal(inflater, R.layout.category_all_product_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CategoryAllProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the result is not attached and takes no container layout
        // params.
        return ViewDataBinding.<CategoryAllProductFragmentBinding>inflateInternal(inflater, R.layout.category_all_product_fragment, null, false, component);
    }

    public static CategoryAllProductFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryAllProductFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is needed because the base bind returns a ViewDataBinding.
        return (CategoryAllProductFragmentBinding)bind(component, view, R.layout.category_all_product_fragment);
    }
}

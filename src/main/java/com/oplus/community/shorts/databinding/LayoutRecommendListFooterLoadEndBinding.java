/*
 * Exposes the views of the list footer shown when loading has ended: a LinearLayout and two plain
 * views, with no bindable variables. Static factories inflate that layout or bind an existing view
 * of it. The recommend footer binding includes it at slot 2 as its end child.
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

public abstract class LayoutRecommendListFooterLoadEndBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llEnd;
    @NonNull
    public final View vEndLine;
    @NonNull
    public final View vStartLine;

    /**
     * The views are handed in by the concrete subclass, which finds them when the layout is
     * mapped; the local field count comes from that subclass too.
     */
    protected LayoutRecommendListFooterLoadEndBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llEnd
        , View vEndLine
        , View vStartLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEnd = llEnd;
        this.vEndLine = vEndLine;
        this.vStartLine = vStartLine;
    }

    /**
     * Without a component argument, the default component from DataBindingUtil is used.
     */
    @NonNull
    public static LayoutRecommendListFooterLoadEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRecommendListFooterLoadEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutRecommendListFooterLoadEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must place the root view itself.
        return (LayoutRecommendListFooterLoadEndBinding)ViewDataBinding.inflateInternal(inflater, com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_end, null, false, component);
    }
    @Deprecated
    @NonNull
    public static LayoutRecommendListFooterLoadEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutRecommendListFooterLoadEndBinding)ViewDataBinding.inflateInternal(inflater, com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_end, root, attachToRoot, component);
    }
    /**
     * The view must be the root of this footer layout for the cast to hold.
     */
    public static LayoutRecommendListFooterLoadEndBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutRecommendListFooterLoadEndBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutRecommendListFooterLoadEndBinding)bind(component, view, com.oplus.community.shorts.R.layout.layout_recommend_list_footer_load_end);
    }
}

/*
 * Gives typed access to the views of the product list activity layout and holds its two bindable
 * variables, a SystemUIUtils and the ProductListActivity. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout, and bind attaches to a view already
 * inflated from that layout. Either path yields the concrete subclass, which applies the bindings.
 * The setters are abstract so the subclass can mark its bindings dirty when a variable changes,
 * while the getters here just return the stored fields.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.platform.tools.SystemUIUtils;
import com.heytap.store.product.R;
import com.heytap.store.product.views.activities.ProductListActivity;
import com.heytap.store.product.views.widgets.FindFilterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityProductListBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor from the mapped layout.
     */
    @NonNull
    public final ConstraintLayout appBar;
    @NonNull
    public final FindFilterView findFilterView;
    @NonNull
    public final FrameLayout flBack;
    @NonNull
    public final FrameLayout flSkeleton;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * Written by setUtil in the subclass and read back through getUtil.
     */
    @Bindable
    protected SystemUIUtils mUtil;
    /**
     * The activity whose title and back-click handler the subclass binds.
     */
    @Bindable
    protected ProductListActivity mView;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks for changes.
     */
    protected ActivityProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout appBar, FindFilterView findFilterView, FrameLayout flBack,
            FrameLayout flSkeleton, AppCompatImageView ivBack, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.findFilterView = findFilterView;
        this.flBack = flBack;
        this.flSkeleton = flSkeleton;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvTitle = tvTitle;
    }

    public abstract void setUtil(@Nullable SystemUIUtils util);

    public abstract void setView(@Nullable ProductListActivity view);

    @Nullable
    public SystemUIUtils getUtil() {
        return mUtil;
    }

    @Nullable
    public ProductListActivity getView() {
        return mView;
    }

    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root, following
        // LayoutInflater rules.
        return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the result is not attached and gets no layout params from a
        // container.
        return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, null, false, component);
    }

    /**
     * The view must come from an inflation of this layout.
     */
    public static ActivityProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProductListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns a ViewDataBinding.
        return (ActivityProductListBinding)bind(component, view, R.layout.activity_product_list);
    }
}

/*
 * Holds the views of the product-series item layout: four views with ids plus a bindable
 * CategorySeriesVModel. setData is left to the concrete subclass, which turns the model into view
 * updates. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind for the category_series_product_item layout, and the default binding component fills in
 * when none is given.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.product.R;
import com.heytap.store.product.viewmodels.category.CategorySeriesVModel;

public abstract class CategorySeriesProductItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardSeriesBg;

    @NonNull
    public final ConstraintLayout flMain;

    @NonNull
    public final AppCompatImageView ivSeriesBg;

    @NonNull
    public final RecyclerView recyclerViewList;

    @Bindable
    protected CategorySeriesVModel mData;

    /**
     * The subclass passes the views it has looked up in the inflated hierarchy, and the number of
     * observable fields it tracks.
     */
    protected CategorySeriesProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardSeriesBg,
            ConstraintLayout flMain,
            AppCompatImageView ivSeriesBg,
            RecyclerView recyclerViewList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardSeriesBg = cardSeriesBg;
        this.flMain = flMain;
        this.ivSeriesBg = ivSeriesBg;
        this.recyclerViewList = recyclerViewList;
    }

    /**
     * Implementations store the model and decide which views must be rebound.
     */
    public abstract void setData(@Nullable CategorySeriesVModel Data);

    @Nullable
    public CategorySeriesVModel getData() {
        return mData;
    }

    @NonNull
    public static CategorySeriesProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null unless
        // one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategorySeriesProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategorySeriesProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The null parent and false mean the view is not attached here, so the caller must add it
        // to a hierarchy.
        return ViewDataBinding.<CategorySeriesProductItemBinding>inflateInternal(
                inflater,
                R.layout.category_series_product_item,
                null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CategorySeriesProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root as part of inflation.
        return ViewDataBinding.<CategorySeriesProductItemBinding>inflateInternal(
                inflater,
                R.layout.category_series_product_item,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Meant for a view already inflated from this layout, for example one created by a
     * RecyclerView adapter.
     */
    public static CategorySeriesProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategorySeriesProductItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Looks up the binding class by the given layout id, which is why the layout constant is
        // passed here too.
        return (CategorySeriesProductItemBinding) ViewDataBinding.<CategorySeriesProductItemBinding>bind(
                bindingComponent, view, R.layout.category_series_product_item);
    }
}

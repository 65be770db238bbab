/*
 * Declares the binding for the circle item layout: it holds the image view ivBg and the container
 * llCircle, and keeps the RcyCircleListItemEntity variable in mData. Instances come either from
 * inflating category_product_item_circle or from binding an existing view. Each factory ends in
 * inflateInternal or the base bind with that layout id, and uses the default DataBindingComponent
 * when none is given.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.store.product.R;
import com.heytap.store.product.entity.RcyCircleListItemEntity;

public abstract class CategoryProductItemCircleBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView ivBg;

    @NonNull
    public final LinearLayout llCircle;

    @Bindable
    protected RcyCircleListItemEntity mData;

    /**
     * _localFieldCount tells the base class how many observables the subclass can register.
     */
    protected CategoryProductItemCircleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShapeableImageView ivBg, LinearLayout llCircle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.llCircle = llCircle;
    }

    public abstract void setData(@Nullable RcyCircleListItemEntity data);

    @Nullable
    public RcyCircleListItemEntity getData() {
        return mData;
    }

    @NonNull
    public static CategoryProductItemCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so that this overload shares the same inflation path as the
        // others.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryProductItemCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryProductItemCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view itself.
        return ViewDataBinding.<CategoryProductItemCircleBinding>inflateInternal(inflater, R.layout.category_product_item_circle, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CategoryProductItemCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the inflated view has no parent.
        return ViewDataBinding.<CategoryProductItemCircleBinding>inflateInternal(inflater, R.layout.category_product_item_circle, null, false, component);
    }

    public static CategoryProductItemCircleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryProductItemCircleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast depends on the view having been inflated from category_product_item_circle.
        return (CategoryProductItemCircleBinding)bind(component, view, R.layout.category_product_item_circle);
    }
}

/*
 * Declares the binding type for the category skeleton layout: six public view fields filled once
 * by a subclass constructor, plus static factories. The inflate overloads create the layout
 * through inflateInternal, and bind attaches to a view that is already inflated. Overloads without
 * a component argument pass DataBindingUtil's default component.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;

public abstract class CategoryFragmentSkeletonBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View viewFilter;
    @NonNull
    public final android.view.View viewOperate;
    @NonNull
    public final android.view.View viewProductFour;
    @NonNull
    public final android.view.View viewProductOne;
    @NonNull
    public final android.view.View viewProductThree;
    @NonNull
    public final android.view.View viewProductTwo;

    /**
     * Stores the views handed over by the subclass, which reads them from its mapped binding
     * array. The local field count goes straight to ViewDataBinding.
     */
    protected CategoryFragmentSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View viewFilter
        , android.view.View viewOperate
        , android.view.View viewProductFour
        , android.view.View viewProductOne
        , android.view.View viewProductThree
        , android.view.View viewProductTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewFilter = viewFilter;
        this.viewOperate = viewOperate;
        this.viewProductFour = viewProductFour;
        this.viewProductOne = viewProductOne;
        this.viewProductThree = viewProductThree;
        this.viewProductTwo = viewProductTwo;
    }

    /**
     * The deprecated variants take an explicit component. With attachToRoot true, the inflated
     * layout is added to root.
     */
    @Deprecated
    @NonNull
    public static CategoryFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CategoryFragmentSkeletonBinding>inflateInternal(inflater, R.layout.category_fragment_skeleton, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CategoryFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller decides where the view goes.
        return ViewDataBinding.<CategoryFragmentSkeletonBinding>inflateInternal(inflater, R.layout.category_fragment_skeleton, null, false, component);
    }
    @NonNull
    public static CategoryFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CategoryFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CategoryFragmentSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view using the skeleton layout id and casts the result to
        // this type.
        return (CategoryFragmentSkeletonBinding)bind(component, view, R.layout.category_fragment_skeleton);
    }
    public static CategoryFragmentSkeletonBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}

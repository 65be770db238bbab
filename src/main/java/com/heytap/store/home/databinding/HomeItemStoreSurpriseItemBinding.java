/*
 * Abstract binding for the surprise product item layout. It holds the five views of that layout
 * and the bound StoreSurpriseProductVModel in mData, and leaves setData to a subclass. The static
 * inflate methods all end in inflateInternal with home_item_store_surprise_item, and the bind
 * methods wrap a view that is already inflated. The overloads without a component parameter fill
 * in the default DataBindingComponent.
 */
package com.heytap.store.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

public abstract class HomeItemStoreSurpriseItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMain;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCover;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOriginPrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrice;
    // variables
    @Bindable
    protected com.heytap.store.home.view.adapter.HomeStoreSurpriseAdapter.StoreSurpriseProductVModel mData;
    /**
     * The views arrive in the order the subclass takes them from its bindings array, and each is
     * kept in a final public field, so callers reach them directly.
     */
    protected HomeItemStoreSurpriseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clMain
        , androidx.appcompat.widget.AppCompatImageView ivCover
        , androidx.appcompat.widget.AppCompatTextView tvName
        , androidx.appcompat.widget.AppCompatTextView tvOriginPrice
        , androidx.appcompat.widget.AppCompatTextView tvPrice
    ) {
        // _localFieldCount is passed straight to ViewDataBinding as the number of observables the
        // subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.clMain = clMain;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
    }
    // getters
    @Nullable
    public com.heytap.store.home.view.adapter.HomeStoreSurpriseAdapter.StoreSurpriseProductVModel getData() {
        // Returns mData as it stands; it is null until a subclass sets it.
        return mData;
    }

    //Variable Setters
    public abstract void setData(@Nullable com.heytap.store.home.view.adapter.HomeStoreSurpriseAdapter.StoreSurpriseProductVModel data);

    @NonNull
    public static HomeItemStoreSurpriseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The no-component form passes the default DataBindingComponent to the deprecated overload
        // below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeItemStoreSurpriseItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root is left detached for the
        // caller to place.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeItemStoreSurpriseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return androidx.databinding.ViewDataBinding.<HomeItemStoreSurpriseItemBinding>inflateInternal(inflater, R.layout.home_item_store_surprise_item, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static HomeItemStoreSurpriseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true the inflated root is added to root; the binding is returned
        // either way.
        return androidx.databinding.ViewDataBinding.<HomeItemStoreSurpriseItemBinding>inflateInternal(inflater, R.layout.home_item_store_surprise_item, root, attachToRoot, _bindingComponent);
    }
    @Deprecated
    public static HomeItemStoreSurpriseItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an already inflated view by this layout's id and casts the result to this type.
        return (HomeItemStoreSurpriseItemBinding)bind(_bindingComponent, view, R.layout.home_item_store_surprise_item);
    }

    public static HomeItemStoreSurpriseItemBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default DataBindingComponent.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}

/*
 * Gives typed access to a product advertisement card, with an arrow button, image, price, and
 * title. It also holds two bindable variables: the product ad data and a handler that acts on
 * taps. Callers get an instance from inflate or bind on R.layout.threads_details_item_advertising
 * and then supply both variables through the abstract setters. The subclass uses the ad to fill
 * the views and the handler to respond to the arrow button.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;
import com.oplus.community.shorts.model.ProductAd;
import com.oplus.community.threads.details.entity.IAdvertiseHandler;

/**
 * Each view field refers to one view inside the inflated card and does not change after
 * construction.
 */
public abstract class ThreadsDetailsItemAdvertisingBinding extends ViewDataBinding {
    @NonNull
    public final TextView arrowButton;

    @NonNull
    public final ImageFilterView image;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    /**
     * Read only at tap time by the subclass, so a handler set after binding still takes effect.
     */
    @Bindable
    protected IAdvertiseHandler mHandler;

    /**
     * Supplies the cover image, price, title, and deep link. It stays null until set.
     */
    @Bindable
    protected ProductAd mProductAd;

    /**
     * The local field count and the four view references come from the subclass after it maps the
     * inflated tree.
     */
    protected ThreadsDetailsItemAdvertisingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView arrowButton, ImageFilterView image, TextView price,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowButton = arrowButton;
        this.image = image;
        this.price = price;
        this.title = title;
    }

    /**
     * Abstract so the subclass can mark the handler as changed when it is set.
     */
    public abstract void setHandler(@Nullable IAdvertiseHandler handler);

    @Nullable
    public IAdvertiseHandler getHandler() {
        return mHandler;
    }

    public abstract void setProductAd(@Nullable ProductAd productAd);

    @Nullable
    public ProductAd getProductAd() {
        return mProductAd;
    }

    @NonNull
    public static ThreadsDetailsItemAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThreadsDetailsItemAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the card is added to root immediately. Otherwise root only
        // shapes its layout parameters.
        return ViewDataBinding.<ThreadsDetailsItemAdvertisingBinding>inflateInternal(inflater, R.layout.threads_details_item_advertising, root, attachToRoot, component);
    }

    @NonNull
    public static ThreadsDetailsItemAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThreadsDetailsItemAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, as a list adapter would before handing the view to a
        // recycler.
        return ViewDataBinding.<ThreadsDetailsItemAdvertisingBinding>inflateInternal(inflater, R.layout.threads_details_item_advertising, null, false, component);
    }

    public static ThreadsDetailsItemAdvertisingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThreadsDetailsItemAdvertisingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of this layout, or the cast fails.
        return (ThreadsDetailsItemAdvertisingBinding)bind(component, view, R.layout.threads_details_item_advertising);
    }
}

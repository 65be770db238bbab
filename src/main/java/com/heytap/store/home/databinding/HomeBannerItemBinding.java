package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * The type Home banner item binding.
 */
public abstract class HomeBannerItemBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;
    @NonNull
    public final CircleIndicator indicator;

    /**
     * The banner and indicator order here must match the casts of slots 1 and 2 in the subclass.
     */
    protected HomeBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, CircleIndicator indicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.indicator = indicator;
    }

    /**
     * Bind home banner item binding.
     *
     * @param view the view
     * @return the home banner item binding
     */
    public static HomeBannerItemBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate home banner item binding.
     *
     * @param inflater the inflater
     * @return the home banner item binding
     */
    @NonNull
    public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate home banner item binding.
     *
     * @param inflater     the inflater
     * @param root         the root
     * @param attachToRoot the attach to root
     * @return the home banner item binding
     */
    @NonNull
    public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Set attachToRoot false inside adapters so the list can add the item view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind home banner item binding.
     *
     * @param view             the view
     * @param bindingComponent the binding component
     * @return the home banner item binding
     */
    @Deprecated
    public static HomeBannerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from home_banner_item for the cast to hold.
        return (HomeBannerItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.home_banner_item);
    }

    /**
     * Inflate home banner item binding.
     *
     * @param inflater     the inflater
     * @param root         the root
     * @param attachToRoot the attach to root
     * @param component    the component
     * @return the home banner item binding
     */
    @Deprecated
    @NonNull
    public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here with the fixed home_banner_item layout.
        return (HomeBannerItemBinding) ViewDataBinding.<HomeBannerItemBinding>inflateInternal(inflater, R.layout.home_banner_item, root, attachToRoot, component);
    }

    /**
     * Inflate home banner item binding.
     *
     * @param inflater  the inflater
     * @param component the component
     * @return the home banner item binding
     */
    @Deprecated
    @NonNull
    public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form with a null parent.
        return (HomeBannerItemBinding) ViewDataBinding.<HomeBannerItemBinding>inflateInternal(inflater, R.layout.home_banner_item, null, false, component);
    }
}

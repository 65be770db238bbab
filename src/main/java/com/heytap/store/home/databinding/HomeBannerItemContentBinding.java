package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

/**
 * The type Home banner item content binding.
 */
public abstract class HomeBannerItemContentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView bankDec;
    @NonNull
    public final AppCompatTextView bankTitle;
    @NonNull
    public final ConstraintLayout clBank;
    @NonNull
    public final ConstraintLayout clyContent;
    @NonNull
    public final AppCompatImageView ivBank;
    @NonNull
    public final AppCompatImageView ivCover;
    @NonNull
    public final AppCompatButton tvBuyButton;
    @NonNull
    public final AppCompatTextView tvCurrentPrice;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvOriginalPrice;
    @NonNull
    public final AppCompatTextView tvSlogan;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Arguments follow alphabetical field order, not slot order; the subclass maps for example
     * bankDec to slot 8 and clyContent to slot 0.
     */
    protected HomeBannerItemContentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView bankDec, AppCompatTextView bankTitle,
            ConstraintLayout clBank, ConstraintLayout clyContent, AppCompatImageView ivBank,
            AppCompatImageView ivCover, AppCompatButton tvBuyButton,
            AppCompatTextView tvCurrentPrice, AppCompatTextView tvDesc,
            AppCompatTextView tvOriginalPrice, AppCompatTextView tvSlogan,
            AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankDec = bankDec;
        this.bankTitle = bankTitle;
        this.clBank = clBank;
        this.clyContent = clyContent;
        this.ivBank = ivBank;
        this.ivCover = ivCover;
        this.tvBuyButton = tvBuyButton;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvDesc = tvDesc;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvSlogan = tvSlogan;
        this.tvTitle = tvTitle;
    }

    /**
     * Bind home banner item content binding.
     *
     * @param view the view
     * @return the home banner item content binding
     */
    public static HomeBannerItemContentBinding bind(@NonNull View view) {
        // Binds an existing view with the default component, which the font adapters in the
        // subclass run under.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate home banner item content binding.
     *
     * @param inflater the inflater
     * @return the home banner item content binding
     */
    @NonNull
    public static HomeBannerItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate home banner item content binding.
     *
     * @param inflater     the inflater
     * @param root         the root
     * @param attachToRoot the attach to root
     * @return the home banner item content binding
     */
    @NonNull
    public static HomeBannerItemContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so the font bindings still run on the first pass.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind home banner item content binding.
     *
     * @param view             the view
     * @param bindingComponent the binding component
     * @return the home banner item content binding
     */
    @Deprecated
    public static HomeBannerItemContentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must come from home_banner_item_content for the cast to succeed.
        return (HomeBannerItemContentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.home_banner_item_content);
    }

    /**
     * Inflate home banner item content binding.
     *
     * @param inflater     the inflater
     * @param root         the root
     * @param attachToRoot the attach to root
     * @param component    the component
     * @return the home banner item content binding
     */
    @Deprecated
    @NonNull
    public static HomeBannerItemContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation always uses home_banner_item_content, whichever overload is called.
        return (HomeBannerItemContentBinding) ViewDataBinding.<HomeBannerItemContentBinding>inflateInternal(inflater, R.layout.home_banner_item_content, root, attachToRoot, component);
    }

    /**
     * Inflate home banner item content binding.
     *
     * @param inflater  the inflater
     * @param component the component
     * @return the home banner item content binding
     */
    @Deprecated
    @NonNull
    public static HomeBannerItemContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means XML layout params on the root are ignored until attached.
        return (HomeBannerItemContentBinding) ViewDataBinding.<HomeBannerItemContentBinding>inflateInternal(inflater, R.layout.home_banner_item_content, null, false, component);
    }
}

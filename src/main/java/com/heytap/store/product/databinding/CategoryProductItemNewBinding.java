/*
 * Holds the views of the category_product_item_new layout as final fields, together with the
 * ItemProductModel bound to them. Callers get an instance through bind, for a view that already
 * exists, or inflate, for a new one. Both go through ViewDataBinding with that layout id and a
 * DataBindingComponent, which defaults to the one from DataBindingUtil. The subclass implements
 * setData and copies the model's values into these views; getData only returns the stored model.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.product.R;
import com.heytap.store.product.viewmodels.category.ItemProductModel;

/**
 * Every view field is final and is set once in the constructor, so a binding stays tied to the
 * view tree it was built from.
 */
public abstract class CategoryProductItemNewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final CardView itemCategoryProduct;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final LinearLayout llLearnMoreAndBuy;

    @NonNull
    public final RecyclerView rcyCircle;

    @NonNull
    public final AppCompatTextView tvBuy;

    @NonNull
    public final AppCompatTextView tvBuyNow;

    @NonNull
    public final AppCompatTextView tvComingSoon;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvLearnMore;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvNewTag;

    @NonNull
    public final AppCompatTextView tvOriginPrice;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvTag;

    @Bindable
    protected ItemProductModel mData;

    /**
     * The int is handed to ViewDataBinding as the number of local observable slots. The subclass
     * passes 10, one for each registration id from 0 to 9.
     */
    protected CategoryProductItemNewBinding(Object obj, View view, int i, ConstraintLayout clMain, CardView itemCategoryProduct, AppCompatImageView ivBg, AppCompatImageView ivCover, LinearLayout llButton, LinearLayout llLearnMoreAndBuy, RecyclerView rcyCircle, AppCompatTextView tvBuy, AppCompatTextView tvBuyNow, AppCompatTextView tvComingSoon, AppCompatTextView tvDesc, AppCompatTextView tvLearnMore, AppCompatTextView tvName, AppCompatTextView tvNewTag, AppCompatTextView tvOriginPrice, AppCompatTextView tvPrice, AppCompatTextView tvTag) {
        super(obj, view, i);
        this.clMain = clMain;
        this.itemCategoryProduct = itemCategoryProduct;
        this.ivBg = ivBg;
        this.ivCover = ivCover;
        this.llButton = llButton;
        this.llLearnMoreAndBuy = llLearnMoreAndBuy;
        this.rcyCircle = rcyCircle;
        this.tvBuy = tvBuy;
        this.tvBuyNow = tvBuyNow;
        this.tvComingSoon = tvComingSoon;
        this.tvDesc = tvDesc;
        this.tvLearnMore = tvLearnMore;
        this.tvName = tvName;
        this.tvNewTag = tvNewTag;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPrice = tvPrice;
        this.tvTag = tvTag;
    }

    /**
     * Binds a view that was already inflated, using the default component. The cast expects the
     * binding that ViewDataBinding finds or creates for this layout.
     */
    public static CategoryProductItemNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryProductItemNewBinding bind(@NonNull View view, @Nullable Object obj) {
        return (CategoryProductItemNewBinding) ViewDataBinding.bind(obj, view, R.layout.category_product_item_new);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied to the
     * root.
     */
    @NonNull
    public static CategoryProductItemNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The viewGroup supplies layout params, and z says whether the inflated root is added to the
     * viewGroup at once.
     */
    @NonNull
    public static CategoryProductItemNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryProductItemNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (CategoryProductItemNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.category_product_item_new, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static CategoryProductItemNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CategoryProductItemNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.category_product_item_new, viewGroup, z, obj);
    }

    /**
     * Returns whatever setData last stored; it does not run pending bindings first.
     */
    @Nullable
    public ItemProductModel getData() {
        return this.mData;
    }

    public abstract void setData(@Nullable ItemProductModel itemProductModel);
}

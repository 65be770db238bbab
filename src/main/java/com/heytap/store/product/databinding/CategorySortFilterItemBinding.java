/*
 * Holds the views of the sort/filter item layout: a check box, a content text view and a bindable
 * ItemFilterSortVModel, with setData left to the concrete subclass. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind for the category_sort_filter_item
 * layout, and DataBindingUtil's default component is used when none is passed.
 */
package com.heytap.store.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.product.R;
import com.heytap.store.product.viewmodels.category.ItemFilterSortVModel;

public abstract class CategorySortFilterItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView tvContent;

    @Bindable
    protected ItemFilterSortVModel mData;

    /**
     * The subclass supplies the two views it looked up and its count of observable fields.
     */
    protected CategorySortFilterItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatCheckBox checkBox,
            AppCompatTextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.tvContent = tvContent;
    }

    public abstract void setData(@Nullable ItemFilterSortVModel Data);

    @Nullable
    public ItemFilterSortVModel getData() {
        return mData;
    }

    @NonNull
    public static CategorySortFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategorySortFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategorySortFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<CategorySortFilterItemBinding>inflateInternal(
                inflater,
                R.layout.category_sort_filter_item,
                null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CategorySortFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root during inflation.
        return ViewDataBinding.<CategorySortFilterItemBinding>inflateInternal(
                inflater,
                R.layout.category_sort_filter_item,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Meant for a view already inflated from this layout, such as an adapter's item view.
     */
    public static CategorySortFilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategorySortFilterItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id selects which binding class to create for the view.
        return (CategorySortFilterItemBinding) ViewDataBinding.<CategorySortFilterItemBinding>bind(
                bindingComponent, view, R.layout.category_sort_filter_item);
    }
}

/*
 * Exposes the views of the home_item_horizontal_operate_item layout as public final fields and
 * holds the HomeHorizontalOperateVModule bound to them. The static inflate and bind methods build
 * an instance in one of two ways: by inflating that layout, or by wrapping a view already inflated
 * from it. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated overloads, which do the work. setData is abstract, so a subclass decides
 * how a new model reaches the views.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;
import com.heytap.store.home.viewmodels.HomeHorizontalOperateVModule;

public abstract class HomeItemHorizontalOperateItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnAction;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Protected so the subclass setter can assign it. getData returns it as stored, which is null
     * until a model has been set.
     */
    @Bindable
    protected HomeHorizontalOperateVModule mData;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register
     * listeners for. The five views arrive already located by the caller and are only stored here.
     */
    protected HomeItemHorizontalOperateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnAction, AppCompatImageView ivImage, AppCompatTextView tvDesc,
            AppCompatTextView tvPrice, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.ivImage = ivImage;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    public abstract void setData(@Nullable HomeHorizontalOperateVModule data);

    @Nullable
    public HomeHorizontalOperateVModule getData() {
        return mData;
    }

    @NonNull
    public static HomeItemHorizontalOperateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    @NonNull
    public static HomeItemHorizontalOperateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from home_item_horizontal_operate_item instead of inflating a
     * new one.
     */
    public static HomeItemHorizontalOperateItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeItemHorizontalOperateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeItemHorizontalOperateItemBinding>inflateInternal(inflater, R.layout.home_item_horizontal_operate_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeItemHorizontalOperateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeItemHorizontalOperateItemBinding>inflateInternal(inflater, R.layout.home_item_horizontal_operate_item, null, false, component);
    }

    @Deprecated
    public static HomeItemHorizontalOperateItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeItemHorizontalOperateItemBinding)bind(component, view, R.layout.home_item_horizontal_operate_item);
    }
}

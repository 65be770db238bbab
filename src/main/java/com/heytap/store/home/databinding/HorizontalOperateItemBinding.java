/*
 * Connects the horizontal_operate_item layout to a HorizontalOperateVModule and exposes the card,
 * three image views and two text views as final fields. Every static bind or inflate overload ends
 * in ViewDataBinding's bind or inflateInternal with that layout resource. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * setData, and getData returns whatever it last stored in mData, which may be null.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.view.OppoShadowCardView;
import com.heytap.store.home.R;
import com.heytap.store.home.component.operate.HorizontalOperateVModule;

public abstract class HorizontalOperateItemBinding extends ViewDataBinding {
    @NonNull
    public final OppoShadowCardView cvOperate;
    @NonNull
    public final AppCompatImageView ivImage;
    @NonNull
    public final AppCompatImageView ivImageLeft;
    @NonNull
    public final AppCompatImageView ivImageRight;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected HorizontalOperateVModule mData;

    /**
     * Stores the views it is handed without checking them; _localFieldCount is the number of
     * observable slots the subclass tracks, which the base class needs in order to size its
     * listener table.
     */
    protected HorizontalOperateItemBinding(Object _bindingComponent, View _root, int _localFieldCount, OppoShadowCardView cvOperate, AppCompatImageView ivImage, AppCompatImageView ivImageLeft, AppCompatImageView ivImageRight, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvOperate = cvOperate;
        this.ivImage = ivImage;
        this.ivImageLeft = ivImageLeft;
        this.ivImageRight = ivImageRight;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations must store the value in mData, because getData reads only that field.
     */
    public abstract void setData(@Nullable HorizontalOperateVModule data);

    @Nullable
    public HorizontalOperateVModule getData() {
        return this.mData;
    }

    /**
     * <p>This method will invoke
     * {@link DataBindingUtil#getDefaultComponent()} for the default
     * binding component.</p>
     */
    public static HorizontalOperateItemBinding bind(@NonNull View view) {
        // The view must already be inflated from horizontal_operate_item, because bind looks the
        // binding up by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HorizontalOperateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HorizontalOperateItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout maps to this binding class.
        return (HorizontalOperateItemBinding)bind(component, view, R.layout.horizontal_operate_item);
    }

    @NonNull
    public static HorizontalOperateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HorizontalOperateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false mean the inflated root is not attached to a parent,
        // and layout parameters from a parent are not applied.
        return (HorizontalOperateItemBinding)inflateInternal(inflater, R.layout.horizontal_operate_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static HorizontalOperateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root, and the binding still
        // refers to the item's own root view.
        return (HorizontalOperateItemBinding)inflateInternal(inflater, R.layout.horizontal_operate_item, root, attachToRoot, component);
    }
}

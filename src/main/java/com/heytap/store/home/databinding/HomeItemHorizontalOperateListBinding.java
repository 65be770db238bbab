/*
 * Exposes the RecyclerView of the home_item_horizontal_operate_list layout. Instances are built by
 * inflating that layout or by wrapping a view already inflated from it. No bound variable is
 * declared, so callers work with recyclerview directly. The overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * inflateInternal or bind with the layout id.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.home.R;

public abstract class HomeItemHorizontalOperateListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Stores the list view located by the caller and passes _localFieldCount on to the base class.
     */
    protected HomeItemHorizontalOperateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }

    @NonNull
    public static HomeItemHorizontalOperateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, leaving the caller to add the root to a
     * container.
     */
    @NonNull
    public static HomeItemHorizontalOperateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemHorizontalOperateListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeItemHorizontalOperateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeItemHorizontalOperateListBinding>inflateInternal(inflater, R.layout.home_item_horizontal_operate_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeItemHorizontalOperateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeItemHorizontalOperateListBinding>inflateInternal(inflater, R.layout.home_item_horizontal_operate_list, null, false, component);
    }

    /**
     * Wraps an existing view inflated from home_item_horizontal_operate_list, passing that layout
     * id so the base class builds the matching binding.
     */
    @Deprecated
    public static HomeItemHorizontalOperateListBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeItemHorizontalOperateListBinding)bind(component, view, R.layout.home_item_horizontal_operate_list);
    }
}

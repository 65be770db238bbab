/*
 * Exposes the llMain container of the home_item_lantern_item layout and holds the
 * HomeLanternVModule bound to it. Instances come from inflating that layout or from wrapping a
 * view already inflated from it. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. setData is abstract, so a
 * subclass decides how a model reaches the view, while getData returns the stored field.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;
import com.heytap.store.home.viewmodels.HomeLanternVModule;

public abstract class HomeItemLanternItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llMain;

    /**
     * Protected so the subclass setter can assign it; it is null until a model is set.
     */
    @Bindable
    protected HomeLanternVModule mData;

    /**
     * Stores the container located by the caller and passes _localFieldCount on to the base class.
     */
    protected HomeItemLanternItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMain = llMain;
    }

    public abstract void setData(@Nullable HomeLanternVModule data);

    @Nullable
    public HomeLanternVModule getData() {
        return mData;
    }

    @NonNull
    public static HomeItemLanternItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent and does not attach, so the caller adds the returned root to a container.
     */
    @NonNull
    public static HomeItemLanternItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeItemLanternItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeItemLanternItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeItemLanternItemBinding>inflateInternal(inflater, R.layout.home_item_lantern_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeItemLanternItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeItemLanternItemBinding>inflateInternal(inflater, R.layout.home_item_lantern_item, null, false, component);
    }

    /**
     * Does the work for bind(View): it passes the lantern layout id so the base class can create
     * the matching binding for the view.
     */
    @Deprecated
    public static HomeItemLanternItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeItemLanternItemBinding)bind(component, view, R.layout.home_item_lantern_item);
    }
}

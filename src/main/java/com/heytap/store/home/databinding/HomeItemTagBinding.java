/*
 * Holds the binding for the tag item layout, which exposes a single RecyclerView; the static
 * inflate and bind methods create an instance for that layout or attach one to an existing view.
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

public abstract class HomeItemTagBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerviewItemTag;

    /**
     * The concrete subclass supplies the local field count and the view located in the layout,
     * which is stored as given.
     */
    protected HomeItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerviewItemTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerviewItemTag = recyclerviewItemTag;
    }
    /**
     * Uses the default binding component. This overload passes the parent and the attach flag
     * through, while the single-argument form inflates with no parent.
     */
    @NonNull
    public static HomeItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeItemTagBinding>inflateInternal(inflater, R.layout.home_item_tag, root, attachToRoot, component);
    }
    @NonNull
    public static HomeItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeItemTagBinding>inflateInternal(inflater, R.layout.home_item_tag, null, false, component);
    }
    /**
     * Binds an already inflated view from the tag item layout, using the default component.
     */
    public static HomeItemTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeItemTagBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeItemTagBinding)bind(component, view, R.layout.home_item_tag);
    }
}

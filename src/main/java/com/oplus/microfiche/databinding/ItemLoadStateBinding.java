/*
 * Declares the views of the load-state row layout, a progress bar and a retry text, along with
 * static ways to obtain them. Every inflate overload ends in inflateInternal with
 * R.layout.item_load_state. bind casts the result of binding an existing view to that layout. The
 * overloads without a component supply the default data binding component.
 */
package com.oplus.microfiche.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.microfiche.R;

public abstract class ItemLoadStateBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView retry;

    /**
     * The concrete subclass passes in the two views it found in the inflated layout, and these
     * final fields are set only here.
     */
    protected ItemLoadStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ProgressBar loading, TextView retry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.retry = retry;
    }

    @NonNull
    public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // The attachToRoot value decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLoadStateBinding>inflateInternal(inflater, R.layout.item_load_state, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // With a null parent and attachToRoot false, the view comes back detached, and the caller
        // must add it to a container.
        return ViewDataBinding.<ItemLoadStateBinding>inflateInternal(inflater, R.layout.item_load_state, null, false, component);
    }

    public static ItemLoadStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLoadStateBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view must come from the item_load_state layout.
        return (ItemLoadStateBinding) bind(component, view, R.layout.item_load_state);
    }
}

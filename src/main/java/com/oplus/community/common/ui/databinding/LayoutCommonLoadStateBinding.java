/*
 * Declares the progress indicator, retry button and bindable paging LoadState of the load-state
 * layout. It leaves setState abstract for the implementation and offers static factories that
 * inflate the layout or bind an existing view. getState returns the last value passed to setState,
 * which may be null.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.LoadState;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.oplus.community.common.ui.R;

public abstract class LayoutCommonLoadStateBinding extends ViewDataBinding {

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final Button retry;

    @Bindable
    protected LoadState mState;

    /**
     * Both view fields are fixed once constructed; only mState changes afterwards.
     */
    protected LayoutCommonLoadStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircularProgressIndicator progressBar, Button retry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.retry = retry;
    }

    public abstract void setState(@Nullable LoadState state);

    @Nullable
    public LoadState getState() {
        return mState;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the new view is added to
     * root.
     */
    @NonNull
    public static LayoutCommonLoadStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCommonLoadStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCommonLoadStateBinding>inflateInternal(inflater, R.layout.layout_common_load_state, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static LayoutCommonLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCommonLoadStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutCommonLoadStateBinding>inflateInternal(inflater, R.layout.layout_common_load_state, null, false, component);
    }

    /**
     * The cast assumes the view was inflated from layout_common_load_state.
     */
    public static LayoutCommonLoadStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommonLoadStateBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCommonLoadStateBinding)bind(component, view, R.layout.layout_common_load_state);
    }
}

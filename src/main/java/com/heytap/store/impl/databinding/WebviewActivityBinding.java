/*
 * Declares the binding type for the webview_activity layout and exposes its single RelativeLayout
 * container as a field. Every static bind and inflate overload ends in the base bind call or in
 * inflateInternal with R.layout.webview_activity. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.heytap.store.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.impl.R;

public abstract class WebviewActivityBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout webActivityContainer;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the container
     * arrives already cast from the mapped views.
     */
    protected WebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout webActivityContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webActivityContainer = webActivityContainer;
    }

    public static WebviewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebviewActivityBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        return (WebviewActivityBinding) bind(component, view, R.layout.webview_activity);
    }

    @NonNull
    public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated component overload to the four-argument form, with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // No parent and no attach, so the caller gets a detached root view and must add it
        // somewhere itself.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path lands here; attachToRoot only takes effect when root is non-null.
        return (WebviewActivityBinding) inflateInternal(inflater,
                R.layout.webview_activity, root, attachToRoot, component);
    }
}

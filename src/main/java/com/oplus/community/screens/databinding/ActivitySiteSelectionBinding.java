/*
 * Declares the typed binding for activity_site_selection, exposing only the FrameLayout container
 * and the bind and inflate entry points. Every path ends in ViewDataBinding.bind or
 * inflateInternal with this layout id, and the result is cast to this type.
 */
package com.oplus.community.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.screens.R;

public abstract class ActivitySiteSelectionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    /**
     * Uses DataBindingUtil's default component; the view must be the root of
     * activity_site_selection.
     */
    public static ActivitySiteSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true the root is added to viewGroup; with false, viewGroup, which may be
     * null, only supplies layout parameters.
     */
    @NonNull
    public static ActivitySiteSelectionBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySiteSelectionBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivitySiteSelectionBinding) ViewDataBinding.bind(obj, view, R.layout.activity_site_selection);
    }

    @NonNull
    public static ActivitySiteSelectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySiteSelectionBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ActivitySiteSelectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_site_selection, viewGroup, attachToParent, obj);
    }

    /**
     * Takes an explicit component and inflates with a null parent and no attachment.
     */
    @NonNull
    @Deprecated
    public static ActivitySiteSelectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivitySiteSelectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_site_selection, null, false, obj);
    }

    /**
     * container must be the non-null FrameLayout from the layout; i goes to ViewDataBinding
     * unchanged.
     */
    protected ActivitySiteSelectionBinding(Object obj, View view, int i, FrameLayout container) {
        super(obj, view, i);
        this.container = container;
    }
}

/*
 * Holds typed references to the views of fragment_site_selection and the static ways to obtain
 * one. inflate builds the view tree and its binding together, while bind wraps a tree that already
 * exists. The short overloads pass DataBindingUtil's default component on to the deprecated ones.
 * The four view fields are final and set once, by the implementing subclass's constructor.
 */
package com.oplus.community.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.widget.StateLayout;
import com.oplus.community.screens.R;

/**
 * Views of fragment_site_selection: the state layout around the two site choices (Global, US) and the confirm button.
 */
public abstract class FragmentSiteSelectionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clSiteGlobal;

    @NonNull
    public final ConstraintLayout clSiteUs;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TextView tvSiteSelectionConfirm;

    /**
     * i is the count of observable fields the binding watches, passed straight through to
     * ViewDataBinding.
     */
    protected FragmentSiteSelectionBinding(Object obj, View view, int i, ConstraintLayout clSiteGlobal,
            ConstraintLayout clSiteUs, StateLayout stateLayout, TextView tvSiteSelectionConfirm) {
        super(obj, view, i);
        this.clSiteGlobal = clSiteGlobal;
        this.clSiteUs = clSiteUs;
        this.stateLayout = stateLayout;
        this.tvSiteSelectionConfirm = tvSiteSelectionConfirm;
    }

    @NonNull
    public static FragmentSiteSelectionBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSiteSelectionBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // The layout id tells data binding which binding to build; with attachToParent true the
        // new root is added to viewGroup.
        return (FragmentSiteSelectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_site_selection, viewGroup, attachToParent, obj);
    }

    public static FragmentSiteSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSiteSelectionBinding bind(@NonNull View view, @Nullable Object obj) {
        // Wraps a view already inflated from fragment_site_selection instead of inflating a new
        // one.
        return (FragmentSiteSelectionBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_site_selection);
    }
}

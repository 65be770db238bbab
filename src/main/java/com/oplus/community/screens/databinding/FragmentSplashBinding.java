/*
 * Gives typed access to the skip button and image of fragment_splash. inflate creates the views
 * and this binding together, while bind attaches one to views already inflated. The overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.oplus.community.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.screens.R;

/**
 * Views of fragment_splash: the splash image and its skip button.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonSkip;

    @NonNull
    public final ImageView image;

    /**
     * Both view fields are final and set only here, by the implementing subclass; i is the number
     * of observable fields watched.
     */
    protected FragmentSplashBinding(Object obj, View view, int i, TextView buttonSkip, ImageView image) {
        super(obj, view, i);
        this.buttonSkip = buttonSkip;
        this.image = image;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // The layout id picks the binding built for fragment_splash.
        return (FragmentSplashBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_splash, viewGroup, attachToParent, obj);
    }

    public static FragmentSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object obj) {
        // Works on a view that already exists; no inflation happens.
        return (FragmentSplashBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_splash);
    }
}

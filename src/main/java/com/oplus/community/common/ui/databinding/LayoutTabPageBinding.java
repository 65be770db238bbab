/*
 * Abstract data binding for the layout_tab_page layout that exposes its two tab TextViews as final
 * fields. Each inflate overload ends in ViewDataBinding.inflateInternal with the layout id, using
 * the default binding component when none is given. bind wraps a view that has already been
 * inflated.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;

public abstract class LayoutTabPageBinding extends ViewDataBinding {

        @NonNull
        public final TextView tabExplore;
        @NonNull
        public final TextView tabMyCircle;

        /**
         * Both fields are assigned once here, from views the subclass has already located.
         */
        protected LayoutTabPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tabExplore, TextView tabMyCircle
        ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.tabExplore = tabExplore;
                this.tabMyCircle = tabMyCircle;
        }

        @NonNull
        public static LayoutTabPageBinding inflate(@NonNull LayoutInflater inflater) {
            // Inflates with no parent, so the returned root is not attached to any ViewGroup.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static LayoutTabPageBinding inflate(@NonNull LayoutInflater inflater
                , @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        @NonNull
        public static LayoutTabPageBinding inflate(@NonNull LayoutInflater inflater
                , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // When attachToRoot is true the new view is added to root; otherwise root only
            // supplies layout parameters.
            return ViewDataBinding.inflateInternal(inflater, R.layout.layout_tab_page, root, attachToRoot, component);
        }

        @Deprecated
        @NonNull
        public static LayoutTabPageBinding inflate(@NonNull LayoutInflater inflater
                , @Nullable Object component) {
            return ViewDataBinding.inflateInternal(inflater, R.layout.layout_tab_page, null, false, component);
        }
        public static LayoutTabPageBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static LayoutTabPageBinding bind(@NonNull View view, @Nullable Object component) {
            // The cast expects the view to have been inflated from layout_tab_page.
            return (LayoutTabPageBinding)bind(component, view, R.layout.layout_tab_page);
        }
    
}

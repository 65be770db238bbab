package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The type Home band fragment layout binding.
 */
public abstract class HomeBandFragmentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView bottomEmpty;
    @NonNull
    public final FrameLayout flMain;
    @NonNull
    public final RecyclerView recyclerViewHomeFragment;
    @NonNull
    public final SmartRefreshLayout swLayout;

    /**
     * Parameters are positional; the subclass passes bindings[3], [0], [2], [1] in that order, so
     * changes here must be mirrored there.
     */
    protected HomeBandFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView bottomEmpty, FrameLayout flMain, RecyclerView recyclerViewHomeFragment, SmartRefreshLayout swLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomEmpty = bottomEmpty;
        this.flMain = flMain;
        this.recyclerViewHomeFragment = recyclerViewHomeFragment;
        this.swLayout = swLayout;
    }

    /**
     * Bind home band fragment layout binding.
     *
     * @param view the view
     * @return the home band fragment layout binding
     */
    public static HomeBandFragmentLayoutBinding bind(@NonNull View view) {
        // Uses the default binding component registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate home band fragment layout binding.
     *
     * @param inflater the inflater
     * @return the home band fragment layout binding
     */
    @NonNull
    public static HomeBandFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so root layout params from XML are dropped until the view is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate home band fragment layout binding.
     *
     * @param inflater     the inflater
     * @param root         the root
     * @param attachToRoot the attach to root
     * @return the home band fragment layout binding
     */
    @NonNull
    public static HomeBandFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the caller must not add the returned root to the container
        // again.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind home band fragment layout binding.
     *
     * @param view             the view
     * @param bindingComponent the binding component
     * @return the home band fragment layout binding
     */
    @Deprecated
    public static HomeBandFragmentLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must come from home_band_fragment_layout or the framework will not produce this
        // binding type.
        return (HomeBandFragmentLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.home_band_fragment_layout);
    }

    /**
     * Inflate home band fragment layout binding.
     *
     * @param inflater     the inflater
     * @param root         the root
     * @param attachToRoot the attach to root
     * @param component    the component
     * @return the home band fragment layout binding
     */
    @Deprecated
    @NonNull
    public static HomeBandFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so every inflate overload reaches the same file.
        return (HomeBandFragmentLayoutBinding) ViewDataBinding.<HomeBandFragmentLayoutBinding>inflateInternal(inflater, R.layout.home_band_fragment_layout, root, attachToRoot, component);
    }

    /**
     * Inflate home band fragment layout binding.
     *
     * @param inflater  the inflater
     * @param component the component
     * @return the home band fragment layout binding
     */
    @Deprecated
    @NonNull
    public static HomeBandFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the three-argument form with a null parent and no attaching.
        return (HomeBandFragmentLayoutBinding) ViewDataBinding.<HomeBandFragmentLayoutBinding>inflateInternal(inflater, R.layout.home_band_fragment_layout, null, false, component);
    }
}

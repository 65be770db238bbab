package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;

/**
 * The type Fragment home skeleton binding.
 */
public abstract class FragmentHomeSkeletonBinding extends ViewDataBinding {

    @NonNull
    public final View viewBannerCenter;
    @NonNull
    public final View viewBannerLeft;
    @NonNull
    public final View viewBannerRight;
    @NonNull
    public final View viewGridFour;
    @NonNull
    public final View viewGridOne;
    @NonNull
    public final View viewGridThree;
    @NonNull
    public final View viewGridTitle;
    @NonNull
    public final View viewGridTwo;
    @NonNull
    public final View viewLantern;
    @NonNull
    public final View viewOperate;
    @NonNull
    public final View viewSurpriseOperate;
    @NonNull
    public final View viewTab;
    @NonNull
    public final View viewTitle;

    /**
     * Each view argument is passed in the order the subclass casts it from the mapped bindings
     * array, so reordering parameters here must be mirrored in the subclass constructor.
     */
    protected FragmentHomeSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewBannerCenter, View viewBannerLeft, View viewBannerRight, View viewGridFour, View viewGridOne, View viewGridThree, View viewGridTitle, View viewGridTwo, View viewLantern, View viewOperate, View viewSurpriseOperate, View viewTab, View viewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewBannerCenter = viewBannerCenter;
        this.viewBannerLeft = viewBannerLeft;
        this.viewBannerRight = viewBannerRight;
        this.viewGridFour = viewGridFour;
        this.viewGridOne = viewGridOne;
        this.viewGridThree = viewGridThree;
        this.viewGridTitle = viewGridTitle;
        this.viewGridTwo = viewGridTwo;
        this.viewLantern = viewLantern;
        this.viewOperate = viewOperate;
        this.viewSurpriseOperate = viewSurpriseOperate;
        this.viewTab = viewTab;
        this.viewTitle = viewTitle;
    }

    /**
     * Bind fragment home skeleton binding.
     *
     * @param view the view
     * @return the fragment home skeleton binding
     */
    public static FragmentHomeSkeletonBinding bind(@NonNull View view) {
        // Uses the process-wide default binding component, so any component set through
        // DataBindingUtil applies here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate fragment home skeleton binding.
     *
     * @param inflater the inflater
     * @return the fragment home skeleton binding
     */
    @NonNull
    public static FragmentHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with no parent, so the inflated root gets no
        // layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate fragment home skeleton binding.
     *
     * @param inflater     the inflater
     * @param root         the root
     * @param attachToRoot the attach to root
     * @return the fragment home skeleton binding
     */
    @NonNull
    public static FragmentHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass attachToRoot true only when the caller will not add the root view itself, or it
        // ends up with two parents.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind fragment home skeleton binding.
     *
     * @param view             the view
     * @param bindingComponent the binding component
     * @return the fragment home skeleton binding
     */
    @Deprecated
    public static FragmentHomeSkeletonBinding bind(@NonNull View view,
                                                   @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_home_skeleton; binding a view from
        // another layout makes the framework fail instead of returning a usable instance.
        return (FragmentHomeSkeletonBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_home_skeleton);
    }

    /**
     * Inflate fragment home skeleton binding.
     *
     * @param inflater the inflater
     * @param root     the root
     * @param attachToRoot the attach to root
     * @param component    the component
     * @return the fragment home skeleton binding
     */
    @Deprecated
    @NonNull
    public static FragmentHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so a renamed or removed layout file breaks every inflate
        // path at build time.
        return (FragmentHomeSkeletonBinding) ViewDataBinding.<FragmentHomeSkeletonBinding>inflateInternal(inflater, R.layout.fragment_home_skeleton, root, attachToRoot, component);
    }

    /**
     * Inflate fragment home skeleton binding.
     *
     * @param inflater the inflater
     * @param component the component
     * @return the fragment home skeleton binding
     */
    @Deprecated
    @NonNull
    public static FragmentHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // No parent is given, so layout params from the root element's XML are not applied until
        // the view is added to a container.
        return (FragmentHomeSkeletonBinding) ViewDataBinding.<FragmentHomeSkeletonBinding>inflateInternal(inflater, R.layout.fragment_home_skeleton, null, false, component);
    }
}

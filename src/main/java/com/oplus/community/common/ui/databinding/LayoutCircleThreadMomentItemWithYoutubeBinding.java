/*
 * Declares the binding type for the moment item variant whose video slot is a
 * LayoutVideoItemYoutubeBinding. Like the plain moment binding, it holds six included child
 * bindings, a barrier and five bindable variables. Static bind and inflate factories pass
 * layout_circle_thread_moment_item_with_youtube to ViewDataBinding, which creates the concrete
 * subclass. That subclass implements the abstract setters and fills the protected fields the
 * getters return.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.oplus.community.common.localization.DateFormats;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.model.entity.CircleArticle;

/**
 * Instances come only from the static factories below; the protected constructor is for the
 * concrete subclass, which passes in views already located in the inflated tree.
 */
public abstract class LayoutCircleThreadMomentItemWithYoutubeBinding extends ViewDataBinding {
    @NonNull
    public final LayoutCommonCircleThreadCommentAndLikeBinding itemFooter;
    @NonNull
    public final LayoutCommonCircleThreadHeaderBinding itemHeader;
    @NonNull
    public final LayoutCommonCircleThreadMomentImagesBinding itemImages;
    @NonNull
    public final LayoutCommonCircleThreadMomentContentBinding itemSummary;
    @NonNull
    public final LayoutCommonCircleThreadStateBinding itemThreadState;
    /**
     * This is the only field whose type differs from LayoutCircleThreadMomentItemBinding, so code
     * that drives the video slot must use this binding's own API.
     */
    @NonNull
    public final LayoutVideoItemYoutubeBinding itemVideo;
    @NonNull
    public final Barrier mediaContentBottom;
    /**
     * Protected so the subclass setters can store into them; each is null until its setter runs.
     */
    @Bindable
    protected CircleArticle mData;
    @Bindable
    protected DateFormats mDateFormats;
    @Bindable
    protected IThreadsActionHandler mHandler;
    @Bindable
    protected LifecycleOwner mOwner;
    @Bindable
    protected Integer mPosition;

    /**
     * Binds an already inflated view with the default component installed through DataBindingUtil.
     */
    public static LayoutCircleThreadMomentItemWithYoutubeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setData(@Nullable CircleArticle circleArticle);

    public abstract void setDateFormats(@Nullable DateFormats dateFormats);

    public abstract void setHandler(@Nullable IThreadsActionHandler iThreadsActionHandler);

    public abstract void setOwner(@Nullable LifecycleOwner lifecycleOwner);

    public abstract void setPosition(@Nullable Integer num);

    @NonNull
    public static LayoutCircleThreadMomentItemWithYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The count and child bindings are handed over unchecked; the subclass decides how many local
     * fields the base class tracks.
     */
    protected LayoutCircleThreadMomentItemWithYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonCircleThreadCommentAndLikeBinding layoutCommonCircleThreadCommentAndLikeBinding, LayoutCommonCircleThreadHeaderBinding layoutCommonCircleThreadHeaderBinding, LayoutCommonCircleThreadMomentImagesBinding layoutCommonCircleThreadMomentImagesBinding, LayoutCommonCircleThreadMomentContentBinding layoutCommonCircleThreadMomentContentBinding, LayoutCommonCircleThreadStateBinding layoutCommonCircleThreadStateBinding, LayoutVideoItemYoutubeBinding layoutVideoItemYoutubeBinding, Barrier barrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFooter = layoutCommonCircleThreadCommentAndLikeBinding;
        this.itemHeader = layoutCommonCircleThreadHeaderBinding;
        this.itemImages = layoutCommonCircleThreadMomentImagesBinding;
        this.itemSummary = layoutCommonCircleThreadMomentContentBinding;
        this.itemThreadState = layoutCommonCircleThreadStateBinding;
        this.itemVideo = layoutVideoItemYoutubeBinding;
        this.mediaContentBottom = barrier;
    }

    /**
     * Getters return the last stored value and never trigger a rebind.
     */
    @Nullable
    public CircleArticle getData() {
        return this.mData;
    }

    @Nullable
    public DateFormats getDateFormats() {
        return this.mDateFormats;
    }

    @Nullable
    public IThreadsActionHandler getHandler() {
        return this.mHandler;
    }

    @Nullable
    public LifecycleOwner getOwner() {
        return this.mOwner;
    }

    @Nullable
    public Integer getPosition() {
        return this.mPosition;
    }

    @Deprecated
    public static LayoutCircleThreadMomentItemWithYoutubeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind selects the binding class from the layout id, so the cast only
        // holds for views inflated from layout_circle_thread_moment_item_with_youtube.
        return (LayoutCircleThreadMomentItemWithYoutubeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_circle_thread_moment_item_with_youtube);
    }

    @Deprecated
    @NonNull
    public static LayoutCircleThreadMomentItemWithYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return (LayoutCircleThreadMomentItemWithYoutubeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_circle_thread_moment_item_with_youtube, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCircleThreadMomentItemWithYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the resulting root view is detached and has no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCircleThreadMomentItemWithYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument inflate with a null root and attachToRoot false.
        return (LayoutCircleThreadMomentItemWithYoutubeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_circle_thread_moment_item_with_youtube, null, false, bindingComponent);
    }
}

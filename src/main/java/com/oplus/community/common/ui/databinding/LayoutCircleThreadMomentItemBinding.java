/*
 * Declares the binding type for the circle thread moment item layout. It holds the six included
 * child bindings and the barrier from that layout, plus five bindable variables: article, date
 * formats, action handler, lifecycle owner and position. Static bind and inflate factories pass
 * the layout's resource id to ViewDataBinding, which creates the concrete subclass. That subclass
 * implements the abstract setters and stores into the protected fields that the getters read back.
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
 * Instances come from the static factories; the protected constructor is called by the concrete
 * subclass with views already located in the inflated tree.
 */
public abstract class LayoutCircleThreadMomentItemBinding extends ViewDataBinding {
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
    @NonNull
    public final LayoutVideoItemBinding itemVideo;
    @NonNull
    public final Barrier mediaContentBottom;
    /**
     * The five bindable fields are protected so the subclass setters can store into them; each
     * stays null until its setter is called.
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
     * Binds a view that is already inflated, using whatever default binding component is installed
     * through DataBindingUtil.
     */
    public static LayoutCircleThreadMomentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setData(@Nullable CircleArticle circleArticle);

    public abstract void setDateFormats(@Nullable DateFormats dateFormats);

    public abstract void setHandler(@Nullable IThreadsActionHandler iThreadsActionHandler);

    public abstract void setOwner(@Nullable LifecycleOwner lifecycleOwner);

    public abstract void setPosition(@Nullable Integer num);

    @NonNull
    public static LayoutCircleThreadMomentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * _localFieldCount is the number of observed local fields tracked by the base ViewDataBinding;
     * the subclass passes six, one per included child binding. The child bindings and barrier are
     * stored as given, with no checks.
     */
    protected LayoutCircleThreadMomentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonCircleThreadCommentAndLikeBinding layoutCommonCircleThreadCommentAndLikeBinding, LayoutCommonCircleThreadHeaderBinding layoutCommonCircleThreadHeaderBinding, LayoutCommonCircleThreadMomentImagesBinding layoutCommonCircleThreadMomentImagesBinding, LayoutCommonCircleThreadMomentContentBinding layoutCommonCircleThreadMomentContentBinding, LayoutCommonCircleThreadStateBinding layoutCommonCircleThreadStateBinding, LayoutVideoItemBinding layoutVideoItemBinding, Barrier barrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFooter = layoutCommonCircleThreadCommentAndLikeBinding;
        this.itemHeader = layoutCommonCircleThreadHeaderBinding;
        this.itemImages = layoutCommonCircleThreadMomentImagesBinding;
        this.itemSummary = layoutCommonCircleThreadMomentContentBinding;
        this.itemThreadState = layoutCommonCircleThreadStateBinding;
        this.itemVideo = layoutVideoItemBinding;
        this.mediaContentBottom = barrier;
    }

    /**
     * The getters only return the last value stored by a setter; reading them never schedules a
     * rebind.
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

    /**
     * ViewDataBinding.bind chooses the binding class from the layout id, so the cast holds only
     * when the view really comes from layout_circle_thread_moment_item.
     */
    @Deprecated
    public static LayoutCircleThreadMomentItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutCircleThreadMomentItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_circle_thread_moment_item);
    }

    @Deprecated
    @NonNull
    public static LayoutCircleThreadMomentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // As with LayoutInflater, when attachToRoot is false the root only supplies layout
        // parameters and the new view is not added to it.
        return (LayoutCircleThreadMomentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_circle_thread_moment_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the new root view is detached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static LayoutCircleThreadMomentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCircleThreadMomentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument inflate with a null root and attachToRoot false.
        return (LayoutCircleThreadMomentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_circle_thread_moment_item, null, false, bindingComponent);
    }
}

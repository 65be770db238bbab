/*
 * Declares the view handles and the two bindable variables for the thread-details header row, and
 * offers static methods that inflate the header layout or attach to an existing view tree,
 * returning a concrete binding. Callers get an instance from inflate or bind, then pass a
 * ThreadDetailsItemUiModel and a RichArticleItemHandler through setData and setHandler. A subclass
 * implements those setters to store the values and refresh the views. The view fields are final
 * and fixed at construction, so later updates only change what the views show, never which views
 * are held.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.button.COUILoadingButton;
import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView authorName;
    @NonNull
    public final FrameLayout barrier;
    @NonNull
    public final COUILoadingButton btnFollow;
    @NonNull
    public final COUILoadingButton btnUnfollow;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final ConstraintLayout clOnlyMe;
    @NonNull
    public final Flow flow;
    @NonNull
    public final ImageView ivMedal;

    /**
     * Current item model; the subclass's setData writes it and getData reads it back, so it stays
     * null until setData runs.
     */
    @Bindable
    protected ThreadDetailsItemUiModel mData;

    /**
     * Current click handler; the subclass's setHandler writes it and getHandler returns it, null
     * until set.
     */
    @Bindable
    protected RichArticleItemHandler mHandler;
    @NonNull
    public final TextView tvOnlyMe;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final AvatarLayout userAvatar;

    /**
     * Binds a view tree that already exists using the given binding component; the cast assumes
     * the library returns a header binding for the header layout, so the view must come from that
     * layout.
     */
    @Deprecated
    public static ThreadsDetailsItemHeaderBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ThreadsDetailsItemHeaderBinding) ViewDataBinding.bind(obj, view, R.layout.threads_details_item_header);
    }

    @Deprecated
    @NonNull
    public static ThreadsDetailsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object obj) {
        // When attachToRoot is false, root only supplies layout parameters and the returned view
        // is not added to it.
        return (ThreadsDetailsItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_header, root, attachToRoot, obj);
    }

    @Deprecated
    @NonNull
    public static ThreadsDetailsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Inflates with no parent, so the returned root view is detached and has no parent layout
        // parameters.
        return (ThreadsDetailsItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_header, null, false, obj);
    }

    /**
     * Takes each view already looked up by the subclass, in this fixed order; swapping two
     * arguments of the same type, such as btnFollow and btnUnfollow or two TextViews, would still
     * compile but wire the wrong view.
     */
    protected ThreadsDetailsItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView authorName, FrameLayout barrier, COUILoadingButton btnFollow, COUILoadingButton btnUnfollow, ConstraintLayout cl, ConstraintLayout clOnlyMe, Flow flow, ImageView ivMedal, TextView tvOnlyMe, TextView tvSign, TextView tvTag, AvatarLayout userAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorName = authorName;
        this.barrier = barrier;
        this.btnFollow = btnFollow;
        this.btnUnfollow = btnUnfollow;
        this.cl = cl;
        this.clOnlyMe = clOnlyMe;
        this.flow = flow;
        this.ivMedal = ivMedal;
        this.tvOnlyMe = tvOnlyMe;
        this.tvSign = tvSign;
        this.tvTag = tvTag;
        this.userAvatar = userAvatar;
    }

    @Nullable
    public ThreadDetailsItemUiModel getData() {
        return this.mData;
    }

    /**
     * The subclass stores the model and schedules a rebind of the header views.
     */
    public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

    @Nullable
    public RichArticleItemHandler getHandler() {
        return this.mHandler;
    }

    public abstract void setHandler(@Nullable RichArticleItemHandler handler);

    /**
     * These overloads pass the library's default binding component to the deprecated variants
     * above.
     */
    @NonNull
    public static ThreadsDetailsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThreadsDetailsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as bind(view, component), using the default binding component.
     */
    public static ThreadsDetailsItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Declares the views and bindable variables of the thread-state layout, leaves the setters
 * abstract for the implementation, and offers static factories that inflate the layout or bind an
 * existing view. The three TextView fields are fixed at construction. mPosition, mData and
 * mHandler hold whatever the last setter call stored, and the getters return them unchanged, null
 * included.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.model.entity.CircleArticle;

public abstract class LayoutCommonCircleThreadStateBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvOnlyMe;

    @NonNull
    public final TextView tvReviewNotApproved;

    @NonNull
    public final TextView tvReviewing;

    @Bindable
    protected Integer mPosition;

    @Bindable
    protected CircleArticle mData;

    @Bindable
    protected IThreadsActionHandler mHandler;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the implementation in this document
     * passes 0.
     */
    protected LayoutCommonCircleThreadStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvOnlyMe, TextView tvReviewNotApproved, TextView tvReviewing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOnlyMe = tvOnlyMe;
        this.tvReviewNotApproved = tvReviewNotApproved;
        this.tvReviewing = tvReviewing;
    }

    /**
     * The implementation stores the value in mPosition, which getPosition then returns.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setData(@Nullable CircleArticle data);

    @Nullable
    public CircleArticle getData() {
        return mData;
    }

    public abstract void setHandler(@Nullable IThreadsActionHandler handler);

    @Nullable
    public IThreadsActionHandler getHandler() {
        return mHandler;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the inflated view is added
     * to root, as with LayoutInflater.
     */
    @NonNull
    public static LayoutCommonCircleThreadStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCommonCircleThreadStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCommonCircleThreadStateBinding>inflateInternal(inflater, R.layout.layout_common_circle_thread_state, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new view is not attached anywhere and no parent layout
     * params are applied.
     */
    @NonNull
    public static LayoutCommonCircleThreadStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCommonCircleThreadStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutCommonCircleThreadStateBinding>inflateInternal(inflater, R.layout.layout_common_circle_thread_state, null, false, component);
    }

    /**
     * Wraps a view already inflated from layout_common_circle_thread_state; the cast assumes the
     * view comes from that layout.
     */
    public static LayoutCommonCircleThreadStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommonCircleThreadStateBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LayoutCommonCircleThreadStateBinding)bind(component, view, R.layout.layout_common_circle_thread_state);
    }
}

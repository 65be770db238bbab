/*
 * Declares the binding type for the poll header space layout, with two bindable variables (data
 * and handler), abstract setters and plain getters. Static factories either inflate the layout or
 * attach to an existing view of it. Each factory without a component argument forwards to its
 * deprecated twin with the default data binding component. The library returns the concrete
 * binding for this layout id, which is then cast to this type.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemPollHeaderSpaceBinding extends ViewDataBinding {

    @Bindable
    protected ThreadDetailsItemUiModel mData;

    @Bindable
    protected RichArticleItemHandler mHandler;

    public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

    public abstract void setHandler(@Nullable RichArticleItemHandler handler);

    @NonNull
    public static ThreadsDetailsItemPollHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters for the inflated view; when attachToRoot is true the
        // view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThreadsDetailsItemPollHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ThreadsDetailsItemPollHeaderSpaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_poll_header_space, root, attachToRoot, component);
    }

    @NonNull
    public static ThreadsDetailsItemPollHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThreadsDetailsItemPollHeaderSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return (ThreadsDetailsItemPollHeaderSpaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_poll_header_space, null, false, component);
    }

    public static ThreadsDetailsItemPollHeaderSpaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThreadsDetailsItemPollHeaderSpaceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ThreadsDetailsItemPollHeaderSpaceBinding) ViewDataBinding.bind(component, view, R.layout.threads_details_item_poll_header_space);
    }

    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks; the
     * implementation passes zero.
     */
    protected ThreadsDetailsItemPollHeaderSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public ThreadDetailsItemUiModel getData() {
        return this.mData;
    }

    @Nullable
    public RichArticleItemHandler getHandler() {
        return this.mHandler;
    }
}

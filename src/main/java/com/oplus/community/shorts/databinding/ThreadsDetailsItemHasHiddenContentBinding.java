/*
 * Base binding for the hidden-content prompt. It holds one TextView and the bindable
 * RichArticleItemHandler, and offers static bind and inflate methods for layout
 * threads_details_item_has_hidden_content that fall back to DataBindingUtil's default component.
 * The implementing subclass provides setHandler and decides when views update.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemHasHiddenContentBinding extends ViewDataBinding {

    /**
     * The text view that shows the hidden-content prompt.
     */
    @NonNull
    public final TextView hasHiddenContent;

    /**
     * Set through setHandler and returned by getHandler. The implementation reads it when the
     * prompt is clicked.
     */
    @Bindable
    protected RichArticleItemHandler mHandler;

    /**
     * The view arrives already located by the subclass and is stored once.
     */
    protected ThreadsDetailsItemHasHiddenContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hasHiddenContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hasHiddenContent = hasHiddenContent;
    }

    /**
     * Delegates with the default binding component.
     */
    public static ThreadsDetailsItemHasHiddenContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThreadsDetailsItemHasHiddenContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view that must be the root of this layout and casts the result to this
        // type.
        return (ThreadsDetailsItemHasHiddenContentBinding)ViewDataBinding.bind(component, view, R.layout.threads_details_item_has_hidden_content);
    }

    @NonNull
    public static ThreadsDetailsItemHasHiddenContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThreadsDetailsItemHasHiddenContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThreadsDetailsItemHasHiddenContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned root is detached.
        return (ThreadsDetailsItemHasHiddenContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_has_hidden_content, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ThreadsDetailsItemHasHiddenContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                                    @Nullable Object component) {
        return (ThreadsDetailsItemHasHiddenContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_has_hidden_content, root, attachToRoot, component);
    }

    /**
     * The implementation stores the handler, marks it dirty and schedules a rebind.
     */
    public abstract void setHandler(@Nullable RichArticleItemHandler handler);

    @Nullable
    public RichArticleItemHandler getHandler() {
        return this.mHandler;
    }
}

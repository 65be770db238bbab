/*
 * Declares the binding type for the comment detail divider layout, holding two bindable variables,
 * a RichArticleItemHandler and a ThreadDetailsItemUiModel, whose setters a subclass supplies.
 * Every static inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.comment_detail_item_divider. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class CommentDetailItemDividerBinding extends ViewDataBinding {

    @Bindable
    protected RichArticleItemHandler mHandler;

    @Bindable
    protected ThreadDetailsItemUiModel mData;

    /**
     * The local field count tells the base class how many observable fields a subclass may
     * register.
     */
    protected CommentDetailItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHandler(@Nullable RichArticleItemHandler Handler);

    @Nullable
    public RichArticleItemHandler getHandler() {
        return mHandler;
    }

    public abstract void setData(@Nullable ThreadDetailsItemUiModel Data);

    @Nullable
    public ThreadDetailsItemUiModel getData() {
        return mData;
    }

    @NonNull
    public static CommentDetailItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentDetailItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommentDetailItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, no layout params from a container are applied and the
        // caller adds the root view itself.
        return ViewDataBinding.<CommentDetailItemDividerBinding>inflateInternal(inflater, R.layout.comment_detail_item_divider, null, false, component);
    }

    @NonNull
    @Deprecated
    public static CommentDetailItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommentDetailItemDividerBinding>inflateInternal(inflater, R.layout.comment_detail_item_divider, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static CommentDetailItemDividerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentDetailItemDividerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from comment_detail_item_divider.
        return (CommentDetailItemDividerBinding)bind(component, view, R.layout.comment_detail_item_divider);
    }
}

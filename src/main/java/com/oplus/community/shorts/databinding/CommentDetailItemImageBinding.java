/*
 * Base binding for the comment image row, exposing one SquareNineView with a bindable data model
 * and handler. Static inflate and bind helpers load R.layout.comment_detail_item_image, using
 * DataBindingUtil's default component unless one is given.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.oplus.community.shorts.R;

public abstract class CommentDetailItemImageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.oplus.community.common.ui.widget.SquareNineView image;
    /**
     * Protected so the implementing class can assign it in setData; the getter below only returns
     * it.
     */
    @Bindable
    protected com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel mData;
    @Bindable
    protected com.oplus.community.threads.details.handler.RichArticleItemHandler mHandler;

    /**
     * The image view is passed in already located from the inflated layout.
     */
    protected CommentDetailItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.oplus.community.common.ui.widget.SquareNineView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    /**
     * Implementations must store the value and schedule a rebind, because getData only reads the
     * field.
     */
    public abstract void setData(@Nullable com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel data);
    @Nullable
    public com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel getData() {
        return mData;
    }
    public abstract void setHandler(@Nullable com.oplus.community.threads.details.handler.RichArticleItemHandler handler);
    @Nullable
    public com.oplus.community.threads.details.handler.RichArticleItemHandler getHandler() {
        return mHandler;
    }
    @NonNull
    public static CommentDetailItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommentDetailItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommentDetailItemImageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommentDetailItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root immediately.
        return androidx.databinding.ViewDataBinding.<CommentDetailItemImageBinding>inflateInternal(inflater, R.layout.comment_detail_item_image, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CommentDetailItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the returned root view.
        return androidx.databinding.ViewDataBinding.<CommentDetailItemImageBinding>inflateInternal(inflater, R.layout.comment_detail_item_image, null, false, component);
    }
    @Deprecated
    public static CommentDetailItemImageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view that was inflated from comment_detail_item_image.
        return (CommentDetailItemImageBinding)bind(component, view, R.layout.comment_detail_item_image);
    }
}

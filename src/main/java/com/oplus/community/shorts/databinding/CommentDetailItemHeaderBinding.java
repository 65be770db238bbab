/*
 * Base binding for the comment header row, holding the like button, medal image, avatar and name
 * views plus the bindable data and handler. Subclasses implement setData and setHandler so that
 * each assignment schedules a rebind. The static inflate and bind methods without a component use
 * DataBindingUtil's default component. They delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.comment_detail_item_header.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.oplus.community.shorts.R;

public abstract class CommentDetailItemHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton buttonLike;
    @NonNull
    public final android.widget.ImageView ivMedal;
    @NonNull
    public final com.oplus.community.common.ui.widget.AvatarLayout userAvatar;
    @NonNull
    public final android.widget.TextView userName;
    /**
     * Protected so the implementing class can assign the field in setData, while the public getter
     * only reads it.
     */
    @Bindable
    protected com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel mData;
    @Bindable
    protected com.oplus.community.threads.details.handler.RichArticleItemHandler mHandler;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and the views are
     * passed already located from the inflated layout.
     */
    protected CommentDetailItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton buttonLike
        , android.widget.ImageView ivMedal
        , com.oplus.community.common.ui.widget.AvatarLayout userAvatar
        , android.widget.TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLike = buttonLike;
        this.ivMedal = ivMedal;
        this.userAvatar = userAvatar;
        this.userName = userName;
    }
    /**
     * Implementations must store the value and mark it dirty, because getData only returns the
     * stored field.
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
    public static CommentDetailItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component so callers without a DataBindingComponent can
        // inflate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommentDetailItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommentDetailItemHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommentDetailItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this binding to comment_detail_item_header, and attachToRoot decides
        // whether the inflated root is added to root.
        return androidx.databinding.ViewDataBinding.<CommentDetailItemHeaderBinding>inflateInternal(inflater, R.layout.comment_detail_item_header, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CommentDetailItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return androidx.databinding.ViewDataBinding.<CommentDetailItemHeaderBinding>inflateInternal(inflater, R.layout.comment_detail_item_header, null, false, component);
    }
    @Deprecated
    public static CommentDetailItemHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view already inflated from this layout, using the given component.
        return (CommentDetailItemHeaderBinding)bind(component, view, R.layout.comment_detail_item_header);
    }
}

/*
 * Declares the binding type for the comment detail footer layout. It exposes the footer's text
 * views and their FlexboxLayout container as final fields and holds three bindable variables (a
 * handler, the item data and DateFormats), whose setters a subclass supplies. Static inflate and
 * bind overloads create or attach the binding for R.layout.comment_detail_item_footer. They use
 * DataBindingUtil's default component unless one is passed.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.oplus.community.common.localization.DateFormats;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class CommentDetailItemFooterBinding extends ViewDataBinding {

    // 评论点赞文本
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView pubdate;
    @Bindable
    protected RichArticleItemHandler mHandler;

    @Bindable
    protected ThreadDetailsItemUiModel mData;

    /**
     * Like the other variables, assigned only through the abstract setter; getDateFormats returns
     * null until a subclass sets it.
     */
    @Bindable
    protected DateFormats mDateFormats;
    @NonNull
    public final TextView viewOriginalArticle;

    @NonNull
    public final FlexboxLayout flOtherInfo;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvMerged;

    /**
     * Parameters come in a different order from the field declarations (flOtherInfo first,
     * viewOriginalArticle last); a subclass must pass views in this parameter order, since
     * swapping two TextViews would still compile.
     */
    protected CommentDetailItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, FlexboxLayout flOtherInfo, TextView likeCount, TextView pubdate,
                                             TextView tvDeviceName, TextView tvMerged, TextView viewOriginalArticle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flOtherInfo = flOtherInfo;
        this.likeCount = likeCount;
        this.pubdate = pubdate;
        this.tvDeviceName = tvDeviceName;
        this.tvMerged = tvMerged;
        this.viewOriginalArticle = viewOriginalArticle;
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

    /**
     * Abstract so the concrete binding decides how a new DateFormats is recorded for its next
     * pass.
     */
    public abstract void setDateFormats(@Nullable DateFormats DateFormats);

    @Nullable
    public DateFormats getDateFormats() {
        return mDateFormats;
    }

    @NonNull
    public static CommentDetailItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a parent with attachToRoot false lets the parent's layout params apply while leaving
     * the adding to the caller.
     */
    @NonNull
    public static CommentDetailItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommentDetailItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no container layout params are applied to the root.
        return ViewDataBinding.<CommentDetailItemFooterBinding>inflateInternal(inflater, R.layout.comment_detail_item_footer, null, false, component);
    }

    @NonNull
    @Deprecated
    public static CommentDetailItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommentDetailItemFooterBinding>inflateInternal(inflater, R.layout.comment_detail_item_footer, root, attachToRoot, component);
    }

    /**
     * Binds a view already inflated from the footer layout rather than inflating a new one.
     */
    public static CommentDetailItemFooterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentDetailItemFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from comment_detail_item_footer.
        return (CommentDetailItemFooterBinding)bind(component, view, R.layout.comment_detail_item_footer);
    }
}

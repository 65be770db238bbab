/*
 * Declares the contract for a poll footer layout that exposes no view handles, only four bindable
 * variables: the item model, the click handler, the poll state and an ICU NumberFormat. Callers
 * inflate or bind the layout through the static methods and then supply each variable through the
 * abstract setters, which a subclass implements to store the value and refresh the layout. Each
 * getter returns the value last stored, or null before its setter has run.
 */
package com.oplus.community.shorts.databinding;

import android.icu.text.NumberFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.model.entity.PollState;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemPollFooterInfoBinding extends ViewDataBinding {

    @Bindable
    protected ThreadDetailsItemUiModel mData;

    @Bindable
    protected RichArticleItemHandler mHandler;

    /**
     * This is the android.icu NumberFormat, which needs API level 24 or higher.
     */
    @Bindable
    protected NumberFormat mNumberFormat;

    /**
     * Poll state handed to the layout next to the model; its getter returns null until
     * setPollState runs.
     */
    @Bindable
    protected PollState mPollState;

    /**
     * Binds a view tree from the poll footer layout that already exists, using the given binding
     * component.
     */
    @Deprecated
    public static ThreadsDetailsItemPollFooterInfoBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ThreadsDetailsItemPollFooterInfoBinding) ViewDataBinding.bind(obj, view, R.layout.threads_details_item_poll_footer_info);
    }

    @Deprecated
    @NonNull
    public static ThreadsDetailsItemPollFooterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object obj) {
        return (ThreadsDetailsItemPollFooterInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_poll_footer_info, root, attachToRoot, obj);
    }

    @Deprecated
    @NonNull
    public static ThreadsDetailsItemPollFooterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        return (ThreadsDetailsItemPollFooterInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_poll_footer_info, null, false, obj);
    }

    /**
     * Passes only the root and the field count, because the layout exposes no views and everything
     * it shows comes from the bound variables.
     */
    protected ThreadsDetailsItemPollFooterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public ThreadDetailsItemUiModel getData() {
        return this.mData;
    }

    public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

    @Nullable
    public RichArticleItemHandler getHandler() {
        return this.mHandler;
    }

    public abstract void setHandler(@Nullable RichArticleItemHandler handler);

    @Nullable
    public PollState getPollState() {
        return this.mPollState;
    }

    /**
     * Implementations store the state and refresh the layout; the signature accepts null.
     */
    public abstract void setPollState(@Nullable PollState pollState);

    @Nullable
    public NumberFormat getNumberFormat() {
        return this.mNumberFormat;
    }

    /**
     * Implementations store the formatter used to display numbers in the footer; the signature
     * accepts null.
     */
    public abstract void setNumberFormat(@Nullable NumberFormat numberFormat);

    /**
     * These overloads pass the default binding component to the deprecated variants above.
     */
    @NonNull
    public static ThreadsDetailsItemPollFooterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThreadsDetailsItemPollFooterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as bind(view, component), using the default binding component.
     */
    public static ThreadsDetailsItemPollFooterInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}

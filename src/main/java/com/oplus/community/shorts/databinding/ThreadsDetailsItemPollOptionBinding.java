/*
 * Declares the binding type for one poll option row. It exposes eight public view fields from the
 * layout and four bindable variables (data, handler, option and poll state), whose abstract
 * setters the implementation overrides. Static inflate and bind factories create or attach the
 * binding, and overloads without a component argument forward to their deprecated twins with the
 * default data binding component. The protected constructor receives the views already found in
 * the inflated hierarchy and stores them in final fields, so callers reach views through the
 * binding instead of looking them up by id.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.widget.SquareNineView;
import com.oplus.community.model.entity.PollOption;
import com.oplus.community.model.entity.PollState;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemPollOptionBinding extends ViewDataBinding {

    @NonNull
    public final TextView anchor;

    /**
     * A constraint Barrier: it is placed against the views it references and draws nothing itself.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final SquareNineView image;

    @NonNull
    public final TextView percentage;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageView radioIcon;

    /**
     * A constraint Group, so setting its visibility applies that visibility to every view it
     * references at once.
     */
    @NonNull
    public final Group showRatio;

    @NonNull
    public final TextView text;

    @Bindable
    protected ThreadDetailsItemUiModel mData;

    @Bindable
    protected RichArticleItemHandler mHandler;

    /**
     * The implementation reads the option together with the poll state, because the option's image
     * lookup takes the state as an argument.
     */
    @Bindable
    protected PollOption mPollOption;

    @Bindable
    protected PollState mPollState;

    public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

    public abstract void setHandler(@Nullable RichArticleItemHandler handler);

    public abstract void setPollOption(@Nullable PollOption pollOption);

    public abstract void setPollState(@Nullable PollState pollState);

    @NonNull
    public static ThreadsDetailsItemPollOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThreadsDetailsItemPollOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ThreadsDetailsItemPollOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_poll_option, root, attachToRoot, component);
    }

    @NonNull
    public static ThreadsDetailsItemPollOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThreadsDetailsItemPollOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller must add the returned root view to
        // a container.
        return (ThreadsDetailsItemPollOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_poll_option, null, false, component);
    }

    public static ThreadsDetailsItemPollOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThreadsDetailsItemPollOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ThreadsDetailsItemPollOptionBinding) ViewDataBinding.bind(component, view, R.layout.threads_details_item_poll_option);
    }

    /**
     * The parameter order must match the implementation's call, which fills each view from a fixed
     * slot of the array found in the layout.
     */
    protected ThreadsDetailsItemPollOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView anchor, Barrier barrier, SquareNineView image, TextView percentage, ProgressBar progress, ImageView radioIcon, Group showRatio, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor = anchor;
        this.barrier = barrier;
        this.image = image;
        this.percentage = percentage;
        this.progress = progress;
        this.radioIcon = radioIcon;
        this.showRatio = showRatio;
        this.text = text;
    }

    @Nullable
    public ThreadDetailsItemUiModel getData() {
        return this.mData;
    }

    @Nullable
    public PollState getPollState() {
        return this.mPollState;
    }

    @Nullable
    public RichArticleItemHandler getHandler() {
        return this.mHandler;
    }

    @Nullable
    public PollOption getPollOption() {
        return this.mPollOption;
    }
}
